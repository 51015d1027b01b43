// Stand-in for Google Play services' GoogleAnalytics: makes the Trackers; hits stay on the device.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null)
            sInstance = new GoogleAnalytics();
        return sInstance;
    }

    /** The tracker configuration (an XML resource) only matters to Google's servers, so it is not read. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /** The app sends its screen hits itself through its Tracker, so activity starts and stops send nothing. */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
