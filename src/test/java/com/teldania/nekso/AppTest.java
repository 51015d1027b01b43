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
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.design.widget.NavigationView;

import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.activities.LoginActivity;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.activities.NeedLoginActivity;

import com.google.android.gms.gcm.GcmListenerService;
import com.teldania.nekso.mqtt.MqttManager;
import com.teldania.nekso.push.PushNotificationService;
import com.teldania.nekso.server.LocalServer;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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
    /** The map that {@link #logIn()} returns, for the test to pause and resume it as Android would. */
    protected ActivityController<MainMapActivity> mapScreen;
    /** The account that {@link #logIn()} creates. */
    protected String email, phone, password = "secret1";
    private static long clickTime;
    /** The position that the device gives, and when it last gave it. */
    private double[] fix;
    private long fixTime;
    private final List<ServiceController<? extends Service>> running = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUpHost() throws Exception {
        newProcess();
        try {
            server = LocalServer.start();
        } catch (IllegalStateException e) {
            // The server that the README's command started is already listening.
        }
        if (server != null) server.setStepMillis(Long.getLong("nekso.server.step", 5000)); // its default again
        app = RuntimeEnvironment.getApplication();
        // Android hands broadcasts to the receivers that the manifest declares; Robolectric, reading
        // the linked resources only, registers none of them.
        for (android.content.pm.ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_RECEIVERS).receivers) {
            List<android.content.IntentFilter> filters = shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(new ComponentName(app, receiver.name));
            android.content.BroadcastReceiver instance = (android.content.BroadcastReceiver) Class.forName(receiver.name).newInstance();
            for (android.content.IntentFilter filter : filters.isEmpty() ? List.of(new android.content.IntentFilter()) : filters)
                app.registerReceiver(instance, filter);
        }
        // A crash ends the app's process on a device, not the test run: its trace is printed instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        ShadowApplication host = shadowOf(app);
        host.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setLocation(LAT, LNG);
        // Frames come only as waitFor moves the clock on: an endless animation (the login
        // screens' background) would otherwise keep idle() from returning.
        ShadowChoreographer.setPaused(true);
        bind(Robolectric.setupService(MqttService.class));
    }

    /**
     * Each test starts as a new process would: Robolectric renews the application but keeps the
     * static state of the app's and libraries' classes from the tests before.
     */
    private static void newProcess() throws ReflectiveOperationException {
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        set(android.support.v4.content.LocalBroadcastManager.class, "mInstance", null);
        set(NeksoApplication.class, "mCurrentToken", null);
        set(MqttManager.class, "CLIENT", null);
        set(MqttManager.class, "CALLBACK_MANAGER", null);
        set(MqttManager.class, "STATUS", Enum.valueOf((Class) Class.forName(MqttManager.class.getName() + "$Status"), "DISCONNECTED"));
        set(com.teldania.nekso.activities.DefaultActivity.class, "mLastClickTime", 0L);
        set(com.teldania.nekso.utils.GeocodingHelper.class, "mDefaultGeolocation", null);
        for (Class<?> service : new Class<?>[]{com.teldania.nekso.services.OngoingService.class,
                com.teldania.nekso.services.RideMatchingService.class, com.teldania.nekso.services.UploadImageService.class})
            set(service, "mServiceStatus", "com.teldania.nekso.passenger.intent.action.STOP_SERVICE");
        set(com.teldania.nekso.services.RideMatchingService.class, "mRideRequest", null);
        set(com.teldania.nekso.services.RideMatchingService.class, "mWaitPublishSubject", null);
        set(com.teldania.nekso.services.RideMatchingService.class, "mPreferredMode", false);
    }

    /** Sets a static field (the value of an AtomicReference one). */
    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        if (field.getType() == java.util.concurrent.atomic.AtomicReference.class) ((java.util.concurrent.atomic.AtomicReference<Object>) field.get(null)).set(value);
        else field.set(null, value);
    }

    /** The device gives no more fixes (its last known one stays). */
    protected void loseLocation() {
        fix = null;
    }

    /** A fix from GPS and the network, as the device would give it (again each second in waitFor). */
    protected void setLocation(double lat, double lng) {
        fix = new double[]{lat, lng};
        fixTime = System.currentTimeMillis();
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
        // Per intent: the plain setter is one default for every bindService call.
        Intent intent = new Intent(app, service.getClass());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /**
     * Runs the main looper, and the services the app starts, until the condition holds.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            startServices();
            if (fix != null && System.currentTimeMillis() - fixTime > 1000) setLocation(fix[0], fix[1]);
            if (condition.getAsBoolean()) return;
            assertTrue("waited for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a dialog showing the text, and returns it. */
    protected AlertDialog dialog(String text) {
        waitFor("dialog with " + text, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected AlertDialog dialog(int text) {
        return dialog(app.getString(text));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private void startServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                if (type == MqttService.class) continue;
                // Robolectric lists bindService's intents with the started ones: binding to a running service starts nothing.
                if (intent.getExtras() == null && intent.getAction() == null && running.stream().anyMatch(s -> s.get().getClass() == type)) continue;
                ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
                bind(service.get());
                running.add(service);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // Services stopped by the app or by themselves are destroyed, as Android would.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            String name = intent.getComponent().getClassName();
            running.removeIf(service -> service.get().getClass().getName().equals(name) && service.destroy() != null);
        }
        running.removeIf(service -> shadowOf(service.get()).isStoppedBySelf() && service.destroy() != null);
    }

    @After
    public void stopServices() {
        // The screens go with the process too: their timers (ride polls) would act on the next test's session.
        screens.forEach(ActivityController::close);
        running.forEach(ServiceController::destroy);
        // The app's process ends with the test, and its MQTT connection with it: the next test's
        // app must not find the connection kept in MqttManager's statics.
        boolean[] closed = new boolean[1];
        MqttManager.disconnect().subscribe(done -> closed[0] = true, error -> closed[0] = true);
        waitFor("MQTT to disconnect", () -> closed[0]);
    }

    /** Hands the pushes that the server has sent since the last call to the app, as GCM would. */
    protected void deliverPushes() {
        for (Map<String, String> push : server.takePushes()) {
            Intent intent = new Intent(GcmListenerService.ACTION_RECEIVE).setClass(app, PushNotificationService.class);
            push.forEach((key, value) -> intent.putExtra(key, value));
            app.startService(intent.putExtra("from", "gcm"));
            // GCM hands the messages over one after the other, not each to a service of its own at once
            waitFor("the push handled", () -> running.stream().noneMatch(s -> s.get() instanceof PushNotificationService));
        }
    }

    /** The next activity that the app starts, created and resumed. */
    protected <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** The next activity that the app starts, created and resumed, with its controller. */
    protected <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName()))
                started[0] = intent;
            return started[0] != null;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // its first frame
        return controller;
    }

    /**
     * Taps a view a second after the last tap, so the app's double-tap guard (one second, on the
     * clock that Robolectric holds still) lets it through, on the screen drawn by then (a view not
     * yet attached would keep ButterKnife's guard shut), then runs the looper once, so that
     * ButterKnife's guard (until its next looper task) opens again.
     */
    protected void click(View view) {
        clickTime = Math.max(clickTime, SystemClock.elapsedRealtime()) + 1000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(clickTime - SystemClock.elapsedRealtime()));
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's swipe on a row, as the list's ItemTouchHelper receives it. */
    protected void swipe(RecyclerView list, int position) {
        try {
            ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
            Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(row(list, position), ItemTouchHelper.LEFT);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Starts the app as a new user, creates a fresh account on the server (in {@link #email} /
     * {@link #password}) and logs in with it through the side menu's "Log in", NeedLoginActivity and
     * LoginActivity; returns the map, back in front and logged in.
     */
    protected MainMapActivity logIn() {
        return logIn(user -> { });
    }

    /** {@link #logIn()}, handing the new account's id to {@code before} just before logging in. */
    protected MainMapActivity logIn(java.util.function.Consumer<String> before) {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ActivityController<MainMapActivity> map = nextController(MainMapActivity.class);
        // As a user would, the side menu is opened once the map shows where it is.
        TextView pickup = map.get().findViewById(R.id.txtPickupAddress);
        waitFor("the map's address", () -> pickup.length() > 0 && !pickup.getText().toString().equals(app.getString(R.string.lbl_main_map_getting_address)));
        email = "ana" + System.nanoTime() + "@example.com";
        // As the sign-up sends it: country code, then the number without its leading 0.
        phone = "58414" + (1000000 + (System.nanoTime() & 0xfffff));
        if (server != null) {
            before.accept(server.createAccount("Ana", "Pérez", email, password, phone));
        } else { // the passenger that the README's server command created
            email = System.getProperty("nekso.user");
            password = System.getProperty("nekso.password");
        }
        click(((NavigationView) map.get().findViewById(R.id.nvSideMenu)).getHeaderView(0).findViewById(R.id.lblLogin));
        map.pause().stop();
        ActivityController<NeedLoginActivity> needLogin = nextController(NeedLoginActivity.class);
        click(needLogin.get().findViewById(R.id.btnLogin));
        needLogin.pause().stop();
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.txtUserName)).setText(email);
        ((TextView) login.findViewById(R.id.txtPassword)).setText(password);
        click(login.findViewById(R.id.btnLogin));
        waitFor("log-in", login::isFinishing);
        needLogin.restart().resume();
        assertTrue("NeedLoginActivity closes once logged in", needLogin.get().isFinishing());
        mapScreen = map;
        return map.restart().resume().get();
    }
}
