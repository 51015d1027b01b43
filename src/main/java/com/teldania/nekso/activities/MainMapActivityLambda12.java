/*
 * A Func1 mapping step that hands each CameraPosition and the captured activity to
 * MainMapActivity._lambda$setupSubscriptions$10.
 */
package com.teldania.nekso.activities;

import com.google.android.gms.maps.model.CameraPosition;

import rx.functions.Func1;

final class MainMapActivityLambda12 implements Func1 {
    private final MainMapActivity activity;

    private MainMapActivityLambda12(MainMapActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(MainMapActivity activity) {
        return new MainMapActivityLambda12(activity);
    }

    @Override
    public Object call(Object value) {
        // Whatever that static method returns becomes this function's output in the Rx chain,
        // untyped here as Object.
        return MainMapActivity._lambda$setupSubscriptions$10(activity, (CameraPosition) value);
    }
}
