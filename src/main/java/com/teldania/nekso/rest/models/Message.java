package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.CommunicationInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * DTO object that represents a message from backend.
 *
 * @see CommunicationInfo
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Message implements Convertible<CommunicationInfo> {

    /**
     * Message's unique identifier.
     */
    private String id;

    /**
     * Message's title
     */
    private String title;

    /**
     * Short description about message content.
     */
    private String shortDescription;

    /**
     * Long description about message content.
     */
    private String longDescription;

    /**
     * Message's picture if set.
     */
    private String pictureUrl;

    /**
     * Message's creation timestamp.
     */
    private Long createdAt;

    /**
     * Timestamp when message is considered as published.
     */
    private long publishedAt;

    /**
     * Timestamp when message was read.
     */
    private Long readAt;

    /**
     * Status that indicates if message is fixed.
     */
    private boolean fixed;

    /**
     * External or internal URL related to the message.
     */
    private String detailUrl;

    /**
     * Sets validity.
     *
     * @param validity Validity.
     */
    @JsonProperty("validity")
    public void setValidity(Map<String, Object> validity) {
        // Only the "from" entry of the validity object is read. It is parsed from its string form,
        // so 1500 and "1500" both give 1500. When validity is present, "from" must be there and
        // numeric. Without validity, publishedAt stays 0.
        if (validity != null) {
            this.publishedAt = Long.valueOf(validity.get("from").toString());
        }
    }

    @Override
    public CommunicationInfo to() {
        // Null title and short description become empty strings, and an empty detail URL becomes
        // null. A message counts as read whenever readAt holds any value.
        return new CommunicationInfo.Builder()
                .setId(this.id)
                .setTitle(this.title != null ? this.title : "")
                .setPicture(this.pictureUrl)
                .setShortDescription(this.shortDescription != null ? this.shortDescription : "")
                .setLongDescription(this.longDescription)
                .setUrl(this.detailUrl != null && this.detailUrl.length() > 0 ? this.detailUrl : null)
                .setPublishedAt(this.publishedAt)
                .setFixed(this.fixed)
                .setRead(this.readAt != null)
                .build();
    }
}
