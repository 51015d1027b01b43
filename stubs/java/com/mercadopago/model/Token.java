// Stand-in for the MercadoPago SDK's Token: a card token made by MercadoPago, sent on to the app's backend.
package com.mercadopago.model;

import java.io.Serializable;

public class Token implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
