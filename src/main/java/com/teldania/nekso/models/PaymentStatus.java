/*
 * States a PaymentInfo status can take; PaymentInfo defaults to PENDING.
 */
package com.teldania.nekso.models;

public enum  PaymentStatus {
    PENDING, IN_PROCESS, COMPLETED, FAILED, CANCELLED, AUTO_COMPLETE;

    private static final long serialVersionUID = 8774;
}
