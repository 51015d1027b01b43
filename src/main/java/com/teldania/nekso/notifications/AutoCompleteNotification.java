/*
 * Posts one notice that opens MainMapActivity, and takes it down again. notify first sends an
 * analytics event. Then build assembles the notice, and the private notify adds sound and
 * vibration and posts it under the fixed tag with id 0, the same pair cancel removes. Because of
 * that fixed pair, a new post replaces any earlier one rather than stacking beside it.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.utils.AnalyticsHelper;

public class AutoCompleteNotification {

    private static final String NOTIFICATION_TAG = "AutoCompleteNotification";

    /**
     * isAutoComplete only decides whether a tap dismisses the notice; the analytics event is sent
     * the same way either way.
     */
    public static void notify(Context context, final String body, boolean isAutoComplete) {
        AnalyticsHelper.sendGAEvent(context, R.string.ga_category_rate_method, R.string.ga_label_auto_rate, R.string.ga_event_push_notification);
        final Notification m = build(context, body, isAutoComplete);
        notify(context, m);
    }

    public static void cancel(Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_TAG, 0);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for each build. The
     * category takes part in intent matching, so this one stays apart from any other
     * request-code-0 MainMapActivity intent that lacks it.
     */
    private static Notification build(Context context, final String message, boolean isAutoComplete) {


        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(context, 0,
                                new Intent(context, MainMapActivity.class)
                                        .addCategory("com.teldania.nekso.passenger.intent.action.AUTO_COMPLETE")
                                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS),
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(isAutoComplete);

        return builder.build();
    }

    private static void notify(Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // OR-ing keeps any defaults already on the notice and adds sound and vibrate. The
        // setLights call in build asks for a 300 ms on, 1000 ms off LED blink.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        nm.notify(NOTIFICATION_TAG, 0, notification);
    }
}
