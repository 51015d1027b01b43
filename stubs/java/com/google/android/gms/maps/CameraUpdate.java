// Stand-in for Google Play services' CameraUpdate: a camera move, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Target {
        CameraPosition on(GoogleMap map);
    }

    private final Target mTarget;

    CameraUpdate(Target target) {
        mTarget = target;
    }

    CameraPosition on(GoogleMap map) {
        return mTarget.on(map);
    }
}
