package com.teldania.nekso.exceptions;

/**
 * A MercadoPago call that was answered with an error. The code is the one the call failed with,
 * which DefaultAddCreditCardActivity maps to a field message where it knows it.
 */
public class MercadoPagoException extends NeksoException {
    public final static String DETAIL_MESSAGE = "MERCADOPAGO_EXCEPTION";

    public MercadoPagoException() {
        super(DETAIL_MESSAGE);
    }

    public static MercadoPagoException create(int code) {
        MercadoPagoException e = new MercadoPagoException();
        e.setCode(code);
        return e;
    }
}
