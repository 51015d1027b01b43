/*
 * Shows a what's-new screen that can be left only through its OK button, because back presses are
 * ignored. The button records in SessionManager that the new features were viewed, sets RESULT_OK
 * and finishes. Callers that need to react to this open the screen with showForResult.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;

public final class WhatsNewActivity extends DefaultActivity implements View.OnClickListener {

    /**
     * Request code used by showForResult, for the caller to match against in its result handling.
     */
    public static final int REQUEST_NEW_FEATURES = 379;


    public static void show(@NonNull final DefaultActivity activity) {

        activity.startActivity(new Intent(activity, WhatsNewActivity.class));
    }

    public static void showForResult(final DefaultActivity activity) {

        activity.startActivityForResult(new Intent(activity, WhatsNewActivity.class), REQUEST_NEW_FEATURES);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new);
    }

    @Override
    public
    void onBackPressed() {

    }

    @Override
    protected final void setupReferences() {

        setGpsNeeded(false);
    }

    @OnClick(R.id.btnOk)
    @Override
    public final void onClick(final View view) {

        // A click that isDoubleClick flags is ignored, so the flag is saved and finish is called
        // only once for a double tap.
        if (isDoubleClick())
            return;

        SessionManager.setNewFeatureViewed(this, true);
        setResult(Activity.RESULT_OK);
        finish();
    }

}
