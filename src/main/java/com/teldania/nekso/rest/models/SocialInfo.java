/*
 * Jackson DTO of a linked social account: account id, access token and an optional display name.
 * Unknown properties are ignored on read, and null fields are left out on write.
 */
package com.teldania.nekso.rest.models;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * DTO of a linked social network account (the REST form of SocialUser, without the network).
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class SocialInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String accountId;
    private String accessToken;
    private String displayName;

    /**
     * Needed by Jackson, which fills the fields directly.
     */
    public SocialInfo() {
    }

    /**
     * Without a display name, which then stays null and is left out of the JSON.
     */
    public SocialInfo(final String accountId, final String accessToken) {
        this.accountId = accountId;
        this.accessToken = accessToken;
    }

    /**
     * Delegates to the two-argument constructor, then adds the name.
     */
    public SocialInfo(final String accountId, final String accessToken, final String displayName) {
        this(accountId, accessToken);
        this.displayName = displayName;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getDisplayName() {
        return displayName;
    }
}
