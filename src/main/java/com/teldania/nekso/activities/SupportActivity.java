package com.teldania.nekso.activities;

import android.view.View;

import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.RxHelper;

import rx.Notification;
import rx.Observable;

public final class SupportActivity extends DefaultSupportActivity implements View.OnClickListener {

    @Override
    @OnClick(R.id.btnDirectory)
    public void onClick(View view) {
        // Double taps are ignored; other views go to the superclass.
        if (view.getId() == R.id.btnDirectory && !isDoubleClick()) {
            hideKeyboard();
            sendGAEvent(R.string.ga_category_support_menu, R.string.ga_event_tap, R.string.ga_label_directory);
            // materialize turns a lookup error into a notification, so the directory still opens,
            // without a location; first keeps the completion after a location from opening it again.
            final Observable<Notification<Geolocation>> oDirectory = getAppContext().getGeocodingHelper().getLastCurrentLocation().materialize().first();
            addSubscription(oDirectory.subscribe(res -> {
                if (res.isOnNext()) {
                    DirectoryActivity.show(this, res.getValue());
                } else {
                    DirectoryActivity.show(this);
                }
            }, RxHelper.onFail(this)));
        } else {
            super.onClick(view);
        }
    }
}
