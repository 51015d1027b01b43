/*
 * Shows the one notice that a ride request is being matched, built from a RideMatchingService.
 * notify posts it under the fixed untagged NOTIFICATION_ID, so each call updates it in place, and
 * cancel removes it. A tap opens driver details when an ActorLocation is given and the driver list
 * otherwise, with the ride request as an extra.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailableDriversActivity;
import com.teldania.nekso.activities.DriverDetailsActivity;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.services.RideMatchingService;

public class RideMatchingNotification {
    public  static final int NOTIFICATION_ID = 7777;

    public static void notify(final RideMatchingService ctx, RideRequest rideRequest, ActorLocation actorLocation) {
        notify(ctx, build(ctx, rideRequest, actorLocation));
    }

    public static void cancel(final RideMatchingService ctx) {
        final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
    }

    /**
     * The text comes from the static RideMatchingService.isDriverPreferredMode() read at build
     * time, so the notice must be rebuilt for its text to follow a mode change.
     */
    public static Notification build(final RideMatchingService ctx, RideRequest rideRequest, ActorLocation actorLocation) {
        Resources resources = ctx.getResources();
        //Set notification information:
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_shortcut))
                .setContentTitle(resources.getString(R.string.application_name))
                .setContentText(resources.getString(RideMatchingService.isDriverPreferredMode() ? R.string.notify_title_searching_driver : R.string.notify_title_looking_drivers))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false);

        Intent intent = new Intent(ctx, actorLocation != null ? DriverDetailsActivity.class : AvailableDriversActivity.class)
                .putExtra("com.teldania.nekso.passenger.intent.data.RIDE_REQUEST", rideRequest)
                .addCategory("com.teldania.nekso.passenger.intent.action.ACTION_RIDE_REQUEST");
        // ACTOR_INFO is added only along with a location, so AvailableDriversActivity never
        // receives it.
        if (actorLocation != null) {
            intent.putExtra("com.teldania.nekso.passenger.intent.data.ACTOR_INFO", actorLocation);
        }
        // On Jelly Bean and later the target is launched over its declared parent activities;
        // older versions launch it in a new task with CLEAR_TOP. Both paths use request code 0
        // with FLAG_UPDATE_CURRENT, so the latest request and location replace the extras behind
        // the posted notice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PendingIntent resultPendingIntent =
                    TaskStackBuilder.create(ctx)
                            .addNextIntentWithParentStack(intent)
                            .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
        } else {
            builder.setContentIntent(PendingIntent.getActivity(ctx, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_UPDATE_CURRENT));
        }

        return builder.build();
    }

    private static void notify(final RideMatchingService ctx, final Notification notification) {
        final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Unlike the other notices here, no sound or vibrate defaults are added, so repeated
        // updates arrive without them.
        nm.notify(NOTIFICATION_ID, notification);
    }
}
