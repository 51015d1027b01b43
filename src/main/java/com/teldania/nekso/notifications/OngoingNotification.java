/*
 * Posts the ride-progress notices that open OngoingActivity. Each notify method picks a body text,
 * the public build puts it with the ride and an optional category into an intent, and one of two
 * private posters shows it. Most go to the shared untagged NOTIFICATION_ID, which remove clears,
 * so each replaces the last. notifyDriverCharged instead posts under the ride id as tag. Sound and
 * vibration are added only when the caller passes makeSound true.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TalkMessage;
import com.teldania.nekso.utils.Functions;

import java.util.HashMap;
import java.util.Map;

public class OngoingNotification {
    public static final int NOTIFICATION_ID = 4444;

    /**
     * Maps an intent action to the title string notifyAlert shows. The double-brace form makes an
     * anonymous HashMap subclass, filled once when the class loads.
     */
    public static Map<String, Integer> NOTIFICATION_MESSAGES = new HashMap<String, Integer>() {{
        put("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED", R.string.notify_title_driver_arrived);
        put("com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER", R.string.notify_title_ongoing_reminder);
        put("com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT", R.string.notify_title_ongoing_cancellation);
    }};

    public static void notify(Context context, RideInfo currentRide) {
        // The title is the driver-arrived text only for DRIVER_ARRIVED; every other status shows
        // the ongoing title. Posted without sound and without a category.
        notify(context, build(context, context.getResources().getString(currentRide.getStatus() == RideInfo.Status.DRIVER_ARRIVED ? R.string.notify_title_driver_arrived : R.string.activity_title_ongoing), null, currentRide), false);
    }

    public static void notifyDriverCharged(Service context, RideInfo rideInfo) {
        // Tag and id are the ride id and its hash, the same pair PaymentNotification posts with
        // for that ride. This notice and a payment notice for the same ride therefore replace each
        // other, and remove in this class does not clear it.
        notify(context, build(context, context.getResources().getString(R.string.notification_payment_charged), null, rideInfo), rideInfo, false);
    }

    public static void notifyCancellation(Service context, String intentAction, CancellationReason reason, RideInfo rideInfo) {
        notify(context, build(context, Functions.getCancellationMessage(context, reason), intentAction, rideInfo), true);
    }

    public static void notifyAlert(Service context, String intentAction, RideInfo rideInfo) {
        // intentAction must be one of the map keys, because the lookup result is unboxed to an int
        // resource id.
        notify(context, build(context, context.getResources().getString(NOTIFICATION_MESSAGES.get(intentAction)), intentAction, rideInfo), true);
    }

    public static void notifyTalkMessage(Service context, TalkMessage message, RideInfo rideInfo) {
        // The message type, not its text, goes in as the MESSAGE extra. The TALK_MESSAGE category
        // keeps this PendingIntent apart from the null-category ones build makes, though all use
        // request code 0. It is posted with sound on the shared id, replacing any status notice.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message.getMessage()))
                .setContentText(message.getMessage())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(context, 0,
                                new Intent(context, OngoingActivity.class)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.RIDE", rideInfo)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.MESSAGE", message.getMessageType())
                                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                        .addCategory("com.teldania.nekso.passenger.intent.action.TALK_MESSAGE"),
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(false);
        notify(context, builder.build(), true);

    }

    public static Notification build(Context context, RideInfo rideInfo) {

        // The status test here is the reverse of the one in notify(Context, RideInfo): only
        // DRIVER_ONGOING gets the ongoing title and every other status gets the driver-arrived
        // one. The notice is returned without being posted.
        return build(context, context.getResources().getString(rideInfo.getStatus() == RideInfo.Status.DRIVER_ONGOING ? R.string.activity_title_ongoing : R.string.notify_title_driver_arrived), null, rideInfo);

    }

    public static Notification build(Context context, final String body, final String category, RideInfo rideInfo) {
        final Intent intent = new Intent(context, OngoingActivity.class)
                .putExtra("com.teldania.nekso.passenger.intent.data.RIDE", rideInfo)
                .putExtra("com.teldania.nekso.passenger.intent.data.MESSAGE", body)
                .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The category takes part in PendingIntent matching while extras do not. With request code
        // 0 and FLAG_UPDATE_CURRENT, every call with the same category, or with none, shares one
        // PendingIntent. The latest ride and body then overwrite the extras behind older notices;
        // for example, two PICKUP_REMINDER alerts leave one intent holding the newer body.
        if (category != null) {
            intent.addCategory(category);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(false);

        return builder.build();
    }

    private static void notify(Context context, final Notification notification, RideInfo rideInfo, boolean makeSound) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (makeSound) {
            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
        nm.notify(rideInfo.getId(), rideInfo.getId().hashCode(), notification);
    }

    private static void notify(Context context, final Notification notification, boolean makeSound) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (makeSound) {
            notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }

        nm.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Clears only the untagged NOTIFICATION_ID notice, not the ride-tagged one from
     * notifyDriverCharged.
     */
    public static void remove(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
