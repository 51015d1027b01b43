/*
 * Schedules a one-shot wakeup alarm that starts UpdateMessagingTopicsService when it fires. Each
 * post cancels the pending alarm for the same intent before setting a new one, so only the most
 * recent delay is kept.
 */
package com.teldania.nekso.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.teldania.nekso.services.UpdateMessagingTopicsService;
import com.teldania.nekso.utils.Trace;

public final class UpdateMessagingTopicsAlarm extends BroadcastReceiver {

    public static void post(final Context context) {

        // A delay of 0 makes the alarm fire as soon as the system can deliver it.
        post(context, 0L);
    }

    /**
     * ms is added to elapsedRealtime, which keeps counting while the device sleeps, so
     * post(context, 60000) fires one minute from now.
     */
    public static void post(final Context context, final long ms) {

        Trace.trace(UpdateMessagingTopicsAlarm.class, "post(" + ms + ")...");
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(
                PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateMessagingTopicsAlarm.class), 0));
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + ms,
                PendingIntent.getBroadcast(context, 0, new Intent(context, UpdateMessagingTopicsAlarm.class), 0));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        Trace.trace(this, "onReceive()...");
        UpdateMessagingTopicsService.startService(context);
    }
}
