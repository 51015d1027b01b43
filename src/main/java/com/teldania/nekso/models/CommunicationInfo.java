/*
 * Holds one communication item (title, texts, picture, url, publish time and fixed, showed and
 * read flags) as a Serializable value that Jackson can read and write. Instances come from the
 * ten-argument constructor, the nested Builder or the no-argument constructor. Equality and
 * hashing use the id alone, so two items with the same id count as one in sets and maps, whatever
 * their other fields hold.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped rather than failing, and null strings are left out of the output;
 * primitives such as publishedAt and the three flags are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CommunicationInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    private String id;
    private String title;
    private String picture;
    private String shortDescription;
    private String longDescription;
    private String url;
    private long publishedAt;
    private boolean fixed;
    private boolean showed;
    private boolean read;

    public CommunicationInfo() {
    }

    public CommunicationInfo(String id,
                             String title,
                             String picture,
                             String shortDescription,
                             String longDescription,
                             String url,
                             long publishedAt,
                             boolean fixed,
                             boolean showed,
                             boolean read) {
        this.id = id;
        this.title = title;
        this.picture = picture;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.url = url;
        this.publishedAt = publishedAt;
        this.fixed = fixed;
        this.showed = showed;
        this.read = read;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    @JsonIgnore
    public boolean hasLongDescription() {
        return longDescription != null;
    }

    public String getLongDescription() {
        return longDescription;
    }

    /**
     * Uses the same null-only test as hasLongDescription, so an empty url returns true.
     */
    @JsonIgnore
    public boolean hasUrl() {
        return url != null;
    }

    public String getUrl() {
        return url;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isShowed() {
        return showed;
    }

    /**
     * showed and read are the only fields with setters; every other field keeps the value it was
     * built with.
     */
    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public String toString() {
        return "CommunicationInfo {" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", picture='" + picture + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", url='" + url + '\'' +
                ", publishedAt=" + publishedAt +
                ", fixed=" + fixed +
                ", showed=" + showed +
                ", read=" + read +
                '}';
    }

    /**
     * The same reference is equal; null or another runtime class is not; otherwise the ids are
     * compared, and two null ids count as equal. Example: two items with id "n1" but different
     * titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || !(o == null || getClass() != o.getClass())
                && !(id != null ? !id.equals(((CommunicationInfo) o).id) : ((CommunicationInfo) o).id != null);
    }

    /**
     * Hashes the id only, to match equals; a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Chained setters collect values and build passes them to the full constructor. Unset strings
     * stay null, and unset numbers and flags stay 0 and false. Nothing is checked, so build works
     * with no field set, and each call gives a new instance.
     */
    public static class Builder {

        private String id;
        private String title;
        private String picture;
        private String shortDescription;
        private String longDescription;
        private String url;
        private long publishedAt;
        private boolean fixed;
        private boolean showed;
        private boolean read;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public Builder setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
            return this;
        }

        public Builder setLongDescription(String longDescription) {
            this.longDescription = longDescription;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPublishedAt(long publishedAt) {
            this.publishedAt = publishedAt;
            return this;
        }

        public Builder setFixed(boolean fixed) {
            this.fixed = fixed;
            return this;
        }

        public Builder setShowed(boolean showed) {
            this.showed = showed;
            return this;
        }

        public Builder setRead(boolean read) {
            this.read = read;
            return this;
        }

        public CommunicationInfo build() {
            return new CommunicationInfo(id, title, picture,
                    shortDescription, longDescription, url, publishedAt, fixed, showed, read);
        }
    }
}
