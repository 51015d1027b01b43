/*
 * Models a user's profile as exchanged with Jackson, covering names, contact details, country,
 * identity document, picture, rating, status, linked social accounts, settings, and payment and
 * referral flags. Phone and email verification share one int bitmask, read through isPhoneVerified
 * and isEmailVerified and changed through the private verified helper, which both the profile and
 * its Builder call. Equality and hashing follow the id alone. The Builder gathers every field and
 * supplies a fresh Settings by default. Its build passes most fields to the protected constructor,
 * then sets document type, identification, social accounts and settings through setters.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View model for user's profile
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserProfile implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Bit 0 of the verified mask; a mask of 1 or 3 marks the phone as verified.
     */
    private static final short PHONE_VERIFIED = 1;

    /**
     * Bit 1 of the verified mask; a mask of 2 or 3 marks the email as verified.
     */
    private static final short EMAIL_VERIFIED = 2;

    protected String id;

    protected String firstName;

    protected String lastName;

    protected String email;

    protected String phone;

    protected CountryInfo country;

    protected DocumentType documentType;

    protected String identification;

    protected String picture;

    protected RatingInfo ratingInfo;

    protected UserStatus status;

    /**
     * Empty by default for the no-argument constructor and Jackson, but a profile from
     * Builder.build holds whatever list the builder had, possibly null.
     */
    protected List<SocialUser> socialInfo = new ArrayList<>();

    protected boolean pendingUpdate;

    /**
     * Bitmask combining PHONE_VERIFIED and EMAIL_VERIFIED; the verification setters touch only
     * their own bit, so any other bits set through setVerified pass through untouched.
     */
    protected int verified;

    protected boolean editable;

    /**
     * Null after the no-argument constructor, while the Builder supplies a new Settings unless
     * told otherwise.
     */
    protected Settings settings;

    protected boolean hasPaymentInfo;

    protected String referralCode;

    protected boolean redeemed;

    public UserProfile() {
    }

    /**
     * Reachable only from this package and subclasses; document type, identification, social info
     * and settings are not parameters, so the Builder sets them afterwards.
     */
    protected UserProfile(String id, String firstName, String lastName,
                          String email, String phone, CountryInfo country, String picture, RatingInfo ratingInfo,
                          UserStatus status, boolean pendingUpdate, int verified, boolean editable,
                          boolean hasPaymentInfo, String referralCode, boolean redeemed) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.country = country;
        this.picture = picture;
        this.ratingInfo = ratingInfo;
        this.status = status;
        this.pendingUpdate = pendingUpdate;
        this.verified = verified;
        this.editable = editable;
        this.hasPaymentInfo = hasPaymentInfo;
        this.referralCode = referralCode;
        this.redeemed = redeemed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonIgnore
    public String getFullName() {
        // Joins the two names with one space, and string concatenation turns a null name into the
        // text null, so a missing last name yields the first name, a space and null.
        return firstName + ' ' + lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CountryInfo getCountry() {
        return country;
    }

    public void setCountry(CountryInfo country) {
        this.country = country;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @JsonIgnore
    public boolean hasPicture() {
        // Tests only for null, so an empty picture string still counts as having a picture.
        return this.picture != null;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public RatingInfo getRatingInfo() {
        return ratingInfo;
    }

    public void setRatingInfo(RatingInfo ratingInfo) {
        this.ratingInfo = ratingInfo;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public List<SocialUser> getSocialInfo() {
        return socialInfo;
    }

    public void setSocialInfo(List<SocialUser> socialUsers) {
        this.socialInfo = socialUsers;
    }

    @JsonIgnore
    public void addSocialUser(SocialUser socialUser) {
        // Creates the list on demand because build can leave socialInfo null; duplicates are not
        // checked, so the same account can be added twice.
        if (this.socialInfo == null) {
            this.socialInfo = new ArrayList<>();
        }

        this.socialInfo.add(socialUser);
    }

    @JsonIgnore
    public void removeSocialUser(SocialUser socialUser) {
        // List.remove uses SocialUser.equals, so the first entry with the same account id is
        // removed; a null argument or a null list leaves everything as is.
        if (socialUser != null && this.socialInfo != null) {
            this.socialInfo.remove(socialUser);
        }
    }

    @JsonIgnore
    public boolean hasSocialInfo() {
        return this.socialInfo != null && !this.socialInfo.isEmpty();
    }

    /**
     * JsonIgnore on this getter keeps the raw mask out of JSON output.
     */
    @JsonIgnore
    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    @JsonIgnore
    public boolean isPhoneVerified() {
        // Masks out the phone bit: a mask of 3 gives 3 & 1 = 1 and so true, while a mask of 2
        // gives 0 and so false.
        return (verified & PHONE_VERIFIED) == PHONE_VERIFIED;
    }

    public void setPhoneVerified(boolean verified) {
        // Changes only the phone bit and leaves the email bit as it was.
        this.verified = verified(this.verified, verified, PHONE_VERIFIED);
    }

    @JsonIgnore
    public boolean isEmailVerified() {
        // Checks the email bit the same way, so a mask of 2 or 3 gives true and 1 gives false.
        return (verified & EMAIL_VERIFIED) == EMAIL_VERIFIED;
    }

    public void setEmailVerified(boolean verified) {
        this.verified = verified(this.verified, verified, EMAIL_VERIFIED);
    }

    @JsonIgnore
    public boolean isComplete() {
        // A profile is complete when it has a picture, a non-empty email, a non-empty phone and a
        // verified phone; email verification is not required.
        return this.picture != null && this.email != null && this.email.length() > 0
                && this.phone != null && this.phone.length() > 0
                && this.isPhoneVerified();
    }

    @JsonIgnore
    public boolean hasPendingUpdate() {
        return pendingUpdate;
    }

    public void setPendingUpdate(boolean pendingUpdate) {
        this.pendingUpdate = pendingUpdate;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public boolean hasPaymentInfo() {
        return hasPaymentInfo;
    }

    public void setHasPaymentInfo(boolean hasPaymentInfo) {
        this.hasPaymentInfo = hasPaymentInfo;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public void setRedeemed(boolean redeemed) {
        this.redeemed = redeemed;
    }

    @Override
    public boolean equals(Object o) {
        // Profiles are equal when their ids are equal or both null, ignoring every other field, so
        // two distinct profiles without ids compare equal.
        boolean result = true;

        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                UserProfile that = (UserProfile) o;

                if (id != null) {
                    result = id.equals(that.id);
                } else if (that.id != null) {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id, with a null id hashing to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result;

        return result;
    }

    @Override
    public String toString() {
        return "UserProfile {" +
                "id='" + id + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", country=" + country +
                ", picture='" + picture + '\'' +
                ", ratingInfo=" + ratingInfo +
                ", status=" + status +
                ", socialInfo=" + socialInfo +
                ", pendingUpdate=" + pendingUpdate +
                ", verified=" + verified +
                ", editable=" + editable +
                ", settings=" + settings +
                ", hasPaymentInfo=" + hasPaymentInfo +
                ", referralCode='" + referralCode + '\'' +
                ", redeemed=" + redeemed +
                '}';
    }

    /**
     * Sets or clears the given verification bit in value
     */
    private static int verified(int value, boolean verified, short type) {
        // Java binds & tighter than ^, so the clear branch computes (value & type) ^ value, which
        // drops the type bit. For example, value 3 with type 1 gives (3 & 1) ^ 3 = 2, value 2 with
        // type 1 gives 0 ^ 2 = 2, and setting type 1 on 2 gives 2 | 1 = 3.
        return verified ? value | type : value & type ^ value;
    }

    /**
     * Builder to create {@code UserProfile} instances
     */
    public static class Builder {
        protected String id;

        protected String firstName;

        protected String lastName;

        protected String email;

        protected String phone;

        protected CountryInfo country;

        protected DocumentType documentType;

        protected String identification;

        protected String picture;

        protected RatingInfo ratingInfo;

        protected UserStatus status;

        protected List<SocialUser> socialInfo;

        protected boolean pendingUpdate;

        protected int verified;

        protected boolean editable;

        protected Settings settings;

        protected boolean hasPaymentInfo;

        protected String referralCode;

        protected boolean redeemed;

        public Builder() {
            // Gives built profiles a default Settings, unlike the no-argument UserProfile
            // constructor, which leaves settings null; setSettings(null) overrides this default.
            this.settings = new Settings();
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setCountry(CountryInfo country) {
            this.country = country;
            return this;
        }

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        public Builder setIdentification(String identification) {
            this.identification = identification;
            return this;
        }

        public Builder setPicture(String pictureURL) {
            this.picture = pictureURL;
            return this;
        }

        public Builder setRatingInfo(RatingInfo ratingInfo) {
            this.ratingInfo = ratingInfo;
            return this;
        }

        public Builder setStatus(UserStatus status) {
            this.status = status;
            return this;
        }

        public Builder setSocialInfo(List<SocialUser> socialUsers) {
            this.socialInfo = socialUsers;
            return this;
        }

        public Builder setPendingUpdate(boolean pendingUpdate) {
            this.pendingUpdate = pendingUpdate;
            return this;
        }

        /**
         * Replaces the whole mask, so call it before setPhoneVerified or setEmailVerified; calling
         * it afterwards discards the bits they set.
         */
        public Builder setVerified(int verified) {
            this.verified = verified;
            return this;
        }

        public Builder setPhoneVerified(boolean verified) {
            // Reuses the helper the profile itself calls, so builder and profile agree on the bit
            // layout.
            this.verified = verified(this.verified, verified, PHONE_VERIFIED);
            return this;
        }

        public Builder setEmailVerified(boolean verified) {
            this.verified = verified(this.verified, verified, EMAIL_VERIFIED);
            return this;
        }

        public Builder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder setSettings(Settings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setHasPaymentInfo(boolean hasPaymentInfo) {
            this.hasPaymentInfo = hasPaymentInfo;
            return this;
        }

        public Builder setReferralCode(String referralCode) {
            this.referralCode = referralCode;
            return this;
        }

        public Builder setRedeemed(boolean redeemed) {
            this.redeemed = redeemed;
            return this;
        }

        public UserProfile build() {
            UserProfile userProfile = new UserProfile(id, firstName, lastName,
                    email, phone, country, picture, ratingInfo, status,
                    pendingUpdate, verified, editable, hasPaymentInfo,
                    referralCode, redeemed);
            // These four fields are not constructor parameters and are set after construction; a
            // null builder list therefore overwrites the profile's empty default list.
            userProfile.setDocumentType(documentType);
            userProfile.setIdentification(identification);
            userProfile.setSocialInfo(socialInfo);
            userProfile.setSettings(settings);
            return userProfile;
        }
    }
}
