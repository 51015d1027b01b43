package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to handle Actor's Promotions.
 */
public interface PromotionsBI {
    /**
     * Retrieves all the new promotions never showed to the passenger by the server as a list of
     * PromotionInfo objects.
     *
     * @param token: String that identifies the current session of the passenger calling this method.
     * @param location: Current location of the passenger.
     */
    Observable<List<PromotionInfo>> getNewPromotions(String token, Geolocation location);

    /**
     * Retrieves a full list of all the passenger's promotions registered by the server as a list of
     * PromotionInfo objects.
     *
     * @param token: String that identifies the current session of the passenger calling this method.
     * @param geofence: Nekso geofence available in the current passenger location.
     */
    Observable<List<PromotionInfo>> getAllPromotions(String token, String geofence, Geolocation location);

    /**
     * Checks if there are any promotions available for the given parameters.
     *
     * @param token: String that identifies the current session of the passenger calling this method.
     * @param geofence: Current geofence of the passenger.
     * @param location: Current location of the passenger.
     */
    Observable<Boolean> hasActivePromotions(String token, String geofence, Geolocation location);

    /**
     * Sets a promotion as showed.
     *
     * @param token: String that identifies the current session of the passenger calling this method.
     * @param promotionId: Id of the promotion to be set as showed.
     */
    Observable<Void> setPromotionShowed(String token, String promotionId);

    /**
     * Retrieves one promotion by id. Unlike getNewPromotions and getAllPromotions it takes no
     * geofence or location, and it emits a single PromotionInfo instead of a list. The same
     * promotionId is the one setPromotionShowed takes.
     */
    Observable<PromotionInfo> getPromotion(String token, String promotionId);
}
