/*
 * Base activity for the support screen. It shows activity_support, enables up navigation and fills
 * the app version label during setupReferences. Each of three buttons opens an in-app web page,
 * and the home item finishes the activity.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.utils.Functions;

public abstract class DefaultSupportActivity extends DefaultActivity implements View.OnClickListener {

    @BindView(R.id.lblUserId)
    protected TextView lblUserId;
    @BindView(R.id.lblAppVersion)
    protected TextView lblAppVersion;

    // region Navigate

    public static void show(DefaultActivity activity) {
        // Starts the concrete SupportActivity subclass.
        activity.startActivity(new Intent(activity, SupportActivity.class));
    }

    // endregion

    // region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
    }

    // endregion

    // region Options menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumed = true;
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
                break;
        }
        return consumed;
    }

    // endregion

    // region Initialize

    @Override
    protected void setupReferences() {
        super.setDisplayHomeAsUpEnabled(true);
        // The version text is a fixed literal inserted into the lbl_support_app_version format.
        lblAppVersion.setText(String.format(getString(R.string.lbl_support_app_version), "1.20.9"));
    }

    // endregion

    // region Data

    @OnClick({R.id.btnFeedback, R.id.btnTutorial, R.id.btnHelp})
    @Override
    public void onClick(View v) {
        // A tap that isDoubleClick reports as repeated is dropped before the keyboard is hidden or
        // any page opens.
        if (isDoubleClick())
            return;

        hideKeyboard();
        switch (v.getId()) {
            case R.id.btnFeedback:
                sendGAEvent(R.string.ga_category_support_menu, R.string.ga_event_tap, R.string.ga_label_send_feedback);
                WebBrowserActivity.show(this, R.string.activity_title_feedback, "https://app.example/help/contacto/");
                break;
            case R.id.btnTutorial:
                sendGAEvent(R.string.ga_category_support_menu, R.string.ga_event_tap, R.string.ga_label_tutorial);
                // The tutorial address depends on Functions.isPassengerFlavor, and the page title
                // is the application name.
                WebBrowserActivity.show(this, R.string.application_name, Functions.isPassengerFlavor()
                        ? "https://app.example/help/tutorial-pasajero/"
                        : "https://app.example/help/tutorial-conductor/");
                break;
            case R.id.btnHelp:
                sendGAEvent(R.string.ga_category_support_menu, R.string.ga_event_tap, R.string.ga_label_help);
                WebBrowserActivity.show(this, R.string.activity_title_help, "https://app.example/help/");
                break;
        }
    }

    // endregion
}
