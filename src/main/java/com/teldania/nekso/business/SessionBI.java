package com.teldania.nekso.business;

import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.Config;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;

import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * Session operations: login, token refresh, logout, validation, version checks, account
 * verification and settings. login is overloaded: the SocialUser form sends social network data,
 * while the emailOrId form expects the password already hashed, as its doc states. Passing the raw
 * password there sends a different value to the server. getCountries, getDocumentTypes,
 * recoverPassword, checkEmailIsValid, getUserInfo and getConfig take no user id, so they can run
 * before any session exists. checkVersion and hasNewVersion take the same role, version and
 * location and both emit a Boolean. The first answers whether the given version is valid; the
 * second answers whether a new one is. Methods returning Observable<Void> report success only by
 * completing.
 */
public interface SessionBI {
    /**
     * Logs in an actor using the user data from a social network.
     *
     * @param socialUser: {@link SocialUser} where user data from the social network will be
     *                    retrieved and
     *                    included in the request's body.
     * @param role:       the actor's role, such as PASSENGER.
     * @param appVersion: a {@link String} with the application's version.
     *
     * @return an Observable emitting the new {@link Session}.
     */
    Observable<Session> login(SocialUser socialUser, String role, String appVersion);

    /**
     * Retrieves asynchronously an actor's profile identified with its email or id social network
     * and password.
     *
     * @param emailOrId:  {@link String} containing the email or id
     * @param password:   {@link String} containing a md5 hash of the password
     * @param role:       the actor's role, such as PASSENGER.
     * @param appVersion: a {@link String} with the application's version.
     *
     * @return an Observable emitting a {@link Session} containing the actor's id and a token id.
     */
    Observable<Session> login(String emailOrId, String password, String role,
                              String appVersion);

    /**
     * Refreshes a registered actor's session profile.
     *
     * @param token     {@link String} that identifies the actor's session calling this method.
     * @param appVersion: the application's version.
     * @return an Observable emitting the refreshed {@link Session}.
     */
    Observable<Session> refreshToken(String token, String appVersion);

    /**
     * Retrieves a regular user info from a social network user info given a social network one
     * through the server or the user from the data store if it has been the last user loged out.
     *
     * @param socialUser: social network user information profile.
     *
     * @return the user profile.
     */
    Observable<UserProfile> getUserInfo(SocialUser socialUser);

    /**
     * Links a social user profile identified by the SocialUser parameter with the actor
     * identified by userId.
     *
     * @param userId:     {@link String} that must contain the actor's id to link the social
     *                    network.
     * @param socialUser: {@link SocialUser} social user profile to link with the actor that
     *                    contains the access token of the social network to be linked.
     *
     * @return the linked {@link SocialUser}.
     */
    Observable<SocialUser> linkSocialNetwork(String userId, SocialUser socialUser);

    /**
     * Closes a session to the current actor in local client and server and clears the local
     * client session data.
     */
    Observable<Void> logout(String userId);

    /**
     * Retrieves whether last application version is allowed to be used or not.
     *
     * @return a Config instance.
     */
    Observable<Config> validate(String userId);

    /**
     * Changes the password of an actor given the current one.
     *
     * @param id:          {@link String} with the id of the actor
     *                     calling this method.
     * @param oldPassword: old password to replace.
     * @param newPassword: newPassword with the password to set.
     */
    Observable<Void> changePassword(String id, String oldPassword, String newPassword);

    /**
     * Emits a Set, so duplicate topic names collapse into one, and the Set contract gives no
     * iteration order.
     */
    Observable<Set<String>> getMessagingTopics(String userId);

    /**
     * Retrieves whether a client version is allowed to be used or not. If not allowed,
     * isAllowed flag will be false and allowedVersion will contain the minimum version allowed.
     *
     * @param role        {@link String} with the role of the actor
     *                    calling this method.
     * @param version     {@link String} with the current application version.
     * @param origin: Origin geolocation were the version check is going to be made.
     *
     * @return a {@link Boolean} with if the version is valid or not.
     */
    Observable<Boolean> checkVersion(String role, String version, Geolocation origin);

    /**
     * Verifies whether a new client version is allowed to be used or not.
     *
     * @param role        {@link String} with the role of the actor
     *                    calling this method.
     * @param version     {@link String} with the current application version.
     * @param location: Location were the version check is going to be made.
     *
     * @return a {@link Boolean} with if a new version is valid or not.
     */
    Observable<Boolean> hasNewVersion(String role, String version, Geolocation location);

    /**
     * Retrieves the list of available countries.
     *
     * @return a list containing the info of the available countries.
     */
    Observable<List<CountryInfo>> getCountries();

    /**
     * Retrieves the list of document types required in the country passed by parameter.
     *
     * @param countryInfo: country to get the document types.
     *
     * @return the list of document types required in the country passed by parameter
     */
    Observable<List<DocumentType>> getDocumentTypes(CountryInfo countryInfo);

    /**
     * Sends an email containing the password recovery link.
     *
     * @param email: the email where to send the password recovery link.
     */
    Observable<Void> recoverPassword(String email);

    /**
     * Sends an activation code as an e-mail to be validated the new added email to the profile.
     *
     * @param email: {@link String} that must contain the e-mail to activate.
     */
    Observable<Void> verifyEmail(String email);

    /**
     * Sends an activation code as an SMS to be validated the added mobile phone number .
     *
     * @param phone:            {@link String} with the phone number to be activated.
     * @param countryCode:      {@link String} with the country code of the phone number.
     * @param isNew:            flag of a new user
     * @param ignoreDuplicates: flag to ignore a phone number already in use
     */
    Observable<Void> verifyPhoneNumber(String phone, String countryCode, boolean isNew, boolean ignoreDuplicates);

    /**
     * Updates a devise information in user settings.
     *
     * @param userId:     {@link String} containing the passenger or driver's id.
     * @param deviceInfo: {@link DeviceInfo} containing the current device data
     */
    Observable<Void> updateDeviceInfo(String userId, DeviceInfo deviceInfo);

    /**
     * Update settings related to the user performing this call. Only modifyable settings can updated
     * here.
     *
     * @param userId:   {@link String} containing the passenger or driver's id.
     * @param settings: Settings to set in the user.
     *
     * @return the resulting {@link Settings}.
     */
    Observable<Settings> settings(String userId, Settings settings);

    /**
     * Checks if the email introduced is valid.
     *
     * @param email: {@link String} that must contain an email String to validate.
     *
     * @return {@link Boolean} if the e-mail is valid.
     */
    Observable<Boolean> checkEmailIsValid(String email);

    /**
     * Unlike validate(userId), this takes no user id, so it can run before login. Both emit a Config.
     */
    Observable<Config> getConfig();

    /**
     * Emits one Boolean per Advertisement.Type. A type missing from the map yields null from
     * Map.get, so callers must handle an absent key separately from false.
     */
    Observable<Map<Advertisement.Type, Boolean>> getBadges(String userId, Geolocation location);
}
