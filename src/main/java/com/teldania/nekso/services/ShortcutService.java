package com.teldania.nekso.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.LauncherActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IShorcutActivity;

public final class ShortcutService extends Service implements View.OnTouchListener {

    /**
     * Extra key carrying the class name of the activity that started the shortcut, reopened when
     * it is clicked.
     */
    private static final String DATA_INTENT_ACTIVITY = "com.teldania.nekso.passenger.intent.data.ACTIVITY";

    private WindowManager mWindowManager;

    private ImageView mViewShortcut;
    /**
     * The floating shortcut. FLAG_NOT_FOCUSABLE keeps key input with the app underneath. x and y
     * are reset from the stored position on each start.
     */
    private WindowManager.LayoutParams paramsShortcutLayout = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);

    private View mViewRemoveShortcut;
    private ImageView mBtnRemove;
    /**
     * Full-width remove bar at the top of the screen, shown only while the shortcut is dragged.
     */
    private WindowManager.LayoutParams paramsRemoveShortcutLayout = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);

    /**
     * Static, so it is shared by every instance; it is set on each ACTION_DOWN to time a click.
     */
    private static long mLastClickTime = 0L;
    private int initialX;
    private int initialY;
    private float initialTouchX;
    private float initialTouchY;
    private Class mActivityClass;
    /**
     * -1 means no event yet. It is read on ACTION_UP to tell a drag from a tap.
     */
    private int mLastMotionEvent = -1;

    /**
     * On M and above without overlay permission, this only opens the settings screen and does not
     * start the service, so callers must call it again once permission is granted. Activities not
     * implementing IShorcutActivity never start it.
     */
    public static void startService(@NonNull DefaultActivity activity) {
        // Checks if the app has the Manifest#permission#SYSTEM_ALERT_WINDOW permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            // Opens the overlay permission screen in Settings to allow you to enable
            // the Apps Manifest#permission#SYSTEM_ALERT_WINDOW permission
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        } else if (activity instanceof IShorcutActivity) {
            activity.startService(new Intent(activity.getApplicationContext(), ShortcutService.class)
                    .putExtra(DATA_INTENT_ACTIVITY, activity.getClass().getName()));
        }
    }

    public static void stopService(@NonNull Context context) {
        context.stopService(new Intent(context.getApplicationContext(), ShortcutService.class));
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A missing or unknown class name throws here. Catching Throwable falls back to
            // LauncherActivity, so the trace in finally always has a non-null class.
            mActivityClass = Class.forName(intent.getStringExtra(DATA_INTENT_ACTIVITY));
        } catch (Throwable e) {
            mActivityClass = LauncherActivity.class;
        } finally {
            Trace.trace(ShortcutService.this, "onStartCommand(" + mActivityClass.getName() + ")...");
        }

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // A repeated start replaces the overlays added by the previous one.
        if (mViewShortcut != null) {
            mWindowManager.removeView(mViewShortcut);
            mWindowManager.removeView(mViewRemoveShortcut);
        }

        // Get the shortcut position
        Pair<Integer, Integer> position = SessionManager.getShortcutPosition(getApplicationContext());

        // Set the location of the shortcut
        paramsShortcutLayout.gravity = Gravity.TOP | Gravity.LEFT;
        paramsShortcutLayout.x = position.first;
        paramsShortcutLayout.y = position.second;

        //Initialize Shortcut visibility
        mViewShortcut = new ImageView(ShortcutService.this);
        mViewShortcut.setImageResource(R.drawable.ic_shortcut);
        mViewShortcut.setOnTouchListener(ShortcutService.this);
        mViewShortcut.setVisibility(View.INVISIBLE);
        // The shortcut stays hidden for the first 500 ms after it is added, then appears. The
        // Handler binds to the main looper, where onStartCommand runs.
        new Handler().postDelayed(() -> mViewShortcut.setVisibility(View.VISIBLE), 500L);
        mWindowManager.addView(mViewShortcut, paramsShortcutLayout);

        paramsRemoveShortcutLayout.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // With a null root, the XML root's layout params are dropped; paramsRemoveShortcutLayout
        // decides the size instead.
        mViewRemoveShortcut = LayoutInflater.from(ShortcutService.this).inflate(R.layout.view_remove_shortcut, null);
        mBtnRemove = (ImageView) mViewRemoveShortcut.findViewById(R.id.btnRemove);
        mViewRemoveShortcut.setVisibility(View.INVISIBLE);
        mWindowManager.addView(mViewRemoveShortcut, paramsRemoveShortcutLayout);

        // Not restarted after the process is killed; startService must be called again.
        return START_NOT_STICKY;
    }

    /*Remove the shortcut view onDestroy*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The views exist only after onStartCommand. Both views are added together, so both are
        // removed together.
        if (mViewShortcut != null && mWindowManager != null) {
            mWindowManager.removeView(mViewShortcut);
            mWindowManager.removeView(mViewRemoveShortcut);
        }
    }

    /*Handles clicking, dragging and removing the shortcut*/
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action performed when user touches the shortcut
            case MotionEvent.ACTION_DOWN:
                // Remember the initial position.
                initialX = paramsShortcutLayout.x;
                initialY = paramsShortcutLayout.y;
                // Get the touch location
                initialTouchX = event.getRawX();
                initialTouchY = event.getRawY();
                // Set the shortcut on Drag
                mViewShortcut.setImageResource(R.drawable.ic_shortcut_ongoing);

                /* start record last time when click */
                mLastClickTime = SystemClock.elapsedRealtime();

                break;
            // Action performed when user releases the shortcut
            case MotionEvent.ACTION_UP:
                // Check user click the shortcut
                if ((paramsShortcutLayout.x == initialX) && (paramsShortcutLayout.y == initialY)
                        && ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000)) {
                    // Start Activity on shortcut clicked
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The parent stack comes from the manifest's parent activity declarations,
                        // so Back leads through those parents.
                        startActivities(
                                TaskStackBuilder.create(getApplicationContext())
                                        //Add a new Intent to the task stack. The most recently added Intents will
                                        // correspond to the front of the activity stack. This insertion order
                                        // corresponds to navigation from the top of the stack down.
                                        .addNextIntentWithParentStack(new Intent(getApplicationContext(), mActivityClass)
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP))
                                        .getIntents());
                    } else
                        startActivity(new Intent(getApplicationContext(), mActivityClass)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        );
                    //Stop the touch listner after click userd touches the floating view shortcut.
                    mViewShortcut.setOnTouchListener(null);
                }
                // Remove the shortcut when it is dropped over the remove button.
                if (paramsShortcutLayout.y <= mViewRemoveShortcut.getHeight() //If the shortcut is on the top
                        && ((paramsShortcutLayout.x + mViewShortcut.getWidth()) > (mWindowManager.getDefaultDisplay().getWidth() / 2 - mBtnRemove.getWidth() / 2))
                        && (paramsShortcutLayout.x < (mWindowManager.getDefaultDisplay().getWidth() / 2 + mBtnRemove.getWidth() / 2))) {
                    mViewRemoveShortcut.setVisibility(View.INVISIBLE);
                    // Clearing the stored position makes the next start use the default position
                    // from SessionManager.
                    SessionManager.removeShortcutPosition(ShortcutService.this);
                    stopService(ShortcutService.this);
                }
                mViewRemoveShortcut.setVisibility(View.INVISIBLE);
                //Set shortcut on idle.
                mViewShortcut.setImageResource(R.drawable.ic_shortcut);
                // Reports the release as consumed only when a drag preceded it. Returning here
                // skips the update below, so mLastMotionEvent keeps the previous action until the
                // next ACTION_DOWN.
                return mLastMotionEvent == MotionEvent.ACTION_MOVE;
            // Drag the shortcut across the screen.
            case MotionEvent.ACTION_MOVE:
                mViewRemoveShortcut.setVisibility(View.VISIBLE);
                //Calculate the X and Y coordinates,
                // on dragging view.
                paramsShortcutLayout.x = initialX + (int) (event.getRawX() - initialTouchX);
                paramsShortcutLayout.y = initialY + (int) (event.getRawY() - initialTouchY);
                // Red while the shortcut is over the drop zone, using the same test as ACTION_UP.
                mBtnRemove.setBackgroundResource(
                        (paramsShortcutLayout.y <= mViewRemoveShortcut.getHeight() //If the shortcut is on the top
                                && ((paramsShortcutLayout.x + mViewShortcut.getWidth()) > (mWindowManager.getDefaultDisplay().getWidth() / 2 - mBtnRemove.getWidth() / 2))
                                && (paramsShortcutLayout.x < (mWindowManager.getDefaultDisplay().getWidth() / 2 + mBtnRemove.getWidth() / 2)))
                                ? R.drawable.circle_red_translucent : R.drawable.circle_gradient_dark_overlay);
                // Set new shortcut position
                mWindowManager.updateViewLayout(mViewShortcut, paramsShortcutLayout);
                // Save the last shorcut position
                SessionManager.storeShortcutPosition(getApplicationContext(), paramsShortcutLayout.x, paramsShortcutLayout.y);
                break;
        }
        mLastMotionEvent = event.getAction();
        return false;
    }

}
