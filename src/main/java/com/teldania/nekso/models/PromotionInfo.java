/*
 * Describes a promotion for JSON exchange through Jackson. It holds text fields, optional
 * ShareInfo and ProgressInfo objects, a validity window as two long values and a Status. Unknown
 * properties are skipped on reading and null fields are left out on writing, while the primitive
 * validFrom and validTo are always written. There are no setters; Java code builds instances with
 * the eleven-argument constructor or the nested Builder, which passes its fields in that same
 * order.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class PromotionInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Under default Jackson settings, constants are read and written by name. NONE is not assigned
     * as a default anywhere here, so an unset status stays null and is omitted from JSON.
     */
    public enum Status {
        CREATED, NOT_STARTED, ACTIVE, COMPLETED, APPLIED, EXPIRED, ON_HOLD, ARCHIVED, NONE;
        private static final long serialVersionUID = 8774L;
    }

    private String id;
    private String name;
    private String picture;
    private String overview;
    private String description;
    private String locality;
    private ShareInfo shareInfo;
    private ProgressInfo progressInfo;
    /**
     * Both ends default to 0 when not given, and nothing here checks that validFrom comes before
     * validTo.
     */
    private long validFrom;
    private long validTo;
    private PromotionInfo.Status status;

    public PromotionInfo() {
    }

    /**
     * Parameters are positional, and six Strings come in a row, so swapping two of them compiles
     * without error; Builder avoids that by naming each value.
     */
    public PromotionInfo(String id, String name, String picture, String overview, String description,
                  String locality, ShareInfo shareInfo, ProgressInfo progressInfo, long validFrom, long validTo,
                  Status status) {
        this.id = id;
        this.name = name;
        this.picture = picture;
        this.overview = overview;
        this.description = description;
        this.locality = locality;
        this.shareInfo = shareInfo;
        this.progressInfo = progressInfo;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.status = status;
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

    public String getOverview() {
        return overview;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A null check only; callers can test this before using getShareInfo.
     */
    @JsonIgnore
    public boolean hasShareInfo() {
        return shareInfo != null;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ProgressInfo getProgressInfo() {
        return progressInfo;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public Status getStatus() {
        return status;
    }

    public String getLocality() {
        return locality;
    }

    @Override
    public String toString() {
        // Prints with the label Promotion rather than the class name.
        return "Promotion {" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", overview='" + overview + '\'' +
                ", description='" + description + '\'' +
                ", locality='" + locality + '\'' +
                ", shareInfo=" + shareInfo +
                ", progressInfo=" + progressInfo +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                ", status=" + status +
                '}';
    }

    public static class Builder {
        private String id;
        private String name;
        private String picture;
        private String overview;
        private String description;
        /**
         * Defaults to an empty string, unlike the no-argument constructor, which leaves locality
         * null. A built instance therefore writes locality to JSON unless setLocality(null) was
         * called.
         */
        private String locality = "";
        private ShareInfo shareInfo;
        private ProgressInfo progressInfo;
        private long validFrom;
        private long validTo;
        private Status status;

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

        public Builder setOverview(String overview) {
            this.overview = overview;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }

        public Builder setProgressInfo(ProgressInfo progressInfo) {
            this.progressInfo = progressInfo;
            return this;
        }

        public Builder setValidFrom(long validFrom) {
            this.validFrom = validFrom;
            return this;
        }

        public Builder setValidTo(long validTo) {
            this.validTo = validTo;
            return this;
        }

        public Builder setStatus(Status status) {
            this.status = status;
            return this;
        }

        public PromotionInfo build() {
            return new PromotionInfo(id, name, picture, overview, description, locality, shareInfo, progressInfo,
                    validFrom, validTo, status);
        }
    }
}
