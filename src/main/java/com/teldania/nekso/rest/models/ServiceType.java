package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.PaymentMethod;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * DTO of a service the server offers at a place, with the payment methods it accepts there.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ServiceType {
    private com.teldania.nekso.models.ServiceType id;
    private List<PaymentMethod> paymentMethods;

    public ServiceType() {
    }

    public com.teldania.nekso.models.ServiceType getId() {
        return id;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }
}
