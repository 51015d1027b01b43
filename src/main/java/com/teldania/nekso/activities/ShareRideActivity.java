/*
 * Shows the screen shown after a ride is booked, where the user can share the ride or finish and
 * return to the main map. showAndFinish opens it and closes the caller. Back presses are ignored,
 * so the screen is left only through the finish button. Both buttons first pass the double-click
 * guard and then send a tracking event.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.passenger.R;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.views.IOngoingActivity;

public final class ShareRideActivity extends DefaultActivity implements View.OnClickListener, IOngoingActivity {
    @BindView(R.id.ratingBar) protected RatingBar ratingBar;

    // Activity Functions
    public static void showAndFinish(final DefaultActivity context) {
        // CLEAR_TOP removes activities above an existing instance; the calling activity is then
        // finished explicitly.
        context.startActivity((new Intent(context, ShareRideActivity.class))
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));

        context.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.teldania.nekso.R.layout.activity_share_ride);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any keyboard left open by the previous screen each time this one returns to the
        // foreground.
        hideKeyboard();
    }

    @Override
    public void onBackPressed() { }

    // Event Handlers
    @Override
    @OnClick({R.id.btnFinish, R.id.fabShare })
    public void onClick(final View view) {
        if(!isDoubleClick()) {
            switch(view.getId()) {
                case com.teldania.nekso.R.id.btnFinish:
                    sendGAEvent(com.teldania.nekso.R.string.ga_category_share_ride,
                            com.teldania.nekso.R.string.ga_event_tap, com.teldania.nekso.R.string.ga_label_finish);
                    // Opens the main map and closes this screen.
                    MainMapActivity.showAndFinish(this, true);
                    break;

                case com.teldania.nekso.R.id.fabShare: // Share activity...
                    sendGAEvent(com.teldania.nekso.R.string.ga_category_share_ride,
                            com.teldania.nekso.R.string.ga_event_tap, com.teldania.nekso.R.string.ga_label_share);
                    // Opens a share chooser with a subject, a message built from a format string,
                    // and a chooser title; the screen stays open afterwards.
                    Functions.launch.share(this, getString(com.teldania.nekso.R.string.share_subject),
                            getString(com.teldania.nekso.R.string.format_share_ride_message, "http://link.example/ride"),
                            getString(com.teldania.nekso.R.string.share_ride_action));
                    break;
            }
        }
    }

    // Override Functions
    @Override
    protected void setupReferences() {
        // Applies the shared rating-bar colouring; ratingBar must already be bound.
        setRatingBarColor(ratingBar);
    }
}
