package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.teldania.nekso.AppTest;
import com.teldania.nekso.managers.SessionManager;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user's steps on the screens: taps, dialog answers, swipes, and results handed back.
 */
abstract class ScreenTest extends AppTest {

    protected MainMapActivity map;

    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** The next screen that the app starts, kept to be stopped and resumed around the ones it starts. */
    protected <T extends Activity> T screen(Class<T> type) {
        ActivityController<T> screen = nextController(type);
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Hands the answer of a finished screen back to the one that started it, which comes back to front. */
    protected void answer(Activity caller, Activity callee) {
        waitFor(callee.getClass().getSimpleName() + " done", callee::isFinishing);
        ActivityController<? extends Activity> screen = screens.get(caller);
        screen.pause().stop();
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        screen.restart().resume();
        waitFor("result taken", () -> true);
    }

    /** The intent of the next screen that the app starts, without building it. */
    protected Intent started(Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && type.getName().equals(intent.getComponent().getClassName())) started[0] = intent;
            return started[0] != null;
        });
        return started[0];
    }

    /** Types a text into a field, and lets the screen take it in before the next step. */
    protected void type(Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
        waitFor("text taken", () -> true);
    }

    /** Taps an item of the screen's options menu, past the app's double-tap guard. */
    protected void menu(Activity activity, int item) {
        click(new View(activity)); // a tap on nothing, which moves the clock on as click does
        shadowOf(activity).clickMenuItem(item);
    }

    protected void confirm(int button) {
        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        waitFor("dialog closed", () -> !dialog.isShowing());
    }

    protected static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    protected static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Logs a new user in and keeps the map and the user's id. */
    protected String user() {
        map = logIn();
        return SessionManager.getUserId(app);
    }
}
