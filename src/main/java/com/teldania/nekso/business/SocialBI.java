package com.teldania.nekso.business;

import com.teldania.nekso.models.Image;
import com.teldania.nekso.models.SocialUser;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to access social network features.
 */
public interface SocialBI {
    /**
     * Retrieves the picture info of the social network account associated to the access token
     * provided.
     *
     * @param socialUser: {@link SocialUser} where a token access is needed to get the image
     *                    information.
     * @param size:       size of the picture to be retrieved.
     *
     * @return an Image with the retrieved picture from the social network.
     */
    Observable<Image> getPictureInfo(SocialUser socialUser, int size);
}
