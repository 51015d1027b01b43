/*
 * Carries summary statistics: an overall count, today's count and today's amount, together with a
 * currency label that defaults to Bs. It is a plain Jackson-readable holder that skips unknown
 * JSON keys.
 */
package com.teldania.nekso.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Holds statistics info
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class SummaryInfo implements Serializable {
    private static final long serialVersionUID = 8774L;

    /**
     * Set at declaration rather than in a constructor, so both constructors and Jackson start from
     * Bs unless a currency is set explicitly.
     */
    private String currency = "Bs";

    private int totalCount;

    private int todayCount;

    private double todayAmount;

    public SummaryInfo() {
    }

    public SummaryInfo(int totalCount, int todayCount, double todayAmount) {
        this.totalCount = totalCount;
        this.todayCount = todayCount;
        this.todayAmount = todayAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public double getTodayAmount() {
        return todayAmount;
    }

    public void setTodayAmount(double todayAmount) {
        this.todayAmount = todayAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
