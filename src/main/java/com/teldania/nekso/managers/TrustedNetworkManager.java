/*
 * Fetches the current user's trusted contacts from the business delegate, one status per method,
 * and caches each result in SessionManager. Each stream writes a fetched set through doOnNext and,
 * on any error, falls back to the set last cached for that status, so subscribers receive a set
 * and then completion instead of an error.
 */
package com.teldania.nekso.managers;

import android.content.Context;

import com.teldania.nekso.Constants;
import com.teldania.nekso.models.TrustedUser;

import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public final class TrustedNetworkManager {

    /**
     * Uses the ACCEPTED status and the session's accepted cache; doOnNext sits before
     * onErrorReturn, so the fallback set is emitted without being written back to the cache.
     */
    public static Observable<Set<String>> getAndSetAccepted(final Context context) {
        return Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                .getAllTrustedUsers(SessionManager.getUserId(context), TrustedUser.Status.ACCEPTED)
                .doOnNext(new Action1<Set<String>>() {
                    @Override
                    public void call(Set<String> trustedUserSet) {
                        SessionManager.setTrustedUsers(context, trustedUserSet);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Set<String>>() {
                    @Override
                    public Set<String> call(Throwable throwable) {
                        return SessionManager.getTrustedUsers(context);
                    }
                });
    }

    /**
     * Same chain as getAndSetAccepted, but with PENDING and the separate pending cache, so the two
     * lists never overwrite each other.
     */
    public static Observable<Set<String>> getAndSetPending(final Context context) {
        return Constants.BUSINESS_DELEGATE.getTrustedNetworkBI()
                .getAllTrustedUsers(SessionManager.getUserId(context), TrustedUser.Status.PENDING)
                .doOnNext(new Action1<Set<String>>() {
                    @Override
                    public void call(Set<String> trustedUserSet) {
                        SessionManager.setTrustedUsersPending(context, trustedUserSet);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Set<String>>() {
                    @Override
                    public Set<String> call(Throwable throwable) {
                        return SessionManager.getTrustedUsersPending(context);
                    }
                });
    }
}
