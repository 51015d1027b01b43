/*
 * Holds a promotion as read from the REST JSON and converts it into the SDK's PromotionInfo
 * through to(). Jackson fills the private fields directly and skips unknown keys. The nested
 * "validity" object goes through setValidity, which unpacks it into the from and to bounds. to()
 * then copies the fields into PromotionInfo.Builder, builds a locality string and converts the
 * optional share block.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.PromotionInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Basic class for translation object Promotion from rest APIs for NeksoSDK entity's
 *
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class Promotion implements Serializable {

    private String id;
    private String name;
    private String shortDescription;
    private String description;
    private String country;
    private String state;
    /**
     * from and to are set only by setValidity. They stay 0 when the JSON has no validity object or
     * it is null.
     */
    private long from;
    private long to;
    private String pictureId;
    private com.teldania.nekso.models.PromotionInfo.Status status;
    private Share share;

    protected List<PriceInfo.Modifier> discountPromotions;

    /**
     * Each bound is turned into a string and then parsed as a long, so a JSON number and a numeric
     * string both work. For example, {"from": 1500, "to": "2500"} gives from=1500 and to=2500.
     */
    @JsonProperty("validity")
    public void setValidity(Map<String, Object> validity) {
        if (validity != null) {
            this.from = Long.valueOf(validity.get("from").toString());
            this.to = Long.valueOf(validity.get("to").toString());
        }
    }

    public PromotionInfo to() {
        // The locality is "state, country." when state is present and "country." otherwise; for
        // example, state "Lara" and country "VE" give "Lara, VE.". Share info is converted only
        // when a share block was read.
        return new PromotionInfo.Builder()
                .setId(id)
                .setName(name)
                .setPicture(pictureId)
                .setOverview(shortDescription)
                .setDescription(description)
                .setLocality((state != null ? state + ", " : "") + country + ".")
                .setValidFrom(from)
                .setValidTo(to)
                .setStatus(status)
                .setShareInfo(share != null ? share.to() : null)
                .build();
    }
}
