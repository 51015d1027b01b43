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
     * Checks if the driver identified by token has earned any rewards not showed yet and
     * retrieves either true or false respectively.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     *
     * @return False if no rewards where earned or True otherwise.
     */
    Observable<Boolean> hasRewards(String token);

    /**
     * Retrieves all the new rewards not showed yet by the server as a list of RewardInfo
     * objects identified by token.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     *
     * @return a list of RewardInfo objects.
     */
    Observable<List<RewardInfo>> getNewRewards(String token);

    /**
     * Sets a reward as showed.
     *
     * @param token:    {@link String} that contains the token id of the actor which state
     *                  is going to be set as showed.
     * @param rewardId: {@link String} that contains the id of the reward to set as showed.
     */
    Observable<Void> setRewardShowed(String token, String rewardId);

    /**
     * Retrieves the referral info of the driver identified by token.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     *
     * @return the referral code info of the driver identified by token.
     */
    Observable<ReferralCodeInfo> getReferralCodeInfo(String token);

    /**
     * Retrieves all the rewards registered by the server as a list of RewardInfo objects.
     *
     * @param token: {@link String} that identifies the current session of the passenger calling
     *               this method.
     *
     * @return a list of RewardInfo objects.
     */
    Observable<List<RewardInfo>> getAllRewards(String token);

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
     * @param token: {@link String} that contains the sender actor's token to get his the sender
     *               actor id and update his trusted requests.
     * @param code:  {@link String} to check if is valid.
     */
    Observable<RewardInfo> redeemCode(String token, String code, Geolocation location);
}
