/*
 * Carries a price breakdown for JSON exchange through Jackson: unknown properties are skipped on
 * reading, and null fields are left out on writing. Amounts are kept as strings, so no arithmetic
 * or formatting happens here. Beside them sit five boolean flags and two lists of Modifier
 * entries. The has* checks give callers a null-tolerant way to ask whether optional parts are
 * present, and the copy constructor duplicates an instance field by field.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PriceInfo implements Serializable {
    private static final long serialVersionUID = 8774L;
    private boolean showed;
    private boolean priceChanged;
    private boolean finalPrice;
    private boolean taximeter;
    private boolean priceEstimated;

    /**
     * Starts as an empty string rather than null, so a new instance returns "" from getCurrency
     * and still writes currency to JSON under the non-null rule.
     */
    private String currency = "";
    private String baseAmount;
    /**
     * Ignored by Jackson when reading and when writing, so this value exists only in Java: the
     * copy constructor copies it and toString prints it.
     */
    @JsonIgnore
    private String baseAmountPassenger;
    private String distanceAmount;
    private String timeAmount;
    private String commission;
    private String totalPlusCommission;
    private String totalDiscount;
    private String totalBonus;
    private String platformCommission;
    private String total;
    private String totalRevenue;
    private List<Modifier> discounts;

    /**
     * One named adjustment in a discount or bonus list; type tells whether value is an amount or a
     * percentage. total is stored independently of value, and nothing here derives one from the
     * other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static final class Modifier implements Serializable {
        private static final long serialVersionUID = 8774L;
        /**
         * The JSON key is name, not description: reading {"name":"X"} fills description, and
         * writing emits name.
         */
        @JsonProperty("name")
        private String description;
        private Type type;
        private String value;
        private String total;

        public Modifier() {
        }

        public Modifier(String description, Type type, String value, String total) {
            this.description = description;
            this.type = type;
            this.value = value;
            this.total = total;
        }

        public String getDescription() {
            return description;
        }

        public Type getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getTotal() {
            return total;
        }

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
         * Under default Jackson settings, this enum is read and written as the constant names
         * AMOUNT or PERCENTAGE.
         */
        public enum Type {
            AMOUNT, PERCENTAGE;
            private static final long serialVersionUID = 8774L;
        }
    }

    /**
     * Declared after the nested class but still an instance field of PriceInfo; the copy
     * constructor copies it and hasBonus checks it.
     */
    private List<Modifier> bonus;

    public PriceInfo() {
    }

    /**
     * Shallow copy of all nineteen fields. The discounts and bonus lists, and the Modifier objects
     * in them, are shared with the source, so changing a list through either instance shows in
     * both. A null argument throws NullPointerException. A field added later must also be copied
     * here, or copies silently keep its default.
     */
    public PriceInfo(PriceInfo priceInfo) {
        this.currency = priceInfo.currency;
        this.baseAmount = priceInfo.baseAmount;
        this.baseAmountPassenger = priceInfo.baseAmountPassenger;
        this.total = priceInfo.total;
        this.commission = priceInfo.commission;
        this.totalPlusCommission = priceInfo.totalPlusCommission;
        this.discounts = priceInfo.discounts;
        this.totalDiscount = priceInfo.totalDiscount;
        this.bonus = priceInfo.bonus;
        this.totalBonus = priceInfo.totalBonus;
        this.platformCommission = priceInfo.platformCommission;
        this.totalRevenue = priceInfo.totalRevenue;
        this.showed = priceInfo.showed;
        this.priceChanged = priceInfo.priceChanged;
        this.finalPrice = priceInfo.finalPrice;
        this.priceEstimated = priceInfo.priceEstimated;
        this.taximeter = priceInfo.taximeter;
        this.distanceAmount = priceInfo.distanceAmount;
        this.timeAmount = priceInfo.timeAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getBaseAmountPassenger() {
        return baseAmountPassenger;
    }

    public void setBaseAmountPassenger(String baseAmountPassenger) {
        this.baseAmountPassenger = baseAmountPassenger;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTotalPlusCommission() {
        return totalPlusCommission;
    }

    public void setTotalPlusCommission(String totalPlusCommission) {
        this.totalPlusCommission = totalPlusCommission;
    }

    /**
     * True only for a non-null, non-empty list; it ignores totalDiscount, which hasTotalDiscount
     * checks separately.
     */
    @JsonIgnore
    public boolean hasDiscounts() {
        return discounts != null && !discounts.isEmpty();
    }

    public List<Modifier> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Modifier> discounts) {
        this.discounts = discounts;
    }

    /**
     * Only a null test, so an empty string still counts as present.
     */
    @JsonIgnore
    public boolean hasTotalDiscount() {
        return totalDiscount != null;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * && binds tighter than ||, so this reads as: totalBonus present, or a non-empty bonus list.
     * For example, totalBonus null with an empty list gives false, while totalBonus set with bonus
     * null gives true.
     */
    @JsonIgnore
    public boolean hasBonus() {
        return totalBonus != null || bonus != null && !bonus.isEmpty();
    }

    public List<Modifier> getBonus() {
        return bonus;
    }

    public void setBonus(List<Modifier> bonus) {
        this.bonus = bonus;
    }

    public String getTotalBonus() {
        return totalBonus;
    }

    public void setTotalBonus(String totalBonus) {
        this.totalBonus = totalBonus;
    }

    /**
     * Null test only, like hasTotalDiscount.
     */
    @JsonIgnore
    public boolean hasPlatformCommission() {
        return platformCommission != null;
    }

    public String getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(String platformCommission) {
        this.platformCommission = platformCommission;
    }

    public String getTotalRevenue() {
        return totalRevenue;
    }

    public void setTotalRevenue(String totalRevenue) {
        this.totalRevenue = totalRevenue;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public boolean isFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(boolean finalPrice) {
        this.finalPrice = finalPrice;
    }

    public boolean isPriceEstimated() {
        return priceEstimated;
    }

    public void setPriceEstimated(boolean priceEstimated) {
        this.priceEstimated = priceEstimated;
    }

    public boolean isTaximeter() {
        return taximeter;
    }

    public void setTaximeter(boolean taximeter) {
        this.taximeter = taximeter;
    }

    public String getDistanceAmount() {
        return distanceAmount;
    }

    public void setDistanceAmount(String distanceAmount) {
        this.distanceAmount = distanceAmount;
    }

    public String getTimeAmount() {
        return timeAmount;
    }

    public void setTimeAmount(String timeAmount) {
        this.timeAmount = timeAmount;
    }

    /**
     * String fields are wrapped in single quotes, so a null prints as 'null'. The lists print
     * through each Modifier's toString, and distanceAmount and timeAmount appear unquoted.
     */
    @Override
    public String toString() {
        return "PriceInfo {" +
                "currency='" + currency + '\'' +
                ", baseAmount='" + baseAmount + '\'' +
                ", baseAmountPassenger='" + baseAmountPassenger + '\'' +
                ", total='" + total + '\'' +
                ", commission='" + commission + '\'' +
                ", totalPlusCommission='" + totalPlusCommission + '\'' +
                ", discounts=" + discounts +
                ", totalDiscount='" + totalDiscount + '\'' +
                ", bonus=" + bonus +
                ", totalBonus='" + totalBonus + '\'' +
                ", platformCommission='" + platformCommission + '\'' +
                ", totalRevenue='" + totalRevenue + '\'' +
                ", showed=" + showed +
                ", priceChanged=" + priceChanged +
                ", finalPrice=" + finalPrice +
                ", priceEstimated=" + priceEstimated +
                ", taximeter=" + taximeter +
                ", distanceAmount=" + distanceAmount +
                ", timeAmount=" + timeAmount +
                '}';
    }
}
