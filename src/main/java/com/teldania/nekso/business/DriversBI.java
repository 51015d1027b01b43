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
 * and communications. Every call except register takes the session token as its first argument.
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
     * @param email: email for new {@link DriverProfile}.
     * @param location: Driver's location.
     * @param name: Driver name.
     *
     * @return a String with the token id if the registration was successful or empty otherwise.
     */
    Observable<String> register(DriverProfile driverProfile, String password,
                                DeviceInfo deviceInfo, String code, Geolocation location,
                                String email, String name, String lastNames);

    /**
     * Retrieves whether last application version is allowed to be used or not. If not allowed,
     * isAllowed flag will be false and allowedVersion will contain the minimum version allowed.
     *
     * @return a Config instance.
     */
    Observable<Config> validate(String token, Geolocation location);

    /**
     * Retrieves a driver's profile.
     *
     * @param token: {@link String} that must contain the profile id of the driver to be retrieved.
     *
     * @return the driver's profile retrieved.
     */
    Observable<DriverProfile> get(String token);

    /**
     * Updates the driver identified by token with the fields of driverProfile.
     *
     * @param driverProfile: driver info to put in the driver's profile. That profile must contain
     *                       the actual driver's info (not only the updated info).
     * @param token:         {@link String} that must contain the driver's token id to modify the
     *                       profile.
     *
     * @return the updated driver profile.
     */
    Observable<DriverProfile> updateProfile(DriverProfile driverProfile, String token);

    /**
     * Changes the driver's status to available.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     */
    Observable<Void> keepAvailable(String token);

    /**
     * Changes the driver's status to busy.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     */
    Observable<Void> busy(String token);

    /**
     * Changes the driver's status to offline.
     *
     * @param token: {@link String} that identifies the current session of the driver calling
     *               this method.
     */
    Observable<Void> offline(String token);

    /**
     * Retrieves all the communications the driver has received so far.
     *
     * @param token: {@link String} that identifies the current session of the driver calling this
     *               method.
     * @param page:  the page of driver communications to be retrieved, starting from 1.
     *
     * @return a list containing CommunicationInfo objects.
     */
    Observable<List<CommunicationInfo>> getCommunications(String token, int page);

    /**
     * Sets a communication as read.
     *
     * @param token: current session of the driver calling this method.
     * @param communicationId: id of the communication to set as read.
     */
    Observable<Void> setCommunicationRead(String token, String communicationId);
}
