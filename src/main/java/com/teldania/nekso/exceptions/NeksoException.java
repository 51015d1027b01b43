/*
 * Base checked exception for the app: it holds an application code, an error status and a copy of
 * its message, and create(int) turns a response status into the matching subclass. The subclass
 * create(Throwable) helpers read getCode() to decide whether to rewrap an exception as a more
 * specific type. For that reason the code must already be set with putCode or setCode before those
 * helpers run.
 */
package com.teldania.nekso.exceptions;

public class NeksoException extends Exception {

    /**
     * Application-level codes that the create(Throwable) helpers compare against getCode(); they
     * are kept apart from the status-style values held in error.
     */
    public static final int TOKEN_INVALID = 616;
    public static final int USER_STATUS_SUSPENDED = 612;
    public static final int EMAIL_NOT_VERIFIED = 606;
    public static final int ESTIMATED_TIME_NOT_COMPLETED = 693;
    public static final int INVALID_CREDENTIALS = 619;
    public static final int SOCIAL_USER_ALREADY_LINKED = 621;
    public static final int SOCIAL_USER_LINKED_WITH_SOMEONE = 622;
    public static final int RIDE_IN_PROCESS = 627;
    public static final int DRIVER_UNAVAILABLE = 639;
    public static final int DRIVER_NO_ARRIVED = 691;
    public static final int REFRESH_TOKEN_INVALID = 630;
    public static final int UNSUPPORTED_VERSION = 620;
    public static final int USER_IN_REVIEW = 631;
    public static final int USER_REJECTED = 632;
    public static final int INVALID_STATUS_CHANGE = 637;
    public static final int USER_APPROVAL_EXPIRED = 633;
    public static final int USER_PENDING_RESIGNATION = 635;
    public static final int RIDE_CANCELLED = 625;
    public static final int CONTROLLER_SUSPENDED = 636;
    public static final int COUNTRY_UNSUPPORTED = 667;
    public static final int RIDE_NO_ROUTE = 681;
    public static final int INSUFFICIENT_BALANCE = 665;
    public static final int CORPORATE_TIME_NOT_ALLOWED = 664;
    public static final int CORPORATE_MAX_AMOUNT_REACHED = 663;
    public static final int CORPORATE_LINKING_INVALID_CODE = 646;
    public static final int CORPORATE_NOT_EMPLOYEE = 674;
    public static final int CORPORATE_LINKING_INVALID_EMAIL = 675;
    public static final int CORPORATE_SUSPENDED = 672;
    public static final int PHONE_ALREADY_EXIST_BY_OTHER_ROLE = 694;
    public static final int PAYMENT_INFO_INVALID = 677;
    public static final int PHONE_ALREADY_EXIST = 678;
    public static final int CANCEL_ERROR_PAYMENT_COMPLETED = 679;
    public static final int CANCEL_ERROR_PAYMENT_IN_PROCESS = 680;
    public static final int REFERRAL_CODE_NOT_FOUND = 603;
    public static final int REFERRAL_CODE_INVALID = 668;
    public static final int REFERRAL_CODE_CONSTRAINTS_VIOLATION = 669;
    public static final int USER_ALREADY_EXIST = 622;
    public static final int PAYMENT_ERROR_MAX_ATTEMPTS = 659;
    public static final int PAYMENT_ERROR_OTHER = 660;
    public static final int FACEBOOK_EMAIL_ALREADY_USED = 666;
    public static final int CORPORATE_EMPLOYEE_SUSPENDED = 673;
    public static final int VALIDATION_CODE_INVALID = 646;
    public static final int CANCEL_ERROR_DROPOFF_CONFIRMED = 695;

    private static final long serialVersionUID = 8774L;
    /**
     * Application code; it is 0 until putCode or setCode is called.
     */
    private int code;
    /**
     * Status-style value such as 412 that the subclass helpers set through putError; it is 0 by
     * default.
     */
    private int error;
    /**
     * Copy of the constructor message; setDetailMessage changes only this field, so getMessage()
     * keeps returning the original text.
     */
    private String detailMessage;

    public NeksoException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    /**
     * Returns this so calls chain, as in new CorporateException().putError(412).putCode(663); the
     * static return type is NeksoException, not the subclass.
     */
    public NeksoException putCode(int code) {
        this.code = code;
        return this;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Chains in the same way; the rewrapping helpers call it before putCode.
     */
    public NeksoException putError(int error) {
        this.error = error;
        return this;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getDetailMessage() {
        return detailMessage;
    }

    public void setDetailMessage(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    /**
     * Picks the subclass whose CODE constant equals the status: -1 gives NetworkFailedException,
     * 412 gives PreconditionFailedException and 417 gives ExpectationFailException. Any status
     * without a case falls through to UnexpectedException. The status itself is not stored on the
     * result, so a caller that needs it in code or error must set it afterwards.
     */
    public static NeksoException create(int status) {
        NeksoException e;
        switch (status) {
            case NetworkFailedException.CODE:
                e = NetworkFailedException.create();
                break;
            case BadRequestException.CODE:
                e = BadRequestException.create();
                break;
            case UnauthorizedException.CODE:
                e = UnauthorizedException.create();
                break;
            case NotFoundException.CODE:
                e = NotFoundException.create();
                break;
            case NotAcceptableException.CODE:
                e = NotAcceptableException.create();
                break;
            case ExpectationFailException.CODE:
                e = ExpectationFailException.create();
                break;
            case PreconditionFailedException.CODE:
                e = PreconditionFailedException.create();
                break;
            case ServerUnavailableException.CODE:
                e = ServerUnavailableException.create();
                break;
            default:
                e = UnexpectedException.create();
                break;
        }
        return e;
    }
}
