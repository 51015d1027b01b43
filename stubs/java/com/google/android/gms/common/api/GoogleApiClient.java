// Stand-in for Google Play services' GoogleApiClient: the sign-in stand-ins need no connection, so an auto-managed
// client is connected from the moment it is built.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public final class GoogleApiClient {
    private final Map<Api<?>, Object> mApis;
    private final boolean mConnected;

    private GoogleApiClient(Map<Api<?>, Object> apis, boolean connected) {
        mApis = apis;
        mConnected = connected;
    }

    public boolean isConnected() {
        return mConnected;
    }

    @Override
    public String toString() {
        return "GoogleApiClient{apis=" + mApis.keySet() + ", connected=" + mConnected + "}";
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Map<Api<?>, Object> mApis = new HashMap<>();
        private boolean mAutoManage;

        public Builder(Context context) {
        }

        /**
         * The activity and listener are ignored: the SDK ties the client to the activity's
         * lifecycle and calls the listener when connecting fails, which never happens here.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            mAutoManage = true;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            mApis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mApis, mAutoManage);
        }
    }
}
