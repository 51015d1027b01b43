/*
 * Turns a generic NeksoException that carries a cancellation code into a CancelRideException that
 * records a CancellationReason. Any other input is handed back unchanged. The reason starts as
 * NONE and can be set through the constructor or the setter afterwards.
 */
package com.teldania.nekso.exceptions;

import com.teldania.nekso.models.CancellationReason;

public final class CancelRideException extends NeksoException {
    public final static String DETAIL_MESSAGE = "CANCELLED_RIDE";
    /**
     * Starts as NONE, so the no-argument constructor never leaves it null; only an explicit null
     * passed to the other constructor or the setter does.
     */
    private CancellationReason cancellationReason = CancellationReason.NONE;

    public CancelRideException() {
        super(DETAIL_MESSAGE);
    }

    public CancelRideException(CancellationReason cancellationReason) {
        // Runs the no-argument constructor first so the message is DETAIL_MESSAGE, then overwrites
        // the NONE default.
        this();
        this.cancellationReason = cancellationReason;
    }

    public CancellationReason getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(CancellationReason cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    /**
     * Maps by code alone: a NeksoException with code 641 becomes a CancelRideException with
     * NO_SHOW, and RIDE_CANCELLED (625) gives AUTO_CANCELLED. The new exception receives neither
     * the original code nor error, so both read 0, and the original is not attached as its cause.
     * Null, throwables that are not NeksoException and codes with no case are returned exactly as
     * passed in.
     */
    public static Throwable create(Throwable e) {
        if (e instanceof NeksoException) {
            switch (((NeksoException) e).getCode()) {
                case RIDE_CANCELLED:
                    e = new CancelRideException(CancellationReason.AUTO_CANCELLED);
                    break;
                case 641:
                    e = new CancelRideException(CancellationReason.NO_SHOW);
                    break;
                case 642:
                    e = new CancelRideException(CancellationReason.COUNTERPART_NO_SHOW);
                    break;
                case 643:
                    e = new CancelRideException(CancellationReason.ONGOING_PROBLEM);
                    break;
                case 644:
                    e = new CancelRideException(CancellationReason.COUNTERPART_ONGOING_PROBLEM);
                    break;
                case 682:
                    e = new CancelRideException(CancellationReason.WRONG_COUNTERPART_INFO);
                    break;
                case 683:
                    e = new CancelRideException(CancellationReason.COUNTERPART_REQUEST_CANCEL);
                    break;
                case 684:
                    e = new CancelRideException(CancellationReason.PRICE_NO_RIGHT);
                    break;
                case 685:
                    e = new CancelRideException(CancellationReason.CAR_BAD_CONDITIONS);
                    break;
                case 686:
                    e = new CancelRideException(CancellationReason.COUNTERPART_BAD_BEHAVIOR);
                    break;
                case 687:
                    e = new CancelRideException(CancellationReason.FAR_PICKUP);
                    break;
                case 688:
                    e = new CancelRideException(CancellationReason.COUNTERPART_SUSPICIOUS);
                    break;
                case 689:
                    e = new CancelRideException(CancellationReason.CANNOT_GO_DESTINATION);
                    break;
                case 690:
                    e = new CancelRideException(CancellationReason.WRONG_DESTINATION);
                    break;
            }
        }
        return e;
    }
}
