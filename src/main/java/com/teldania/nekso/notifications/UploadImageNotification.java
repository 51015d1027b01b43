/*
 * Shows image-upload progress as one notice under NOTIFICATION_ID; each notify call rebuilds it
 * and replaces the last one.
 */
package com.teldania.nekso.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.teldania.nekso.R;

public class UploadImageNotification {
    public  static final int NOTIFICATION_ID = 3333;

    public static void notify(final Context ctx, int total, int uploaded) {
        notify(ctx, build(ctx, total, uploaded));
    }


    /**
     * total and uploaded go into the format string in that order. Auto-cancel turns on only when
     * the two are equal, for example 4 and 4. setProgress(0, 0, true) always shows an
     * indeterminate bar, never a fraction.
     */
    public static Notification build(final Context ctx, int total, int uploaded) {
        //Set notification information:
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
                .setContentTitle(ctx.getResources().getString(R.string.application_name))
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_shortcut))
                .setContentText(String.format(ctx.getString(R.string.notify_title_images_upload), total, uploaded))
                .setAutoCancel(total == uploaded)
                .setProgress(0, 0, true);
        //Build the notification:
        return builder.build();
    }

    private static void notify(final Context ctx, final Notification notification) {
        final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_ID, notification);
    }

}
