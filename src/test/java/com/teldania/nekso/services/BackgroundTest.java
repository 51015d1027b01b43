/*
 * Robolectric tests for what the app does beside its screens. They drive the real activities
 * through AppTest's helpers (logIn, next, click, waitFor) against the test server. The overlay
 * tests leave the map through leaveTheMap and find the floating shortcut among the window
 * manager's views. The pickup test listens to the passenger topics over MQTT before walking
 * through a ride request. Other tests feed in a camera result, an install referrer broadcast, and
 * an alarm scheduled while the server is down.
 */
package com.teldania.nekso.services;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import com.teldania.nekso.AppTest;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.activities.AccountTest;
import com.teldania.nekso.activities.AvailableDriversActivity;
import com.teldania.nekso.activities.EditProfileActivity;
import com.teldania.nekso.activities.DriverDetailsActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.PreferencesActivity;
import com.teldania.nekso.activities.ProfileActivity;
import com.teldania.nekso.activities.PromotionNotificationActivity;
import com.teldania.nekso.activities.SearchPlaceActivity;
import com.teldania.nekso.activities.WhatsNewActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parts that run beside the screens: the floating shortcut back to the app, the new features shown
 * after an update, the passenger's position that the driver details publish, and the receivers of
 * the uploaded picture, the install referrer and the alarm that marks advertisements shown.
 */
public class BackgroundTest extends AppTest {

    @Test
    public void leavingTheMapShowsTheShortcutThatReopensIt() {
        // Grants the overlay permission so that leaving the map can add the shortcut window; the
        // next test leaves it unset.
        ShadowSettings.setCanDrawOverlays(true);
        leaveTheMap();
        ImageView[] shortcut = new ImageView[1];
        // Lambdas can only capture effectively final locals, so the result is kept in a
        // one-element array; the other waits here use the same trick.
        waitFor("the shortcut", () -> (shortcut[0] = shortcut()) != null);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time form a tap on the shortcut.
        shortcut[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        shortcut[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 40, 0));
        next(MainMapActivity.class);
        // Once the map is back, the shortcut must be removed again.
        waitFor("the shortcut to go", () -> shortcut() == null);
    }

    @Test
    public void withoutOverlayPermissionLeavingOpensItsSetting() {
        leaveTheMap();
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes each started intent off the queue, so the wait keeps
        // polling until the overlay-permission settings intent comes up.
        waitFor("the overlay setting", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(started[0].getAction()));
        assertNull(shortcut());
    }

    @Test
    public void afterAnUpdateWhatsNewShowsOverTheMap() {
        // The version that the app stored before the update.
        SharedPreferencesHelper.put(app, SharedPreferencesHelper.Property.APP_VERSION, 44);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Started last, over the map.
        WhatsNewActivity whatsNew = next(WhatsNewActivity.class);
        // WhatsNew is started after the map, so it sits on top of it.
        next(MainMapActivity.class);
        click(whatsNew.findViewById(R.id.btnOk));
        // Tapping OK finishes the screen and records in the session that the new features were
        // viewed.
        assertTrue(whatsNew.isFinishing() && SessionManager.isNewFeatureViewed(app));
    }

    @Test
    public void theDriverDetailsPublishThePassengerAtThePickup() {
        MainMapActivity map = logIn();
        // MQTT messages are added from another thread while the waits below read the list, so the
        // list is a CopyOnWriteArrayList.
        List<ActorLocation> published = new CopyOnWriteArrayList<>();
        // "loc/psg/#" matches every passenger subtopic; errors are swallowed, so a failed
        // connection leaves the list empty and the final wait fails.
        rx.Subscription listener = MqttManager.connect(app).flatMap(mqtt -> mqtt.subscribe("loc/psg/#", ActorLocation.class))
                .subscribe(published::add, error -> { });
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        // Centres the map 0.0003 degrees of latitude north of the start position; the pickup
        // address then shows up asynchronously.
        drag(map, LAT + 0.0003, LNG);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSetPickup));
        // Backing out of the place search returns to the map, which moves on to the drop-off.
        next(SearchPlaceActivity.class).onBackPressed();
        TextView dropoff = map.findViewById(R.id.txtDropoffAddress);
        drag(map, 10.4996, -66.8867);
        waitFor("the drop-off address", () -> dropoff.getText().toString().contains("Avenida Casanova"));
        click(map.findViewById(R.id.btnSetDropoff));
        PreferencesActivity preferences = next(PreferencesActivity.class);
        // The estimated cost filling in shows that the route was priced before the ride is
        // requested.
        waitFor("the estimate", () -> ((TextView) preferences.findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(preferences.findViewById(R.id.viewChooseDriver));
        click(preferences.findViewById(R.id.btnRequestRide));
        AvailableDriversActivity drivers = next(AvailableDriversActivity.class);
        View[] driver = new View[1];
        waitFor("a driver of a taxi line", () -> {
            View list = drivers.findViewById(R.id.rvControllers);
            // The RecyclerView creates its rows only after measure and layout, which the test must
            // run itself; 1080 by 1920 is simply a screen-sized box.
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return (driver[0] = list.findViewById(R.id.viewDriver)) != null;
        });
        // Nothing is published before a driver is picked, so the location awaited below comes from
        // the details screen.
        assertTrue(published.isEmpty());
        click(driver[0]);
        next(DriverDetailsActivity.class);
        waitFor("the passenger's position", () -> published.stream().anyMatch(location ->
                location.getStatus() == ActorStatus.REQUESTING && SessionManager.getUserId(app).equals(location.getId())));
        // Stops the MQTT listener so that it does not outlive the test.
        listener.unsubscribe();
    }

    @Test
    public void aPictureTakenForAProfileWithoutOneBecomesItsPicture() throws Exception {
        // The device has a camera and a camera app.
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        // Without a resolving activity, the capture intent would find no camera app to start.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = camera.activityInfo.name = "com.android.camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Robolectric.setupContentProvider(AccountTest.Media.class, MediaStore.AUTHORITY);
        MainMapActivity map = logIn();
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(R.id.navProfile, 0);
        click(next(ProfileActivity.class).findViewById(R.id.fabEditUserProfile));
        EditProfileActivity edit = next(EditProfileActivity.class);
        // Waits until the profile has loaded into the form before editing it.
        waitFor("the form", () -> ((TextView) edit.findViewById(R.id.txtFirstName)).length() > 0);
        click(edit.findViewById(R.id.imgPictureUser));
        // The picture choice opens as a dialog fragment tagged "IBottomSheetsPicture".
        waitFor("the picture sheet", () -> edit.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture") != null);
        click(((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("IBottomSheetsPicture")).getDialog().findViewById(R.id.viewCamera));
        Intent[] capture = new Intent[1];
        waitFor("the camera", () -> (capture[0] = shadowOf(app).getNextStartedActivity()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(capture[0].getAction()));
        // No camera runs here, so a real 64 by 64 JPEG is written to the output URI the app asked
        // the camera to fill.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(((Uri) capture[0].getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // Then RESULT_OK is returned, as a camera app would.
        shadowOf(edit).receiveResult(capture[0], Activity.RESULT_OK, new Intent());
        click(edit.findViewById(R.id.fabSaveUserProfile));
        waitFor("the uploaded picture in the profile", () -> {
            // Passes only when the cached profile has a picture and the server's account record
            // contains it, which shows that the picture was uploaded.
            String picture = UserProfileManager.getUserProfile(app).toBlocking().first().getPicture();
            return picture != null && server.account(email).contains(picture);
        });
    }

    @Test
    public void theInstallReferrerGoesToTheCampaignTracking() {
        // The referrer is sent as a broadcast with the same action an install would use; the check
        // reads it back from the "gaInstallData" preferences.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=mail"));
        waitFor("the referrer", () -> "utm_source=mail".equals(
                app.getSharedPreferences("gaInstallData", Context.MODE_PRIVATE).getString("referrer", null)));
    }

    @Test
    public void aPromotionNotMarkedShownForAnOutageIsMarkedByTheAlarm() {
        logIn();
        Intent[] popUp = new Intent[1];
        // Logging in starts PromotionNotificationActivity for a new promotion; only the intent is
        // captured here, and the activity is built later, while the server is down.
        waitFor("a new promotion", () -> (popUp[0] = shadowOf(app).getNextStartedActivity()) != null
                && PromotionNotificationActivity.class.getName().equals(popUp[0].getComponent().getClassName()));
        String promotion = ((PromotionInfo) popUp[0].getSerializableExtra("com.teldania.nekso.passenger.intent.data.PROMOTION")).getId();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm[] alarm = new ShadowAlarmManager.ScheduledAlarm[1];
        // With the server down, marking the promotion shown fails. The wait then looks for an
        // alarm whose saved intent targets MarkReadAdvertisementAlarm.
        server.setDown(true);
        try {
            Robolectric.buildActivity(PromotionNotificationActivity.class, popUp[0]).setup();
            waitFor("the alarm", () -> (alarm[0] = alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                    && shadowOf(a.operation).getSavedIntent().getComponent() != null && MarkReadAdvertisementAlarm.class.getName()
                    .equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())).findFirst().orElse(null)) != null);
        } finally {
            // The server is always brought back, even if the wait fails, so later steps and tests
            // do not find it down.
            server.setDown(false);
        }
        // The promotion is still unread after the failed attempt.
        assertTrue(unread().contains(promotion));
        // Firing the alarm repeats the marking, this time against a working server.
        alarms.fireAlarm(alarm[0]);
        waitFor("the promotion marked shown", () -> !unread().contains(promotion));
    }

    private List<String> unread() {
        // An error yields an empty list, so a failing call reads as nothing unread rather than
        // throwing.
        return Constants.BUSINESS_DELEGATE.getPromotionsBI().getNewPromotions(SessionManager.getUserId(app), null)
                .onErrorReturn(none -> java.util.Collections.emptyList()).toBlocking().first().stream().map(PromotionInfo::getId).collect(java.util.stream.Collectors.toList());
    }

    /** The user starts the app and, on the map, goes to another app (Home). */
    private void leaveTheMap() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<MainMapActivity> map = nextController(MainMapActivity.class);
        // The host handles what the map asked for as it resumed (to stop any shortcut) before the user leaves.
        waitFor("the map's start", () -> true);
        // userLeaving marks this as the user leaving for another app, not a screen of this app
        // covering the map; then the map is paused and stopped.
        map.userLeaving().pause().stop();
    }

    /** The user drags the map until its centre is at the given point. */
    private void drag(MainMapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng))));
    }

    /** The floating shortcut, if it is on the screen. */
    private ImageView shortcut() {
        // Robolectric's window manager shadow lists the views added as windows; the first
        // ImageView among them is taken as the shortcut.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) if (view instanceof ImageView) return (ImageView) view;
        return null;
    }
}
