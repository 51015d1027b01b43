/*
 * Exception whose message reports mock locations as unsupported; code and error stay 0.
 */
package com.teldania.nekso.exceptions;

public class FakeLocationException extends NeksoException {
    public FakeLocationException() {
        super("Mock location unsupported");
    }
}
