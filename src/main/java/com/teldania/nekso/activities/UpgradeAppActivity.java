/*
 * Shows a screen asking the user to update the app. The caller is finished when the screen opens
 * and back is ignored. The update button logs an analytics event, opens Google Play and closes the
 * screen.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.utils.ServicesHelper;

public final class UpgradeAppActivity extends DefaultActivity implements View.OnClickListener {
    public static void showAndFinish(@NonNull DefaultActivity callingActivity) {
        Intent intent = new Intent(callingActivity, UpgradeAppActivity.class);
        callingActivity.startActivity(intent);
        // Finishing the caller removes it from the back stack, so it cannot be returned to from
        // here.
        callingActivity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_app);
    }

    @Override
    public void onBackPressed() {
        // disabled
    }

    @Override
    protected void setupReferences() {

    }

    @Override
    @OnClick(R.id.btnUpdate)
    public void onClick(View v) {
        // Ignores taps that isDoubleClick reports as repeats, so a repeat does not log the event
        // or open the store again.
        if (isDoubleClick()) return;

        sendGAEvent(R.string.ga_category_update, R.string.ga_event_tap
                , R.string.ga_label_update_mandatory);

        ServicesHelper.goToGooglePlay(this);
        finish();
    }
}
