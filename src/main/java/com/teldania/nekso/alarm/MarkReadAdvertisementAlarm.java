/*
 * Broadcast receiver that reports the stored advertisement as shown, five minutes after the alarm
 * is set, and then removes it locally. post sets a one-shot wakeup alarm, removeAndPost cancels
 * the pending alarm first so the delay restarts, and isPosted checks for a matching PendingIntent.
 * onReceive picks the achievement, promotion or reward call by advertisement type, then removes
 * the advertisement, blocking until the work is done. On an error the alarm is posted again, at
 * most once per receiver instance.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.teldania.nekso.Constants;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.utils.Trace;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Func1;

public final class MarkReadAdvertisementAlarm extends BroadcastReceiver {

    public static boolean isPosted(final Context context) {

        // FLAG_NO_CREATE makes getBroadcast return null instead of creating an intent, so this is
        // true only while a matching PendingIntent exists.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, MarkReadAdvertisementAlarm.class), PendingIntent.FLAG_NO_CREATE) != null;
    }

    public static void post(final Context context) {

        // 5 * 60 * 1000 = 300000 ms, which is five minutes. All three methods build the same
        // intent with request code 0, so they all refer to one PendingIntent.
        Trace.trace(MarkReadAdvertisementAlarm.class, "post(" + 5 * 60 * 1000L + ")...");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 5 * 60 * 1000L,
                PendingIntent.getBroadcast(context, 0, new Intent(context, MarkReadAdvertisementAlarm.class), 0));
    }

    public static void removeAndPost(final Context context) {

        Trace.trace(MarkReadAdvertisementAlarm.class, "remove()...");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
                PendingIntent.getBroadcast(context, 0, new Intent(context, MarkReadAdvertisementAlarm.class), 0));
        // Cancelling before posting keeps a single alarm, now set five minutes from this call.
        post(context);
    }

    /**
     * Set on the first error so that only that error posts the alarm again.
     */
    private AtomicBoolean retry = new AtomicBoolean();

    @Override
    public void onReceive(final Context context, final Intent intent) {

        Trace.trace(this, "onReceive()...");
        try {
            final String userId = SessionManager.getUserId(context);

            AdvertisementManager.getAdvertisement(context)
                    .flatMap(advertisement -> {

                        // Turns the server call's Void result back into the advertisement so the
                        // next step can remove it.
                        final Func1<Void, Advertisement> map = aVoid -> advertisement;
                        // Types with no matching case leave this empty, so nothing is reported or
                        // removed.
                        Observable<Advertisement> observable = Observable.empty();

                        switch (advertisement.getType()) {
                            case ACHIEVEMENT:
                                observable = Constants.BUSINESS_DELEGATE.getAchievementsBI().setAchievementShowed(userId, advertisement.getId()).map(map);
                                break;
                            case PROMOTION:
                                observable = Constants.BUSINESS_DELEGATE.getPromotionsBI().setPromotionShowed(userId, advertisement.getId()).map(map);
                                break;
                            case REWARD:
                                observable = Constants.BUSINESS_DELEGATE.getRewardsBI().setRewardShowed(userId, advertisement.getId()).map(map);
                                break;
                        }

                        return observable;
                    })
                    .flatMap(advertisement -> AdvertisementManager.removeAdvertisement(context, advertisement))
                    .doOnError(throwable -> {

                        // compareAndSet lets only the first error through, so repeated errors do
                        // not post repeated alarms.
                        if (retry.compareAndSet(false, true))
                            post(context);
                    })
                    .toBlocking().single();
        } catch (final Throwable throwable) {
            // Catching Throwable keeps any failure from escaping onReceive, and the failure is
            // logged.
            Trace.trace(this, "onReceive()...", throwable);
        }
    }
}
