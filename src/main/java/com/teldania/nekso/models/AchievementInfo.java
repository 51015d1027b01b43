/*
 * Describes one customer achievement: its display texts, the level it needs, the customer's
 * progress toward it and share data. Jackson skips unknown JSON properties on read and leaves null
 * fields out on write. Apart from the extended flag, values arrive only through the full
 * constructor or the nested Builder; no setters exist for them. The extended flag is excluded from
 * JSON and is changed only through setExtended, so it has to be set after building.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Customer achievement summary.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AchievementInfo implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * Achievement summary's identification.
     */
    private String id;

    /**
     * Achievement's name.
     */
    private String name;

    /**
     * Achievement's picture.
     */
    private String picture;

    /**
     * Level to get achievement.
     */
    private int level;

    /**
     * Achievement's color.
     */
    private String color;

    /**
     * Achievement's description.
     */
    private String description;

    /**
     * Requirements to get the achievement (short description).
     */
    private String requirements;

    /**
     * Rewards of the achievement (short description).
     */
    private String rewards;

    /**
     * Observations about achievement (short description).
     */
    private String observations;

    /**
     * The prize of the achievement.
     */
    private String prize;

    /**
     * Customer progress information to unlock the achievement.
     */
    private ProgressInfo progressInfo;

    /**
     * Share information related to achievement.
     * @see ShareInfo
     */
    private ShareInfo shareInfo;

    /**
     * Whether the achievement is extended; not serialized.
     */
    @JsonIgnore
    private boolean isExtended;

    /**
     * Leaves every field null, level 0 and the extended flag false.
     */
    public AchievementInfo() {}

    /**
     * Does not take the extended flag, so a new instance always starts with it false.
     */
    public AchievementInfo(String id,
                           String name,
                           String picture,
                           int level,
                           String color,
                           String description,
                           String requirements,
                           String rewards,
                           String observations,
                           String prize,
                           ProgressInfo progressInfo,
                           ShareInfo shareInfo) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.level = level;
        this.color = color;
        this.description = description;
        this.requirements = requirements;
        this.rewards = rewards;
        this.observations = observations;
        this.prize = prize;
        this.progressInfo = progressInfo;
        this.shareInfo = shareInfo;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getLevel() {
        return level;
    }

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getRewards() {
        return rewards;
    }

    public String getObservations() {
        return observations;
    }

    public String getPrize() {
        return prize;
    }

    @JsonIgnore
    public boolean hasProgressInfo() {
        // Check before using getProgressInfo, which returns null when no progress was supplied.
        return progressInfo != null;
    }

    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    @JsonIgnore
    public boolean hasShareInfo() {
        // Check before using getShareInfo, which may return null.
        return shareInfo != null;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    @JsonIgnore
    public boolean isExtended() {
        return isExtended;
    }

    public void setExtended(boolean extended) {
        // The only setter in the class; it is the only way to turn the flag on for an instance.
        isExtended = extended;
    }

    @Override
    public String toString() {
        // Prints isExtended as well, even though that value is never serialized.
        return "AchievementInfo {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", level=" + level +
                ", color='" + color + '\'' +
                ", description='" + description + '\'' +
                ", requirements='" + requirements + '\'' +
                ", rewards='" + rewards + '\'' +
                ", observations='" + observations + '\'' +
                ", prize='" + prize + '\'' +
                ", progressInfo=" + progressInfo +
                ", shareInfo=" + shareInfo +
                ", isExtended=" + isExtended +
                '}';
    }

    /**
     * Has no extended flag, so every instance it builds starts with isExtended false.
     */
    public static class Builder {

        private String id;
        private String name;
        private String picture;
        private int level;
        private String color;
        private String description;
        private String requirements;
        private String rewards;
        private String observations;
        private String prize;
        private ProgressInfo progressInfo;
        private ShareInfo shareInfo;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setRequirements(String requirements) {
            this.requirements = requirements;
            return this;
        }

        public Builder setRewards(String rewards) {
            this.rewards = rewards;
            return this;
        }

        public Builder setObservations(String observations) {
            this.observations = observations;
            return this;
        }

        public Builder setPrize(String prize) {
            this.prize = prize;
            return this;
        }

        public Builder setProgressInfo(ProgressInfo progressInfo) {
            this.progressInfo = progressInfo;
            return this;
        }

        public Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public AchievementInfo build() {
            // Unset builder fields pass through as null, and level as 0.
            return new AchievementInfo(
                    id,
                    name,
                    picture,
                    level,
                    color,
                    description,
                    requirements,
                    rewards,
                    observations,
                    prize,
                    progressInfo,
                    shareInfo
            );
        }

    }

}
