/*
 * Supplies DefaultNeedLoginActivity's login and device-update steps, both built on the business
 * delegate held in Constants.
 */
package com.teldania.nekso.activities;

import android.content.Context;
import android.view.View;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.utils.RxHelper;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import rx.Observable;

public final class NeedLoginActivity extends DefaultNeedLoginActivity implements View.OnClickListener, ResultCallback<Status> {
    /**
     * Static so NeedLoginActivity$$Lambda$1 can call it; it hands this activity and the loaded
     * profile to CompleteProfileActivity.verifiedAndShow and returns that Observable.
     */
    static Observable _lambda$handleLogin$0(NeedLoginActivity activity, UserProfile userProfile) {
        return CompleteProfileActivity.verifiedAndShow(activity, userProfile);
    }

    /**
     * Chains three steps: fetch the passenger for userId, store it through
     * UserProfileManager.setAndGetUserProfile, then pass the profile to verifiedAndShow; each
     * flatMap starts only after the previous step emits, and the results then go through
     * RxHelper.filterTrue().
     */
    protected Observable<Boolean> handleLogin(String userId) {
        return Constants.BUSINESS_DELEGATE.getPassengersBI().get(userId).flatMap(UserProfileManager.setAndGetUserProfile(this)).flatMap(NeedLoginActivity$$Lambda$1.lambdaFactory$(this)).filter(RxHelper.filterTrue());
    }

    /**
     * Returns the session call's Observable as is, so the caller decides when to subscribe and how
     * to handle its errors.
     */
    protected Observable<Void> handleUpdateDevice(Context activity, String id, DeviceInfo deviceInfo) {
        return Constants.BUSINESS_DELEGATE.getSessionBI().updateDeviceInfo(id, deviceInfo);
    }
}
