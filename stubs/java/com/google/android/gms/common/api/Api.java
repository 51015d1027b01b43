// Stand-in for Google Play services' Api: names a Play services API added to a GoogleApiClient, with its options type.
package com.google.android.gms.common.api;

public final class Api<O> {
    private final String mName;

    public Api(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
