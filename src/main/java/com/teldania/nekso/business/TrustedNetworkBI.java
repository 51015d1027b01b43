package com.teldania.nekso.business;

import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Page;
import com.teldania.nekso.models.TrustedUser;

import java.util.Set;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided manage Trusted Network info.
 */
public interface TrustedNetworkBI {
    /**
     * Adds a driver to the trusted network of the actor identified by passengerId.
     *
     * @param passengerId: {@link String} that contains the sender actor's id.
     * @param senderId:    {@link String} with the sender actor's id.
     */
    Observable<Void> addTrustedDriver(String passengerId, String senderId);

    /**
     * Updates all the sender and receivers trusted state info to rejected if present in the receiver
     * actor's trusted networks data. {@link TrustedUser} is the TN data contained in every actor data
     * model.
     *
     * @param userId:   {@link String} that contains the sender actor's id to
     *                  update the requested user trusted networks with the rejected status.
     * @param senderId: {@link String} with the sender actor's id to set as rejected in the receiver
     *                  actor's trusted networks.
     */
    Observable<Void> rejectTrustedUser(String userId, String senderId);

    /**
     * Removes the trusted network user info located in the trusted networks of the sender and
     * receiver actor if present and if not already identified as ignored.
     *
     * @param userId:   {@link String} that contains the sender actor's id to
     *               update the sender and receiver actors trusted information.
     * @param senderId: {@link String} with the sender actor's id to remove from the trusted networks of
     *              both actors.
     */
    Observable<Void> removeTrustedUser(String userId, String senderId);

    /**
     * Updates the list containing sender and receivers trusted info with an accepted state. Only
     * receiver trusted user data will be updated in the request.
     *
     * @param userId:   {@link String} that contains the sender actor's id to
     *                  update the requested user trusted networks with the accepted status.
     * @param senderId: {@link String} with the sender actor's id to set as accepted in the receiver
     *                  actor's trusted networks.
     */
    Observable<Void> acceptTrustedUser(String userId, String senderId);

    /**
     * Set as showed the modifications in the the trusted networks data of the sender and receiver
     * actors. This will set the showed flag to true for each actor in the trusted networks of
     * each other if they are different from the ignored state.
     *
     * @param userId:   {@link String} that contains the sender actor's id to
     *               update his trusted requested.
     * @param senderId: {@link String} with the sender actor's id to be set as showed in the receiver's
     *              trusted networks list.
     */
    Observable<Void> setTrustedUserShowed(String userId, String senderId);

    /**
     * Retrieves a trusted driver data information it is contained in the trusted network of the
     * current passenger.
     *
     * @param passengerId:  {@link String} that contains the passenger's id.
     * @param referralCode: {@link String} with the driver's referral code.
     *
     * @return a {@link TrustedUser} with the driver's info.
     */
    Observable<TrustedUser<DriverInfo>> getDriverInfo(String passengerId, String referralCode);

    /**
     * Retrieves each actor id trusted info matching the conditions given.
     *
     * @param userId: {@link String} that contains the sender actor's id.
     * @param status: {@link TrustedUser.Status} of the actors to be retrieved
     *                from the trusted networks.
     * @param start:  the number of users to skip before the page.
     * @param size:   the page size.
     *
     * @return a {@link Page} of {@link TrustedUser} in the trusted network whose status
     * coincides with the {@code status} parameter.
     */
    <T extends ActorInfo> Observable<Page<TrustedUser<T>>> getTrustedUsers(String userId,
                                                                            TrustedUser.Status status,
                                                                            int start, int size);

    /**
     * Retrieves each actor id trusted info matching the conditions given.
     *
     * @param userId: {@link String} that contains the sender actor's id.
     * @param status: {@link TrustedUser.Status} of the actors to be retrieved
     *                from the trusted networks.
     *
     * @return a set of {@link String} each containing the id of a {@link TrustedUser} in
     * the trusted network whose status coincides with the {@code status} parameter.
     */
    Observable<Set<String>> getAllTrustedUsers(String userId, TrustedUser.Status status);
}
