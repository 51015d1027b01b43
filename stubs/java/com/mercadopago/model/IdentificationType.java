// Stand-in for the MercadoPago SDK's IdentificationType: a kind of identity document and the form of its number.
package com.mercadopago.model;

public class IdentificationType {
    private String id;
    private String name;
    /** "number" for digits only, else text. */
    private String type;
    private Integer minLength;
    private Integer maxLength;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getMinLength() {
        return minLength;
    }

    public Integer getMaxLength() {
        return maxLength;
    }
}
