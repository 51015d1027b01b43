package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.PriceInfo;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Pricing block of a server response. Numeric amounts are turned into display strings by to(), and
 * fields are read directly because field visibility is ANY.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PricingInfo {

    /**
     * Applied currency format.
     */
    private String currency = "";

    /**
     * Stretch base price.
     */
    private double baseAmount;

    /**
     * Stretch base price for passenger.
     */
    private double baseAmountPassenger;

    /**
     * Distance based price amount.
     */
    private double baseDistanceAmount;

    /**
     * Time based price amount.
     */
    private double baseTimeAmount;

    /**
     * Status that indicates if taximeter rate (time/distance) is applied or not.
     */
    private boolean taximeter;

    /**
     * Status that indicates final price from server.
     */
    boolean priceSubmitted;

    /**
     * Status that indicates if price has changed since last update or not.
     */
    private boolean priceChanged;

    /**
     * Status that indicates if price is estimated or not.
     */
    private boolean estimated;

    /**
     * Collection of applicable discount promotions.
     */
    private List<Modifier> discountPromotions;

    /**
     * Total discount amount.
     */
    private double discountAmount;

    /**
     * Collection of applicable bonus promotions.
     */
    private List<Modifier> bonusPromotions;

    /**
     * Total bonus amount.
     */
    private double bonusAmount;


    /**
     * Platform's commission fee.
     */
    private double applicationCommissionFee;

    /**
     * Total amount to pay.
     */
    private double total;

    /**
     * Revenue for driver.
     */
    private double totalDriver;

    /**
     * Total amount plus commission.
     */
    private double totalPlusCommission;

    /**
     * Commission amount.
     */
    private double commission;

    /**
     * Never returns null. A null input yields an empty PriceInfo without setShowed being called,
     * while any non-null input marks it as shown.
     */
    public static PriceInfo to(PricingInfo from) {
        PriceInfo to = new PriceInfo();

        if (from != null) {
            // At most two decimals, trailing zeros dropped and no grouping, e.g. 10.0 gives "10"
            // and 7.456 gives "7.46". The decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#####0.##");
            to.setCurrency(from.currency);
            to.setBaseAmount(df.format(from.baseAmount));
            to.setBaseAmountPassenger(df.format(from.baseAmountPassenger));
            to.setTotal(df.format(from.total));
            to.setCommission(df.format(from.commission));
            to.setTotalPlusCommission(df.format(from.totalPlusCommission));
            to.setDiscounts(to(from.discountPromotions, df));

            // Total discount, bonus and platform fee are set only when positive; zero leaves them
            // unset.
            if (from.discountAmount > 0) {
                to.setTotalDiscount(df.format(from.discountAmount));
            }

            to.setBonus(to(from.bonusPromotions, df));

            if (from.bonusAmount > 0) {
                to.setTotalBonus(df.format(from.bonusAmount));
            }

            if (from.applicationCommissionFee > 0) {
                to.setPlatformCommission(df.format(from.applicationCommissionFee));
            }

            to.setTotalRevenue(df.format(from.totalDriver));
            to.setShowed(true);
            to.setPriceChanged(from.priceChanged);
            to.setFinalPrice(from.priceSubmitted);
            to.setPriceEstimated(from.estimated);
            to.setTaximeter(from.taximeter);
            to.setDistanceAmount(df.format(from.baseDistanceAmount));
            to.setTimeAmount(df.format(from.baseTimeAmount));
        }

        return to;
    }

    /**
     * A null list stays null rather than becoming empty. Otherwise every modifier is converted in
     * order with the same format.
     */
    private static List<PriceInfo.Modifier> to(List<PricingInfo.Modifier> modifiers, DecimalFormat df) {
        List<PriceInfo.Modifier> to = null;

        if (modifiers != null) {
            to = new ArrayList<>();

            for (PricingInfo.Modifier promotion : modifiers) {
                to.add(promotion.to(df));
            }
        }

        return to;
    }

    /**
     * Single discount or bonus entry. The JSON "name" property maps to description.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static final class Modifier implements Serializable {

        /**
         * Fixed so Java serialization stays compatible when this class changes.
         */
        private static final long serialVersionUID = 8774L;

        /**
         * Modifier's description or concept.
         */
        @JsonProperty("name")
        private String description;


        /**
         * Modifier's type, whether it's a discount or a bonus.
         */
        private PriceInfo.Modifier.Type type;

        /**
         * Modifier's value.
         */
        private double value;


        /**
         * Modifier's total amount.
         */
        private double total;

        @Override
        public String toString() {
            return "Modifier {" +
                    "description='" + description + '\'' +
                    ", type=" + type +
                    ", value=" + value +
                    ", total=" + total +
                    '}';
        }

        /**
         * value and total are formatted with the caller's format, so they match the parent
         * amounts.
         */
        @JsonIgnore
        public PriceInfo.Modifier to(DecimalFormat df) {
            return new PriceInfo.Modifier(description, type, df.format(value), df.format(total));
        }
    }
}
