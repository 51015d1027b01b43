package com.teldania.nekso.rest;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * Supplies the interceptors handed to {@link CommonAPI#getClient}; null means none.
 */
public abstract class DefaultHTTPHelper {

    public abstract Interceptor getNetworkInterceptor();

    public abstract Interceptor getHTTPInterceptor(Context context);
}
