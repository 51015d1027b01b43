package com.teldania.nekso.business;

import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.ReferralCodeInfo;
import com.teldania.nekso.models.RewardInfo;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to handle Actor's Rewards.
 */
public interface RewardsBI {
    /**
     * Checks if the driver identified by userId has earned any rewards not showed yet and
     * retrieves either true or false respectively.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     *
     * @return False if no rewards where earned or True otherwise.
     */
    Observable<Boolean> hasRewards(String userId);

    /**
     * Retrieves all the new rewards not showed yet by the server as a list of RewardInfo
     * objects identified by userId.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     *
     * @return a list of RewardInfo objects.
     */
    Observable<List<RewardInfo>> getNewRewards(String userId);

    /**
     * Sets a reward as showed.
     *
     * @param userId:   {@link String} that contains the id of the actor which state
     *                  is going to be set as showed.
     * @param rewardId: {@link String} that contains the id of the reward to set as showed.
     */
    Observable<Void> setRewardShowed(String userId, String rewardId);

    /**
     * Retrieves the referral info of the driver identified by userId.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     *
     * @return the referral code info of the driver identified by userId.
     */
    Observable<ReferralCodeInfo> getReferralCodeInfo(String userId);

    /**
     * Retrieves all the rewards registered by the server as a list of RewardInfo objects.
     *
     * @param userId: {@link String} that identifies the passenger calling
     *               this method.
     *
     * @return a list of RewardInfo objects.
     */
    Observable<List<RewardInfo>> getAllRewards(String userId);

    /**
     * Validates whether a code is valid or not. Invalid codes can be presented for: registering
     * date later than the first ride registered in nekso's infrastructure, non existing codes in
     * our database, etc.
     *
     * @param code:                 String to check if is valid.
     */
    Observable<Void> isCodeValid(String code, Geolocation location);

    /**
     * Redeems a code to link the sender and receiver actors in the Trusted Network feature.
     * 
     * @param userId: {@link String} that contains the sender actor's id to
     *               update his trusted requests.
     * @param code:  {@link String} to check if is valid.
     */
    Observable<RewardInfo> redeemCode(String userId, String code, Geolocation location);
}
