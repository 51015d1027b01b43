package com.teldania.nekso.business;

import com.teldania.nekso.models.CommunicationInfo;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Geolocation;

import java.util.List;

import rx.Observable;

/**
 * Driver-side operations: registration, version validation, profile access, availability status
 * and communications. Every call except register takes the driver's id as its first argument.
 * register emits the new token on success or an empty String otherwise, so callers must check for
 * empty before storing it as a session. updateProfile needs the complete profile, not only the
 * changed fields. keepAvailable, busy and offline emit only completion, so a failed status change
 * arrives solely through onError. getCommunications pages start at 1, not 0.
 */
public interface DriversBI {
    /**
     * Registers asynchronously a driver profile and retrieves a {@link String} containing the
     * driver's token ID.
     *
     * @param driverProfile: driver's profile to be registered.
     * @param deviceInfo:    some info of the device where the application is running.
     * @param code: code for new {@link DriverProfile}.
     * @param city: city for new {@link DriverProfile}.
     * @param location: Driver's location.
     * @param rewardCode: Driver's reward code.
     *
     * @return a String with the token id if the registration was successful or empty otherwise.
     */
    Observable<String> register(DriverProfile driverProfile, String password,
                                DeviceInfo deviceInfo, String code, Geolocation location,
                                String city, String rewardCode, String appVersion);

    /**
     * Retrieves whether last application version is allowed to be used or not. If not allowed,
     * isAllowed flag will be false and allowedVersion will contain the minimum version allowed.
     *
     * @return a Config instance.
     */
    Observable<Config> validate(String userId, Geolocation location);

    /**
     * Retrieves a driver's profile.
     *
     * @param userId: {@link String} that must contain the profile id of the driver to be retrieved.
     *
     * @return the driver's profile retrieved.
     */
    Observable<DriverProfile> get(String userId);

    /**
     * Updates the driver identified by driverProfile's id with the fields of driverProfile.
     *
     * @param driverProfile: driver info to put in the driver's profile. That profile must contain
     *                       the actual driver's info (not only the updated info).
     * @param validationCode: {@link String} that must contain the validation code to modify the
     *                       profile.
     *
     * @return the updated driver profile.
     */
    Observable<DriverProfile> updateProfile(DriverProfile driverProfile, String validationCode);

    /**
     * Changes the driver's status to available.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     */
    Observable<Void> keepAvailable(String userId);

    /**
     * Changes the driver's status to busy.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     */
    Observable<Void> busy(String userId);

    /**
     * Changes the driver's status to offline.
     *
     * @param userId: {@link String} that identifies the driver calling
     *               this method.
     */
    Observable<Void> offline(String userId);

    /**
     * Retrieves all the communications the driver has received so far.
     *
     * @param userId: {@link String} that identifies the driver calling this
     *               method.
     * @param page:  the page of driver communications to be retrieved, starting from 1.
     *
     * @return a list containing CommunicationInfo objects.
     */
    Observable<List<CommunicationInfo>> getCommunications(String userId, int page);

    /**
     * Sets a communication as read.
     *
     * @param userId: id of the driver calling this method.
     * @param communicationId: id of the communication to set as read.
     */
    Observable<Void> setCommunicationRead(String userId, String communicationId);
}
