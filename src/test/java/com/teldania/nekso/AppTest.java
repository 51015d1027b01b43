package com.teldania.nekso;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import com.teldania.nekso.server.LocalServer;

import org.eclipse.paho.android.service.MqttService;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app from its start: Robolectric does the host's part as Android
 * would (permissions granted, location fixes, declared services started and bound, the activities
 * that the app starts created), against the local server.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    /** Plaza Bolívar, in the local server's place list. */
    protected static final double LAT = 10.5061, LNG = -66.9146;

    protected static LocalServer server;
    protected Application app;

    @Before
    public void setUpHost() {
        try {
            server = LocalServer.start();
        } catch (IllegalStateException e) {
            // The server that the README's command started is already listening.
        }
        app = RuntimeEnvironment.getApplication();
        ShadowApplication host = shadowOf(app);
        host.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setLocation(LAT, LNG);
        bind(Robolectric.setupService(MqttService.class));
    }

    /** A fix from GPS and the network, as the device would give it. */
    protected void setLocation(double lat, double lng) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(manager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setAccuracy(5);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(location);
        }
    }

    /** Makes bindService reach the given running service. */
    protected void bind(Service service) {
        IBinder binder = service.onBind(new Intent(app, service.getClass()));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service.getClass()), binder);
    }

    /**
     * Runs the main looper, and the services the app starts, until the condition holds.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            startServices();
            if (condition.getAsBoolean()) return;
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                if (type == MqttService.class) continue;
                Service service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
                bind(service);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity that the app starts, created and resumed. */
    protected <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()))
                started[0] = intent;
            return started[0] != null;
        });
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }
}
