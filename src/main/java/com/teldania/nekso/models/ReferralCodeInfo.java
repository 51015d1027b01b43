/*
 * Pairs a reward string with a ShareInfo and offers no setters. It is exchanged through Jackson
 * with unknown properties skipped and null fields left out.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ReferralCodeInfo implements Serializable {
    private static final long serialVersionUID = 8774L;
    private String reward;
    private ShareInfo shareInfo;

    public ReferralCodeInfo() {
    }

    /**
     * Neither argument is checked; a null one is simply left out of the JSON.
     */
    public ReferralCodeInfo(String reward, ShareInfo shareInfo) {
        this.reward = reward;
        this.shareInfo = shareInfo;
    }

    public String getReward() {
        return reward;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    @Override
    public String toString() {
        return "ReferralCodeInfo {" +
                "reward='" + reward + '\'' +
                ", shareInfo=" + shareInfo +
                '}';
    }
}
