/*
 * Jackson model of an achievement that converts itself into the domain AchievementInfo. Fields are
 * read directly, unknown JSON keys are ignored and null fields are left out when written.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.AchievementInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Achievement {

    /**
     * Nested award block; its private fields are read only by the enclosing to().
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static final class Award implements Serializable {
        private static final long serialVersionUID = 8774L;
        private String description;
        private String message;
        private String observations;

    }

    private String id;
    private String name;
    private int starCount;
    private String pictureId;
    private String color;
    private String description;
    private String requirements;
    private Award award;
    private Share share;

    /**
     * Renames fields for the domain model: starCount becomes the level, pictureId the picture, and
     * the award's description, observations and message become rewards, observations and prize. A
     * missing award or share leaves those values null.
     */
    public AchievementInfo to() {
        return new AchievementInfo.Builder()
                .setId(id)
                .setName(name)
                .setPicture(pictureId)
                .setLevel(starCount)
                .setColor(color)
                .setDescription(description)
                .setRequirements(requirements)
                .setRewards(award != null ? award.description : null)
                .setObservations(award != null ? award.observations : null)
                .setPrize(award != null ? award.message : null)
                .setShareInfo(share != null ? share.to() : null)
                .build();
    }
}
