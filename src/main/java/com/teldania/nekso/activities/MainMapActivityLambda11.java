/*
 * Routes CameraPosition values from an Rx stream into
 * MainMapActivity._lambda$setupSubscriptions$9, together with the activity captured by create.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.model.CameraPosition;

import rx.functions.Action1;

final class MainMapActivityLambda11 implements Action1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda11(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(MainMapActivity activity) {
        return new MainMapActivityLambda11(activity);
    }

    @Override
    public void call(Object value) {
        // The activity is passed explicitly because the target is static, and a value of another
        // type fails the cast.
        MainMapActivity._lambda$setupSubscriptions$9(activity, (CameraPosition) value);
    }
}
