/*
 * Posts payment notices for a ride. Each notify method takes a body string, one of three build
 * overloads sets what a tap opens, and the private notify adds sound and vibration and posts under
 * the ride's tag and id. remove cancels that pair and does nothing for a null ride. Reminders open
 * PaymentActivity with the whole ride, while failures and auto-payments open it with the ride's
 * PaymentInfo.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.activities.PaymentActivity;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;

public class PaymentNotification {
    public static final int NOTIFICATION_ID = 5556;

    /**
     * Only the reminder passes the whole ride, so only it gets the per-ride request code from the
     * RideInfo overload.
     */
    public static void notifyPaymentReminder(Service context, RideInfo rideInfo) {
        notify(context, build(context, context.getResources().getString(R.string.notification_payment_reminder), rideInfo), rideInfo);
    }

    public static void notifyPaymentFail(Service context, RideInfo rideInfo) {
        // Failure and auto-payment notices share the PaymentInfo overload and differ only in their
        // body string.
        notify(context, build(context, context.getResources().getString(R.string.notification_payment_payment_fail), rideInfo.getPaymentInfo()), rideInfo);
    }

    public static void notifyAutoPayment(Service context, RideInfo rideInfo) {
        notify(context, build(context, context.getResources().getString(R.string.notification_payment_auto_payment), rideInfo.getPaymentInfo()), rideInfo);
    }

    /**
     * ride must be non-null with a non-null id, because that id feeds both the request code here
     * and the tag in notify.
     */
    public static Notification build(Context context, final String body, RideInfo ride) {
        // PaymentActivity intents here carry no category. The request code is keyed by the ride id,
        // so with FLAG_UPDATE_CURRENT a later post for another ride leaves this notice's extras
        // alone.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(context, ride.getId().hashCode(),
                                new Intent(context, PaymentActivity.class)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.RIDE", ride)
                                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS),
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(false);

        return builder.build();
    }

    /**
     * None of this class's notify methods use this overload. Request code 0 and no category give
     * it the same intent match as OngoingNotification's null-category OngoingActivity intents, so
     * with FLAG_UPDATE_CURRENT whichever is built last sets the extras. This one carries only
     * PRICE_INFO and no RIDE.
     */
    public static Notification build(Context context, final String body, PriceInfo priceInfo) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(context, 0,
                                new Intent(context, OngoingActivity.class)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.PRICE_INFO", priceInfo)
                                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS),
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(false);

        return builder.build();
    }

    /**
     * Request code 0 with no category means every PaymentInfo notice shares one PendingIntent. A
     * later failure or auto-payment notice, even for another ride, replaces the PAYMENT_INFO
     * behind an earlier one still showing.
     */
    public static Notification build(Context context, final String body, PaymentInfo paymentInfo) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(context.getResources().getString(R.string.application_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(
                        PendingIntent.getActivity(context, 0,
                                new Intent(context, PaymentActivity.class)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.PAYMENT_INFO", paymentInfo)
                                        .addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS),
                                PendingIntent.FLAG_UPDATE_CURRENT))
                .setLights(0xffffff00, 300, 1000).setAutoCancel(false);

        return builder.build();
    }

    private static void notify(Context context, final Notification notification, RideInfo rideInfo) {
        // OR-ing keeps any defaults already set, so every payment notice sounds and vibrates on
        // top of them.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        // Tagged per ride so each ride has its own notification
        NotificationManagerCompat.from(context).notify(rideInfo.getId(), rideInfo.getId().hashCode(), notification);
    }

    /**
     * Null rides are skipped. The cancelled tag and id are built the same way as in notify, so
     * they match the notice posted for this ride, whichever build produced it.
     */
    public static void remove(Context context, RideInfo rideInfo) {
        if (rideInfo != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(rideInfo.getId(), rideInfo.getId().hashCode());

        }
    }


}
