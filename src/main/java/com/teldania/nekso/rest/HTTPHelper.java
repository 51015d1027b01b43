/*
 * Supplies no network or HTTP interceptor: both overrides simply return null, ignoring the
 * Context.
 */
package com.teldania.nekso.rest;

import android.content.Context;

import okhttp3.Interceptor;

public final class HTTPHelper extends DefaultHTTPHelper {

    @Override
    public Interceptor getNetworkInterceptor() {
        return null;
    }

    @Override
    public Interceptor getHTTPInterceptor(Context context) {
        return null;
    }
}
