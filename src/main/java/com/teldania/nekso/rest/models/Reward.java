/*
 * Holds a reward as read from the REST JSON and converts it into the SDK's RideInfo-style
 * RewardInfo through to(). The nested user object is reduced to a first name by setUser. to() then
 * chooses the displayed name and date according to the reward type.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.RewardInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Basic class for translation object Reward from rest APIs for NeksoSDK entity's
 *
 */

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Reward {

    private String id;
    private RewardInfo.Type type;
    private RewardInfo.Status status;
    private String promotionName;
    private String promotionCode;
    private Long completedAt;
    private Long expireAt;
    private String userName;
    private String description;
    private String observation;

    /**
     * Only the "firstName" entry of the "user" object is kept. A null user leaves userName as it
     * was.
     */
    @JsonProperty("user")
    public void setUser(Map<String, Object> user) {
        if (user != null) {
            this.userName = (String) user.get("firstName");
        }
    }

    /**
     * REFERRAL rewards show the user's first name and completedAt. Every other type shows
     * promotionName and expireAt. A missing timestamp becomes 0; for example, REFERRAL with
     * completedAt null gives date 0.
     */
    public RewardInfo to() {
        return new RewardInfo.Builder()
                .setId(id)
                .setType(type)
                .setName(type == RewardInfo.Type.REFERRAL ? userName : promotionName)
                .setCode(promotionCode)
                .setDate(type == RewardInfo.Type.REFERRAL ? completedAt != null ? completedAt : 0 : expireAt != null ? expireAt : 0)
                .setDescription(description)
                .setObservations(observation)
                .setStatus(status)
                .build();
    }
}
