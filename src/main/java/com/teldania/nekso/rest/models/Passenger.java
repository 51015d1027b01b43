/*
 * Carries passenger data between the server's JSON and the app's UserProfile, PassengerInfo and
 * CorporateInfo models. Jackson reads and writes the private fields directly, skips unknown keys,
 * leaves null fields out, and writes countryInfo as just its id through IdSerializer.
 * from(UserProfile) fills a new instance through the seven-argument constructor and then splits
 * the profile's social list into separate Google and Facebook fields; toUserProfile rebuilds that
 * list from the two fields. The corporation field is itself a Passenger, whose companyName,
 * picture, phone and rating feed the CorporateInfo built by to(). putPassword and putDeviceInfo
 * return the same instance so calls can be chained.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.Model;
import com.teldania.nekso.models.PassengerInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO object to send passenger requests and return passengers information.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Passenger implements Model, Convertible<PassengerInfo> {

    /**
     * The server-side unique identifier.
     */
    private String id;

    /**
     * First name
     */
    private String firstName;

    /**
     * Last name.
     */
    private String lastName;

    /**
     * Email address if available.
     */
    private String email;

    /**
     * Phone number if available.
     */
    private String phone;

    /**
     * Country information.
     */
    @JsonSerialize(using = IdSerializer.class)
    private Country countryInfo;

    /**
     * User's status.
     *
     * @see UserStatus
     */
    private UserStatus status;

    /**
     * User's password.
     */
    private String password;

    /**
     * User's profile picture identifier.
     */
    private String profilePictureId;

    /**
     * Company name if available.
     */
    private String companyName;

    /**
     * Existing passenger's rating.
     */
    private Float rating;

    /**
     * Rides completed amount.
     */
    private Integer ridesCount;

    /**
     * Information about passenger's associated corporation.
     */
    private Passenger corporation;

    /**
     * Passenger's social accounts.
     */
    private SocialInfo googleInfo;

    /**
     * Passenger's social accounts.
     */
    private SocialInfo facebookInfo;

    /**
     * Passenger's device information.
     *
     * @see DeviceInfo
     */
    private DeviceInfo deviceInfo;

    /**
     * Existing user's preferences
     *
     * @see Settings
     */
    private Settings preferences;

    /**
     * Current user's referral code if available.
     */
    private String referralCode;

    /**
     * Flag that indicates if current user's referral has been already applied
     */
    private boolean referralRedeemed;

    /**
     * Indicates if current passenger is phone verified or not.
     */
    private Boolean phoneVerified;

    /**
     * Indicates if current passenger is email verified or not.
     */
    private Boolean emailVerified;

    /**
     * No-argument constructor that Jackson uses to create the object before it fills the fields
     * from a response.
     */
    public Passenger() {
    }

    /**
     * Only the id is set; the null fields are left out when Jackson writes this object.
     */
    public Passenger(String id) {
        this.id = id;
    }

    /**
     * Sets identity, contact and password fields, while countryInfo and status stay null.
     */
    public Passenger(
            String id,
            String firstName,
            String lastName,
            String password,
            String email,
            String phone,
            String profilePictureId
    ) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.email = email;
        this.phone = phone;
        this.profilePictureId = profilePictureId;
    }

    /**
     * Used by from(UserProfile); it takes no password, so a converted profile carries none until
     * putPassword is called.
     */
    public Passenger(
            String id,
            String firstName,
            String lastName,
            String email,
            String phone,
            Country countryInfo,
            UserStatus status
    ) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.countryInfo = countryInfo;
        this.status = status;
    }

    /**
     * Implementing Model lets IdSerializer write a Passenger reduced to this id.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Private and ignored by Jackson, so within this class only from(UserProfile) calls it.
     */
    @JsonIgnore
    private void setSocialInfo(List<SocialUser> socialInfo) {
        // A null list clears both accounts, while an empty list leaves the current values
        // unchanged.
        if (socialInfo == null) {
            googleInfo = null;
            facebookInfo = null;
        } else {
            // A later Google or Facebook entry overwrites an earlier one of the same network, so
            // with duplicates the last one wins; entries for other networks are skipped.
            for (SocialUser social : socialInfo) {
                if (social.getNetwork() == SocialUser.Network.GOOGLE) {
                    googleInfo = new SocialInfo(
                            social.getAccountId(),
                            social.getAccessToken(),
                            social.getDisplayName()
                    );
                } else if (social.getNetwork() == SocialUser.Network.FACEBOOK) {
                    facebookInfo = new SocialInfo(
                            social.getAccountId(),
                            social.getAccessToken(),
                            social.getDisplayName()
                    );
                }
            }
        }
    }

    /**
     * Modify password.
     *
     * @param password new password object.
     * @return current Passenger updated with a new password.
     */
    @JsonIgnore
    public Passenger putPassword(String password) {
        this.password = password;
        // Returning this allows chains such as
        // Passenger.from(profile).putPassword(p).putDeviceInfo(d).
        return this;
    }

    /**
     * Modify device information.
     *
     * @param deviceInfo new device information.
     * @return Current Passenger instance with new device information.
     */
    @JsonIgnore
    public Passenger putDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }

    /**
     * Converts {@link UserProfile} to a {@link Passenger} object.
     *
     * @param userInfo user profile object.
     * @return converted object.
     */
    @JsonIgnore
    public static Passenger from(UserProfile userInfo) {
        // Only id, names, email, phone, country and status are copied; picture, rating, ride
        // count, corporation, preferences, referral and verification fields stay unset.
        Passenger passenger = new Passenger(
                userInfo.getId(),
                userInfo.getFirstName(),
                userInfo.getLastName(),
                userInfo.getEmail(),
                userInfo.getPhone(),
                Country.from(userInfo.getCountry()),
                userInfo.getStatus()
        );

        // Runs after construction because the constructor has no social parameter.
        passenger.setSocialInfo(userInfo.getSocialInfo());

        return passenger;
    }

    /**
     * Converts current Passenger info to UserProfile object.
     *
     * @return an instance of UserProfile class.
     */
    @SuppressWarnings("ConstantConditions")
    @JsonIgnore
    public UserProfile toUserProfile() {
        // Rebuilt from the two fields, so the list holds zero, one or two entries, with Google
        // first when both are present.
        List<SocialUser> social = new ArrayList<>();

        if (googleInfo != null) {
            social.add(
                    new SocialUser(
                            SocialUser.Network.GOOGLE,
                            googleInfo.getAccountId(),
                            googleInfo.getAccessToken(),
                            googleInfo.getDisplayName()
                    )
            );
        }

        if (facebookInfo != null) {
            social.add(
                    new SocialUser(
                            SocialUser.Network.FACEBOOK,
                            facebookInfo.getAccountId(),
                            facebookInfo.getAccessToken(),
                            facebookInfo.getDisplayName()
                    )
            );
        }

        // countryInfo must be non-null here, because .to() is called on it without a check.
        // Editable is always true. A null rating or ride count becomes 0; for example, rating null
        // and ridesCount 12 give rate 0 and 12 rides completed.
        return new UserProfile.Builder()
                .setId(this.getId())
                .setFirstName(firstName)
                .setLastName(lastName)
                .setPhone(phone)
                .setCountry(countryInfo.to())
                .setEmail(email)
                .setPicture(profilePictureId)
                .setStatus(status)
                .setRatingInfo(
                        new RatingInfo.Builder()
                                .setRate(rating != null ? rating : 0)
                                .setRidesCompleted(ridesCount != null ? ridesCount : 0)
                                .build()
                )
                .setSocialInfo(social)
                .setPhoneVerified(phoneVerified)
                .setEmailVerified(emailVerified)
                .setEditable(true)
                .setSettings(preferences)
                .setReferralCode(referralCode)
                .setRedeemed(referralRedeemed)
                .build();
    }

    /**
     * The name joins first and last name with one space and no null check, and string
     * concatenation turns a null part into the text null.
     */
    @Override
    @JsonIgnore
    public PassengerInfo to() {
        // CorporateInfo is built only when corporation is set. It takes the nested Passenger's
        // companyName rather than its first and last names, and its RatingInfo uses the
        // two-argument constructor with the same 0 defaults.
        return new PassengerInfo.Builder()
                .setId(this.getId())
                .setName(this.firstName + " " + this.lastName)
                .setPhone(this.phone)
                .setPicture(this.profilePictureId)
                .setRatingInfo(
                        new RatingInfo.Builder()
                                .setRate(rating != null ? rating : 0)
                                .setRidesCompleted(ridesCount != null ? ridesCount : 0)
                                .build()
                )
                .setCorporateInfo(
                        this.corporation != null ?
                                (new CorporateInfo.Builder()
                                        .setId(corporation.id)
                                        .setName(corporation.companyName)
                                        .setPicture(corporation.profilePictureId)
                                        .setRatingInfo(
                                                new RatingInfo(
                                                        corporation.rating != null ? corporation.rating : 0,
                                                        corporation.ridesCount != null ? corporation.ridesCount : 0
                                                )
                                        )
                                        .setPhone(corporation.phone)
                                        .build())
                                : null
                )
                .build();
    }

    /**
     * Converts current Passenger object to a CorporateInfo instance.
     *
     * @return A CorporateInfo instance.
     */
    @JsonIgnore
    public CorporateInfo toCorporateInfo() {
        // Treats this instance as the company itself: companyName becomes the name and the first
        // and last names are not used. A null rating or rides count becomes 0.
        return new CorporateInfo.Builder()
                .setId(this.id)
                .setName(this.companyName)
                .setPicture(this.profilePictureId)
                .setPhone(this.phone)
                .setRatingInfo(
                        new RatingInfo.Builder()
                                .setRate(rating != null ? rating : 0)
                                .setRidesCompleted(ridesCount != null ? ridesCount : 0)
                                .build()
                )
                .build();
    }
}
