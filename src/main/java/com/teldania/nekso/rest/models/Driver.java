package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.DriverProfile;
import com.teldania.nekso.models.Model;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.Settings;
import com.teldania.nekso.models.SocialUser;
import com.teldania.nekso.models.UserStatus;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.List;

/**
 * DTO object that represents a driver profile response from back-end.
 *
 * @see DriverProfile
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Driver implements Model, Convertible<DriverInfo> {

    /**
     * The server-side unique identifier.
     */
    private String id;

    /**
     * Driver's first name.
     */
    private String firstName;

    /**
     * Driver's last name.
     */
    private String lastName;

    /**
     * Driver's email address.
     */
    private String email;

    /**
     * Status tha indicates if driver's phone is verified.
     */
    private Boolean phoneVerified;

    /**
     * Status that indicates if driver's email is verified.
     */
    private Boolean emailVerified;

    /**
     * Driver's phone number including country code.
     */
    private String phone;

    /**
     * Country information.
     */
    @JsonSerialize(using = IdSerializer.class)
    private Country countryInfo;

    /**
     * Driver's personal identification.
     */
    private IdentityCard identityCard;

    /**
     * Car information.
     */
    private CarInfo carInfo;

    /**
     * Controller information.
     */
    @JsonSerialize(using = IdSerializer.class)
    private Controller controller;

    /**
     * Profile picture identifier.
     */
    private String profilePictureId;

    /**
     * Driver's alias.
     */
    private String alias;

    /**
     * Driver's rating.
     */
    private Float rating;

    /**
     * Rides completed.
     */
    private Integer ridesCount;

    /**
     * Driver's bank account information.
     */
    private BankAccount bankAccountInfo;

    /**
     * Information about driver's social accounts.
     */
    private SocialInfo googleInfo;

    /**
     * Information about driver's social accounts.
     */
    private SocialInfo facebookInfo;

    /**
     * Devices information.
     */
    private DeviceInfo deviceInfo;

    /**
     * Status that indicates if driver has mercadopago information.
     */
    private boolean hasMercadopagoInfo;

    /**
     * Indicates if it has a pending profile updated request.
     */
    private boolean pendingUpdateRequest;

    /**
     * Driver's User-status.
     *
     * @see UserStatus
     */
    private UserStatus status;

    /**
     * Status that indicates if user is editable or not.
     */
    private boolean editable;

    /**
     * Status that indicates if user is Royal or not.
     */
    private Boolean royal;

    /**
     * Existing user's preferences
     *
     * @see Settings
     */
    private Settings preferences;

    /**
     * Current user's referral code
     */
    private String referralCode;

    /**
     * Flag that indicates if current user's referral has been already applied
     */
    private boolean referralRedeemed;

    /**
     * Left out of the JSON while null because of NON_NULL inclusion; putPassword is the only
     * method here that sets it.
     */
    private String password;

    /**
     * Jackson builds responses through this no-argument constructor and then fills the fields
     * directly.
     */
    public Driver() {
    }

    /**
     * Reference holding only the id. Object fields stay null and are omitted, but the primitive
     * booleans are still serialized as false.
     */
    public Driver(String id) {
        this.id = id;
    }

    /**
     * Used by from(). Every field not listed here, such as alias, rating, status or preferences,
     * stays null or false.
     */
    @SuppressWarnings("SameParameterValue")
    public Driver(
            String id,
            String firstName,
            String lastName,
            String email,
            Boolean phoneVerified,
            Boolean emailVerified,
            String phone,
            Country countryInfo,
            IdentityCard identityCard,
            CarInfo carInfo,
            Controller controller,
            String profilePictureId
    ) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phoneVerified = phoneVerified;
        this.emailVerified = emailVerified;
        this.phone = phone;
        this.countryInfo = countryInfo;
        this.identityCard = identityCard;
        this.carInfo = carInfo;
        this.controller = controller;
        this.profilePictureId = profilePictureId;
    }

    /**
     * Part of the Model contract; IdSerializer writes this value in place of the whole object.
     */
    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @JsonIgnore
    private void setSocialInfo(List<SocialUser> socialInfo) {
        if (socialInfo == null) {
            googleInfo = null;
            facebookInfo = null;
        } else {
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
     * Name is first and last name joined by one space, e.g. "Ana" and "Diaz" give "Ana Diaz".
     * Missing rating and ride count become 0, and a missing royal flag becomes false. Car and
     * controller stay null when absent.
     */
    @Override
    @JsonIgnore
    public DriverInfo to() {
        return new DriverInfo.Builder()
                .setId(id)
                .setName(firstName + " " + lastName)
                .setPicture(profilePictureId)
                .setCarInfo(carInfo != null ? carInfo.toCarInfo() : null)
                .setAlias(alias)
                .setPhone(phone)
                .setControllerInfo(controller != null ? controller.toControllerInfo() : null)
                .setRatingInfo(
                        new RatingInfo.Builder()
                                .setRate(rating != null ? rating : 0)
                                .setRidesCompleted(ridesCount != null ? ridesCount : 0)
                                .build()
                )
                .setRoyal(royal != null ? royal : false)
                .build();
    }

    /**
     * Convert a DriverProfile to a Driver instance
     *
     * @param driverProfile profile object
     * @return a new instance of Driver initialized from DriverProfile
     */
    @JsonIgnore
    public static Driver from(DriverProfile driverProfile) {
        // The profile's document type is read without a null check, so it must be set before
        // converting.
        Driver rd = new Driver(
                driverProfile.getId(),
                driverProfile.getFirstName(),
                driverProfile.getLastName(),
                driverProfile.getEmail(),
                driverProfile.isPhoneVerified(),
                driverProfile.isEmailVerified(),
                driverProfile.getPhone(),
                Country.from(driverProfile.getCountry()),
                new IdentityCard(driverProfile.getDocumentType().getId(), driverProfile.getIdentification()),
                CarInfo.from(driverProfile.getCarInfo()),
                Controller.from(driverProfile.getControllerInfo()),
                driverProfile.getPicture()
        );

        // Social accounts are split into the Google and Facebook slots after construction, since
        // the constructor has no parameter for them.
        rd.setSocialInfo(driverProfile.getSocialInfo());

        return rd;
    }

    /**
     * Convert to DriverProfile from current Driver instance.
     *
     * @return an instance of DriverProfile.
     */
    @SuppressWarnings("ConstantConditions")
    @JsonIgnore
    public DriverProfile toDriverProfile() {
        List<SocialUser> social = new ArrayList<>();

        // Google comes first in the rebuilt list, then Facebook. With neither set the list is
        // empty, not null.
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

        // carInfo, controller and countryInfo are dereferenced without checks and must be set.
        // Payment info counts as present when either the MercadoPago flag is true or a bank
        // account exists.
        return (DriverProfile) new DriverProfile.Builder()
                .setCarInfo(carInfo.toCarInfo())
                .setAlias(alias)
                .setRoyal(royal != null ? royal : false)
                .setControllerInfo(controller.toControllerInfo())
                .setId(id)
                .setFirstName(firstName)
                .setLastName(lastName)
                .setEmail(email)
                .setStatus(status)
                .setPhone(phone)
                .setCountry(countryInfo.to())
                .setDocumentType(identityCard != null ? new DocumentType(identityCard.getType(), identityCard.getType()) : null)
                .setIdentification(identityCard != null ? identityCard.getNumber() : null)
                .setRatingInfo(
                        new RatingInfo.Builder()
                                .setRate(rating != null ? rating : 0)
                                .setRidesCompleted(ridesCount != null ? ridesCount : 0)
                                .build()
                )
                .setPicture(profilePictureId)
                .setPendingUpdate(pendingUpdateRequest)
                .setSocialInfo(social)
                .setPhoneVerified(phoneVerified)
                .setEmailVerified(emailVerified)
                .setEditable(editable)
                .setHasPaymentInfo(hasMercadopagoInfo || bankAccountInfo != null)
                .setSettings(preferences)
                .setReferralCode(referralCode)
                .setRedeemed(referralRedeemed)
                .build();
    }

    /**
     * Modify device information.
     *
     * @param deviceInfo new device information.
     * @return Current Driver instance with new device information.
     */
    @JsonIgnore
    public Driver putDeviceInfo(DeviceInfo deviceInfo) {
        // Mutates this instance and returns it so calls chain, e.g.
        // putDeviceInfo(info).putPassword(pw).
        this.deviceInfo = deviceInfo;
        return this;
    }

    /**
     * Modify driver's password.
     *
     * @param password new password.
     * @return Current Driver instance with new password.
     */
    @JsonIgnore
    public Driver putPassword(String password) {
        // Same chaining contract as putDeviceInfo.
        this.password = password;
        return this;
    }
}
