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
     * @param userId: String that identifies the passenger calling this method.
     * @param location: Current location of the passenger.
     */
    Observable<List<PromotionInfo>> getNewPromotions(String userId, Geolocation location);

    /**
     * Retrieves a full list of all the passenger's promotions registered by the server as a list of
     * PromotionInfo objects.
     *
     * @param userId: String that identifies the passenger calling this method.
     * @param role: the actor's role, such as DRIVER, or null.
     */
    Observable<List<PromotionInfo>> getAllPromotions(String userId, String role, Geolocation location);

    /**
     * Checks if there are any promotions available for the given parameters.
     *
     * @param userId: String that identifies the passenger calling this method.
     * @param role: the actor's role.
     * @param location: Current location of the passenger.
     */
    Observable<Boolean> hasActivePromotions(String userId, String role, Geolocation location);

    /**
     * Sets a promotion as showed.
     *
     * @param userId: String that identifies the passenger calling this method.
     * @param promotionId: Id of the promotion to be set as showed.
     */
    Observable<Void> setPromotionShowed(String userId, String promotionId);

    /**
     * Retrieves one promotion by id. Unlike getNewPromotions and getAllPromotions it takes no
     * role or location, and it emits a single PromotionInfo instead of a list. The same
     * promotionId is the one setPromotionShowed takes.
     */
    Observable<PromotionInfo> getPromotion(String userId, String promotionId);
}
