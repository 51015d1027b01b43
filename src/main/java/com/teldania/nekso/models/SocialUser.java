/*
 * Describes a user's account on an external sign-in network, carrying the account id, an access
 * token and an optional display name. Identity rests on the account id alone, because equals and
 * hashCode both use only accountId. As a result, UserProfile.removeSocialUser drops an entry whose
 * account id matches even if its network or token differ. The network field is kept in Java but
 * excluded from JSON.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A social user
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class SocialUser implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Represent supported social networks
     */
    public enum Network {
        GOOGLE, FACEBOOK;

        private static final long serialVersionUID = 8774L;
    }

    /**
     * Jackson skips this field, so JSON output carries no network, and a deserialized instance has
     * a null network until setNetwork is called.
     */
    @JsonIgnore
    private Network network;

    private String accountId;

    private String accessToken;

    private String displayName;

    public SocialUser() {
    }

    /**
     * Leaves displayName null, which NON_NULL inclusion then omits from JSON output.
     */
    public SocialUser(Network network, String accountId, String accessToken) {
        this.network = network;
        this.accountId = accountId;
        this.accessToken = accessToken;
    }

    public SocialUser(Network network, String accountId, String accessToken,
                      String displayName) {
        this.network = network;
        this.accountId = accountId;
        this.accessToken = accessToken;
        this.displayName = displayName;
    }

    public Network getNetwork() {
        return network;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances match when their account ids are equal, including both being null;
        // network, token and display name are ignored.
        boolean result = true;

        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                SocialUser that = (SocialUser) o;

                if (accountId != null) {
                    result = accountId.equals(that.accountId);
                } else if (that.accountId != null) {
                    result = false;
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, with a null account id hashing to 0;
        // for example an id whose hash is 5 yields 155.
        int result = accountId != null ? accountId.hashCode() : 0;
        result = 31 * result;

        return result;
    }

    @Override
    public String toString() {
        return "SocialUser {" +
                "network=" + network +
                ", accountId='" + accountId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", displayName='" + displayName + '\'' +
                '}';
    }
}
