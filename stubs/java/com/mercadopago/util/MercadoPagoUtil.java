// Stand-in for the MercadoPago SDK's MercadoPagoUtil: the icon of a payment method, the SDK's drawable ico_tc_<id>.
package com.mercadopago.util;

import android.content.Context;

public class MercadoPagoUtil {
    /** 0 when there is no icon for the payment method. */
    public static int getPaymentMethodIcon(Context context, String paymentMethodId) {
        return context.getResources().getIdentifier("ico_tc_" + paymentMethodId, "drawable", context.getPackageName());
    }
}
