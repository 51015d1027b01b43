/*
 * Func1 bound to a NeedLoginActivity that turns each UserProfile into the Observable returned by
 * _lambda$handleLogin$0; handleLogin's second flatMap uses it to reach
 * CompleteProfileActivity.verifiedAndShow.
 */
package com.teldania.nekso.activities;

import com.teldania.nekso.models.UserProfile;

import rx.functions.Func1;

final class NeedLoginActivity$$Lambda$1 implements Func1 {
    private final NeedLoginActivity arg$1;

    private NeedLoginActivity$$Lambda$1(NeedLoginActivity needLoginActivity) {
        this.arg$1 = needLoginActivity;
    }

    public static Func1 lambdaFactory$(NeedLoginActivity needLoginActivity) {
        return new NeedLoginActivity$$Lambda$1(needLoginActivity);
    }

    public Object call(Object obj) {
        return NeedLoginActivity._lambda$handleLogin$0(this.arg$1, (UserProfile) obj);
    }
}
