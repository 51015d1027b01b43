/*
 * Handles passenger-specific login steps for the shared login screen: fetches the passenger by id,
 * stores the profile, and verifies it through CompleteProfileActivity. Only true results are
 * emitted, so an incomplete profile produces no emission. Device updates go straight to the
 * session service, and nextTo simply closes the screen.
 */
package com.teldania.nekso.activities;

import android.content.Context;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.utils.RxHelper;

import rx.Observable;

public final class LoginActivity extends DefaultLoginActivity {

    @Override
    protected Observable<Boolean> handleLogin(String userId) {

        return Constants.BUSINESS_DELEGATE.getPassengersBI().get(userId)

                .flatMap(UserProfileManager.setAndGetUserProfile(this))

                .flatMap(userProfile -> CompleteProfileActivity.verifiedAndShow(this, userProfile))

                .filter(RxHelper.filterTrue());
    }

    @Override
    protected Observable<Void> handleUpdateDevice(Context context, String userId, DeviceInfo deviceInfo) {

        return Constants.BUSINESS_DELEGATE.getSessionBI().updateDeviceInfo(userId, deviceInfo);
    }

    @Override
    protected void nextTo() {

        finish();
    }
}
