/*
 * Enumerates the statuses a user account can take, as held in UserProfile.status.
 */
package com.teldania.nekso.models;

/**
 * Represents user status
 *
 */
public enum UserStatus {
    OK, IN_REVIEW, REJECTED, SUSPENDED, EXPELLED, NONE, APPROVED,
    APPROVAL_EXPIRED, PENDING_RESIGNATION, CONTROLLER_SUSPENDED,
    TEMPORAL, DUPLICATED_PHONE;

    private static final long serialVersionUID = 8774L;
}
