package com.teldania.nekso.exceptions;

public class UnauthorizedException extends NeksoException {
    /**
     * HTTP 401. The server's code tells an expired token (616) or session (630) from a user status
     * or an unsupported version (620).
     */
    public final static int CODE = 401;
    public final static String DETAIL_MESSAGE = "UNAUTHORIZED";

    public UnauthorizedException() {
        super(DETAIL_MESSAGE);
    }

    public static UnauthorizedException create() {
        return new UnauthorizedException();
    }
}
