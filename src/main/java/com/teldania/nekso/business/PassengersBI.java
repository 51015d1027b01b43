package com.teldania.nekso.business;

import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.FavoriteRide;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.ServiceType;
import com.teldania.nekso.models.UserProfile;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Passenger-side operations: registration, validation, profile, corporations, service types,
 * driver lookup and favorite rides. register emits the token on success or an empty String
 * otherwise. validate is overloaded: validate(passengerId) emits a Config about the app version, while
 * the five-argument form emits a Boolean telling whether a ride can be requested with those
 * parameters. getInitialPosition takes no token, so it can run before a session exists. Unlike the
 * driver equivalent, updateProfile takes a password besides the code, and the profile must
 * still be complete. getCorporations emits an empty list when none exist, not an error.
 * getServiceTypes emits a Map keyed by ServiceType, so lookups depend on ServiceType equality and
 * hashing. getDriverInfo signals "no driver" with a null driver id rather than an error, so
 * callers must check that id. createFavorite emits the stored FavoriteRide with its id filled in.
 */
public interface PassengersBI {
    /**
     * Registers asynchronously a passenger profile and retrieves a {@link String} containing the
     * passenger's token ID.
     *
     * @param userProfile: passenger's profile to be registered.
     * @param deviceInfo:  some info of the device where the application is running.
     * @param code:        code for new {@link UserProfile}.
     * @param origin: defined location where the passenger is going to be set to beginning
     *               the ride request.
     * @param referralCode: referral code for new {@link UserProfile}.
     * @param version:      the application's version.
     *
     * @return a String with the token id if the registration was successful or empty otherwise.
     */
    Observable<String> register(UserProfile userProfile, String password, DeviceInfo deviceInfo,
                                String code, Geolocation origin, String referralCode, String version);

    /**
     * Retrieves the origin where to start searching for the passenger's location.
     *
     * @return a {@link Geolocation} pointing to the initial position for the passenger's location.
     */
    Observable<Geolocation> getInitialPosition();

    /**
     * Retrieves whether last application version is allowed to be used or not. If not allowed,
     * isAllowed flag will be false and allowedVersion will contain the minimum version allowed.
     *
     * @return a Config instance.
     */
    Observable<Config> validate(String passengerId);

    /**
     * Retrieves a registered passenger's profile.
     *
     * @param userId: {@link String} that must contain the profile id of the passenger to be retrieved.
     *
     * @return the passenger's profile retrieved.
     */
    Observable<UserProfile> get(String userId);

    /**
     * Updates the passenger with the fields of profile.
     *
     * @param profile: passenger info to put in the passenger's profile. That profile must contain
     *                       the actual passenger's info (not only the updated info).
     * @param password:      {@link String} with a password for the profile.
     * @param code:          {@link String} with a code for the profile.
     *
     * @return the updated passenger profile.
     */
    Observable<UserProfile> updateProfile(UserProfile profile, String password, String code);

    /**
     * Validates if the request for a ride can be done with the given parameters.
     *
     * @param passengerId string with the id of the passenger requesting the ride.
     * @param origin. {@link Geolocation} where the ride starts.
     * @param destination. {@link Geolocation} where the ride ends.
     * @param paymentMethodId. {@link PaymentMethod.ID} with the chosen payment method.
     * @param corporateInfo. {@link CorporateInfo} corporation associated with the ride.
     *
     * @return True if the ride can be requested with the given parameters, False otherwise.
     */
    Observable<Boolean> validate(String passengerId, Geolocation origin, Geolocation destination,
                                 PaymentMethod.ID paymentMethodId, CorporateInfo corporateInfo);

    /**
     * Retrieves the list of corporations associated to the passenger if any or empty otherwise.
     *
     * @param passengerId: {@link String} with the passenger's id.
     * @param location. {@link Geolocation} of the passenger's location.
     *
     * @return a list containing {@link CorporateInfo} associated to the passenger or empty if
     * no {@link CorporateInfo} is found.
     */
    Observable<List<CorporateInfo>> getCorporations(String passengerId, Geolocation location);

    /**
     * Associates the passenger with the corporation provided.
     *
     * @param passengerId:   passenger's id to update.
     * @param code: corporate code to be asociated with the passenger.
     * @param email:         the passenger's e-mail at the corporation.
     */
    Observable<Void> linkToCorporate(String passengerId, String code, String email);

    /**
     * Retrieves a complete list of driver types and payment methods by service type, based on
     * the driver availability on the passenger's current location and the configured settings.
     *
     * @param passengerId:   {@link String} that contains the passenger's id.
     * @param origin
     * @param destination
     *
     * @return a map containing a {@link ServiceType} and its associated {@link PaymentMethod}
     * list for each driver type available on the passenger's current location.
     */
    Observable<Map<ServiceType, List<PaymentMethod>>> getServiceTypes(String passengerId,
                                                                      Geolocation origin,
                                                                      Geolocation destination);

    /**
     * Retrieves the driver currently allocated to the current ride.
     *
     * @param driverId:      {@link String} that contains the driver's id.
     * @param origin:        {@link Geolocation} where the driver must be located.
     * @param serviceType    specified in the request.
     *
     * @return all the attributes of {@link DriverInfo} if any driver is found or driver
     * id = null otherwise.
     */
    Observable<DriverInfo> getDriverInfo(String driverId, Geolocation origin,
                                         ServiceType serviceType);

    /**
     * Persists a favorite ride for the actor identified by userId.
     *
     * @param userId:       {@link String} with the actor's id.
     * @param favoriteRide: favorite ride info.
     *
     * @return a {@link FavoriteRide} with the id field containing the favorite ride's id and all
     * its other fields containing its corresponding values.
     */
    Observable<FavoriteRide> createFavorite(String userId, FavoriteRide favoriteRide);

    /**
     * Deletes a favorite ride for the actor identified by userId.
     *
     * @param userId:       {@link String} with the actor's id.
     * @param favoriteRide: favorite ride info.
     */
    Observable<Void> removeFavorite(String userId, FavoriteRide favoriteRide);

    /**
     * Retrieves the list of registered favorite rides for the actor identified by userId.
     *
     * @param userId:       {@link String} with the actor's id.
     *
     * @return a list containing the favorite rides of the actor.
     */
    Observable<List<FavoriteRide>> getFavoriteRides(String userId);
}
