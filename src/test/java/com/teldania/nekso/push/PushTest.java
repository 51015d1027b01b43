/*
 * Feeds PushNotificationService the receive intents GCM would send, for a user that AppTest has
 * logged in, then checks what comes out. deliver builds each push from alternating key/value
 * extras. pushNotification and broadcast read the results from Robolectric's shadows: the
 * notification posted under the "PushMessage" tag, and the broadcasts the app sent. Each test
 * polls with waitFor because the service reacts asynchronously. The last two tests instead start
 * from the intent a crash report sends and from a debug notification, and check the screens those
 * intents open.
 */
package com.teldania.nekso.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.gcm.GcmListenerService;
import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.BugReportActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.PushNotificationActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.notifications.PushNotification;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages, handed to PushNotificationService as GCM would, for a user logged in on the map.
 */
public class PushTest extends AppTest {

    /**
     * Set by the logIn callback to the logged-in user's id; pushes addressed to this id are
     * handled, while one for another id is dropped.
     */
    private String user;

    /** A push built as the server sends it (category, userId, message and the category's keys). */
    private void deliver(String... pairs) {
        // The explicit class sends the intent straight to PushNotificationService; the action is
        // the one GcmListenerService expects for a received message.
        Intent intent = new Intent(GcmListenerService.ACTION_RECEIVE).setClass(app, PushNotificationService.class);
        // pairs alternate key and value, so ("category", "PROMOTION", "message", "x") sets two
        // extras; an odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < pairs.length; i += 2) intent.putExtra(pairs[i], pairs[i + 1]);
        // Every push also carries a "from" extra.
        app.startService(intent.putExtra("from", "gcm"));
    }

    private Notification pushNotification() {
        // Returns the notification with tag "PushMessage" and id 0, or null until the service
        // posts one, which is what the waits below poll for.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification("PushMessage", 0);
    }

    private Intent broadcast(String action) {
        // Returns the first broadcast sent with this action, or null; broadcasts sent earlier in
        // the test stay in the list, so a later call still finds them.
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> action.equals(i.getAction())).findFirst().orElse(null);
    }

    @Test
    public void aRewardPushAdvertisesTheRewardAndNotifies() {
        logIn(id -> user = id);
        // Registering a new account with the logged-in user's referral code is what produces the
        // reward push. The nanoTime-based email and phone keep each run's account distinct: a
        // masked value of 5 gives the phone "+58412" followed by 1000005, and the suffix always
        // has seven digits.
        server.createAccount("Luis", "Díaz", "luis" + System.nanoTime() + "@example.com", "secret1",
                "+58412" + (1000000 + (System.nanoTime() & 0xfffff)), server.referralCode(user));
        // Unlike the other tests, the push here comes through deliverPushes from the server's
        // side, not from a hand-built deliver call.
        deliverPushes();
        waitFor("notification", () -> pushNotification() != null);
        assertEquals("A friend you referred registered", pushNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The Advertisement travels as a Serializable extra; its type shows which category
        // produced it.
        Advertisement ad = (Advertisement) broadcast("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT")
                .getSerializableExtra("com.teldania.nekso.passenger.intent.data.ADVERTISEMENT");
        assertEquals(Advertisement.Type.REWARD, ad.getType());
    }

    @Test
    public void anAchievementPushAdvertisesItAndNotifies() {
        logIn(id -> user = id);
        // The category's payload is a JSON string stored under the key named after the category.
        deliver("category", "ACHIEVEMENT", "userId", user, "message", "New badge", "achievement",
                "{\"id\":\"first-ride\",\"name\":\"Primer viaje\",\"starCount\":1,\"award\":{\"description\":\"Una insignia\"}}");
        waitFor("notification", () -> pushNotification() != null);
        assertEquals("New badge", pushNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Advertisement ad = (Advertisement) broadcast("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT")
                .getSerializableExtra("com.teldania.nekso.passenger.intent.data.ADVERTISEMENT");
        assertEquals(Advertisement.Type.ACHIEVEMENT, ad.getType());
    }

    @Test
    public void aPromotionPushToAllNotifies() {
        logIn(id -> user = id);
        // There is no userId here, yet a promotion addressed to everyone is still shown.
        deliver("category", "PROMOTION", "message", "Weekend offer", "promotion",
                "{\"id\":\"weekend\",\"name\":\"Fin de semana\",\"shortDescription\":\"10%\",\"status\":\"ACTIVE\"}");
        waitFor("notification", () -> pushNotification() != null);
        assertEquals("Weekend offer", pushNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aProfileChangedPushReloadsTheProfileAndAPushForAnotherUserIsDropped() {
        logIn(id -> user = id);
        // Addressed to another user, this push must produce neither a notification nor an
        // advertisement.
        deliver("category", "REWARD", "userId", "someone-else", "message", "Not yours", "reward",
                "{\"id\":\"r1\",\"type\":\"REFERRAL\",\"status\":\"PENDING\"}");
        deliver("category", "USER_PROFILE_CHANGED", "userId", user, "message", "Profile changed");
        // Once the refresh broadcast appears, the null checks below confirm that the earlier push
        // left no trace.
        waitFor("refresh", () -> broadcast("com.teldania.nekso.passenger.intent.data.REFRESH_PROFILE") != null);
        assertNull(pushNotification());
        assertNull(broadcast("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT"));
    }

    @Test
    public void anInvalidateSessionPushLogsOut() {
        logIn(id -> user = id);
        deliver("category", "INVALIDATE_SESSION", "userId", user, "message", "Session closed");
        waitFor("session ended", () -> broadcast("com.teldania.nekso.passenger.intent.data.INVALIDATE_SESSION") != null);
        // Besides the broadcast, the stored token session must be gone.
        assertFalse(SessionManager.hasTokenSession(app));
    }

    /**
     * The crash handler itself ends the process (System.exit), so this starts from the intent that
     * it sends, as Android would deliver it.
     */
    @Test
    public void aCrashReportIsSentSharedOrTheAppRelaunched() {
        // The exception travels as a Serializable extra, in the form the crash handler sends it.
        Intent crash = new Intent("com.teldania.nekso.passenger.intent.action.BUG_REPORT")
                .putExtra("com.teldania.nekso.passenger.intent.data.CRASH_STACKTRACE", new IllegalStateException("boom"));
        // Confirms that the manifest sends this action to BugReportActivity.
        assertEquals(BugReportActivity.class.getName(), app.getPackageManager().resolveActivity(crash, 0).activityInfo.name);
        BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, crash).setup().get();
        assertTrue(((android.widget.TextView) report.findViewById(R.id.lblReport)).getText().toString().contains("boom"));

        click(report.findViewById(R.id.btnSendError));
        // The button starts a chooser; the ACTION_SEND intent it wraps sits in EXTRA_INTENT and
        // carries the report as a stream attachment.
        Intent mail = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.hasExtra(Intent.EXTRA_STREAM));

        shadowOf(report).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(report).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("boom"));

        // Relaunching starts LauncherActivity and finishes the report screen.
        click(report.findViewById(R.id.btnLaunchApp));
        assertEquals(LauncherActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        assertTrue(report.isFinishing());
    }

    @Test
    public void aDebugPushOpensAScreenThatListsAndSharesItsExtras() {
        Bundle extras = new Bundle();
        extras.putString("category", "PROMOTION");
        // notifyDebug is called directly, with no service involved.
        PushNotification.notifyDebug(app, "Weekend offer", extras);
        Notification debug = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // A PendingIntent can hold a stack of intents; the last one is the screen that a tap
        // opens.
        Intent[] tapped = shadowOf(debug.contentIntent).getSavedIntents();
        PushNotificationActivity screen = Robolectric.buildActivity(PushNotificationActivity.class, tapped[tapped.length - 1]).setup().get();
        assertFalse(screen.isFinishing());
        // One extra went in, so the list has one row.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvExtras)).getAdapter().getItemCount());
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("category: PROMOTION"));
    }
}
