package com.teldania.nekso.services;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import com.teldania.nekso.AppTest;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailableDriversActivity;
import com.teldania.nekso.activities.DriverDetailsActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.PreferencesActivity;
import com.teldania.nekso.activities.SearchPlaceActivity;
import com.teldania.nekso.activities.WhatsNewActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ActorStatus;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Parts that run beside the screens: the floating shortcut back to the app, the new features shown
 * after an update, and the passenger's position that the driver details publish.
 */
public class BackgroundTest extends AppTest {

    @Test
    public void leavingTheMapShowsTheShortcutThatReopensIt() {
        ShadowSettings.setCanDrawOverlays(true);
        leaveTheMap();
        ImageView[] shortcut = new ImageView[1];
        waitFor("the shortcut", () -> (shortcut[0] = shortcut()) != null);
        long now = SystemClock.uptimeMillis();
        shortcut[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        shortcut[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 40, 0));
        next(MainMapActivity.class);
        waitFor("the shortcut to go", () -> shortcut() == null);
    }

    @Test
    public void withoutOverlayPermissionLeavingOpensItsSetting() {
        leaveTheMap();
        Intent[] started = new Intent[1];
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
        next(MainMapActivity.class);
        click(whatsNew.findViewById(R.id.btnOk));
        assertTrue(whatsNew.isFinishing() && SessionManager.isNewFeatureViewed(app));
    }

    @Test
    public void theDriverDetailsPublishThePassengerAtThePickup() {
        MainMapActivity map = logIn();
        List<ActorLocation> published = new CopyOnWriteArrayList<>();
        rx.Subscription listener = MqttManager.connect(app).flatMap(mqtt -> mqtt.subscribe("loc/psg/#", ActorLocation.class))
                .subscribe(published::add, error -> { });
        TextView pickup = map.findViewById(R.id.txtPickupAddress);
        drag(map, LAT + 0.0003, LNG);
        waitFor("the pickup address", () -> pickup.getText().toString().contains("Avenida Universidad"));
        click(map.findViewById(R.id.btnSetPickup));
        next(SearchPlaceActivity.class).onBackPressed();
        TextView dropoff = map.findViewById(R.id.txtDropoffAddress);
        drag(map, 10.4996, -66.8867);
        waitFor("the drop-off address", () -> dropoff.getText().toString().contains("Avenida Casanova"));
        click(map.findViewById(R.id.btnSetDropoff));
        PreferencesActivity preferences = next(PreferencesActivity.class);
        waitFor("the estimate", () -> ((TextView) preferences.findViewById(R.id.lblEstimatedCost)).length() > 0);
        click(preferences.findViewById(R.id.viewChooseDriver));
        click(preferences.findViewById(R.id.btnRequestRide));
        AvailableDriversActivity drivers = next(AvailableDriversActivity.class);
        View[] driver = new View[1];
        waitFor("a driver of a taxi line", () -> {
            View list = drivers.findViewById(R.id.rvControllers);
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            return (driver[0] = list.findViewById(R.id.viewDriver)) != null;
        });
        assertTrue(published.isEmpty());
        click(driver[0]);
        next(DriverDetailsActivity.class);
        waitFor("the passenger's position", () -> published.stream().anyMatch(location ->
                location.getStatus() == ActorStatus.REQUESTING && SessionManager.getUserId(app).equals(location.getId())));
        listener.unsubscribe();
    }

    /** The user starts the app and, on the map, goes to another app (Home). */
    private void leaveTheMap() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<MainMapActivity> map = nextController(MainMapActivity.class);
        // The host handles what the map asked for as it resumed (to stop any shortcut) before the user leaves.
        waitFor("the map's start", () -> true);
        map.userLeaving().pause().stop();
    }

    /** The user drags the map until its centre is at the given point. */
    private void drag(MainMapActivity map, double lat, double lng) {
        ((MapView) map.findViewById(R.id.mapView)).getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng))));
    }

    /** The floating shortcut, if it is on the screen. */
    private ImageView shortcut() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) if (view instanceof ImageView) return (ImageView) view;
        return null;
    }
}
