/*
 * Holds per-user flags and a list of features the application should treat as unavailable, read
 * from and written to JSON by Jackson. Unknown JSON keys are skipped on read, and null fields are
 * left out on write.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings information
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Settings implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Represent application features
     */
    public enum AppFeature {
        PROFILE, PAYMENTS, BANK_ACCOUNT, MERCADOPAGO, SHARE,
        PROMOTIONS, CLUB, HISTORY, SUPPORT;

        private static final long serialVersionUID = 8774L;
    }

    private boolean commentSuggestion;

    /**
     * Jackson reads and writes this field under the JSON key favoriteSuggestion, while Java code
     * reaches it through isFavoriteOffered and setFavoriteOffered.
     */
    @JsonProperty("favoriteSuggestion")
    private boolean favoriteOffered;

    private List<AppFeature> unsupportedFeatures = new ArrayList<>();

    public Settings() {
    }

    public boolean isCommentSuggestion() {
        return commentSuggestion;
    }

    public void setCommentSuggestion(boolean commentSuggestion) {
        this.commentSuggestion = commentSuggestion;
    }

    public boolean isFavoriteOffered() {
        return favoriteOffered;
    }

    public void setFavoriteOffered(boolean favoriteOffered) {
        this.favoriteOffered = favoriteOffered;
    }

    public List<AppFeature> getUnsupportedFeatures() {
        return unsupportedFeatures;
    }

    public void setUnsupportedFeatures(List<AppFeature> unsupportedFeatures) {
        this.unsupportedFeatures = unsupportedFeatures;
    }

    @JsonIgnore
    public boolean isFeatureSupported(AppFeature appFeature) {
        // A feature counts as supported unless it appears in unsupportedFeatures, so the default
        // empty list enables every feature; the check needs the list to be non-null.
        return !unsupportedFeatures.contains(appFeature);
    }
}
