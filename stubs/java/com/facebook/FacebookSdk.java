// Stand-in for the Facebook SDK's FacebookSdk: the SDK initialises itself when the app starts, so it reports
// initialised.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static synchronized boolean isInitialized() {
        return true;
    }
}
