/*
 * Builds and posts general push-message notices. The public notify overloads differ only in which
 * title, picture, target activity and extras they hand to build. All of them share the tag
 * PushMessage with id 0, so each replaces the previous one and cancel removes it. notifyDebug
 * instead tags each post with the current time, so debug notices stack, and it makes each one a
 * group summary under the build flavor.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.PushNotificationActivity;

public class PushNotification {
    private static final String NOTIFICATION_TAG = "PushMessage";

    public static void notify(Context context, final String body, boolean autoCancel) {
        // build fills in the null title, picture and extras with the app name, the shortcut icon
        // and no extras. A tap opens LauncherActivity.
        final Notification m = build(context, null, body, null, LauncherActivity.class, null, autoCancel, true, null, false);
        notify(context, m, NOTIFICATION_TAG);
    }

    public static void notify(Context context, final String body, Bitmap picture, boolean autoCancel) {
        final Notification m = build(context, null, body, picture, LauncherActivity.class, null, autoCancel, true, null, false);
        notify(context, m, NOTIFICATION_TAG);
    }

    public static void notifyDebug(Context context, final String body, Bundle extrasBundle) {
        final Notification m = build(context, null, body, null, PushNotificationActivity.class, extrasBundle, true, true, BuildConfig.FLAVOR, true);
        // The tag is the time in milliseconds as a string, so debug posts made in different
        // milliseconds get their own tags and stay beside earlier ones.
        notify(context, m, "" + System.currentTimeMillis());
    }

    public static void notify(Context context, Class<? extends DefaultActivity> activity, final String body, boolean autoCancel, boolean clickable) {
        Notification m = build(context, null, body, null, activity, null, autoCancel, clickable, null, false);
        notify(context, m, NOTIFICATION_TAG);
    }

    public static void notify(Context context, Class<? extends DefaultActivity> activity, Bundle extrasBundle, String title, final String body, Bitmap picture, boolean autoCancel, boolean clickable) {
        Notification m = build(context, title, body, picture, activity, extrasBundle, autoCancel, clickable, null, false);
        notify(context, m, NOTIFICATION_TAG);
    }

    public static void cancel(Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_TAG, 0);
    }

    /**
     * A given picture is always used as the large icon. Without one, debug mode shows the launcher
     * icon and every other mode shows the shortcut icon.
     */
    private static Notification build(Context context, String title, final String body, Bitmap picture, Class<? extends DefaultActivity> activity, Bundle extrasBundle, boolean autoCancel, boolean clickable, String category, boolean debugMode) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(picture == null ? BitmapFactory.decodeResource(context.getResources(), debugMode ? R.mipmap.ic_launcher : R.drawable.ic_shortcut) : picture)
                .setContentTitle(title == null ? context.getResources().getString(R.string.application_name) : title)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLights(0xffffff00, 300, 1000)
                .setAutoCancel(autoCancel);
        // When clickable is false no content intent is set, and activity and extrasBundle go
        // unused.
        if (clickable) {
            Intent intent = new Intent(context.getApplicationContext(), activity);
            if (extrasBundle != null) {
                intent.putExtras(extrasBundle);
            }
            // From Jelly Bean on, the intent is launched on top of its declared parent activities.
            // setFlags on this path replaces any flags the intent had, whereas the older path adds
            // to them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Debug posts use the time cast to int as the request code, so each gets its own
                // PendingIntent and keeps its own extras. All other posts share code 0, so with
                // FLAG_UPDATE_CURRENT a later post to the same activity rewrites the extras of an
                // earlier one.
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivities(
                                context,
                                debugMode ? (int) System.currentTimeMillis() : 0,
                                TaskStackBuilder.create(context.getApplicationContext())
                                        .addNextIntentWithParentStack(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP))
                                        .getIntents(),
                                PendingIntent.FLAG_UPDATE_CURRENT
                        );
                builder.setContentIntent(resultPendingIntent);
            } else {
                builder.setContentIntent(PendingIntent.getActivity(context, debugMode ? (int) System.currentTimeMillis() : 0, intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
        // Only notifyDebug passes a category. It names the group and makes this notice that
        // group's summary.
        if (category != null) {
            builder.setGroup(category).setGroupSummary(true);
        }
        return builder.build();
    }

    private static void notify(Context context, final Notification notification, String notificationTag) {
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        NotificationManagerCompat.from(context).notify(notificationTag, 0, notification);
    }
}
