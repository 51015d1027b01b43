/*
 * Shows the user profile with a tab strip, and its main action opens the profile editor. While the
 * image upload service is running, it blanks the profile picture on resume and reloads it each
 * time an image-refresh broadcast arrives.
 */
package com.teldania.nekso.fragments;

import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.activities.EditProfileActivity;
import com.teldania.nekso.services.UploadImageService;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.rx.android.content.ContentObservable;

import rx.schedulers.Schedulers;

public final class UserProfileViewFragment extends DefaultUserProfileViewFragment implements View.OnClickListener {

    @BindView(com.teldania.nekso.R.id.tabsUser)
    protected TabLayout tabsUser;

    @Override
    public void onResume() {
        super.onResume();

        // This only applies while an upload is in progress; the bitmap is cleared before the
        // refreshed picture is downloaded.
        if (UploadImageService.isStarted()) {
            imgPictureUser.setImageBitmap(null);

            // Reload the profile picture once the upload service broadcasts that images changed
            RxHelper.unsubscribeIfNotNull(mSubscription);
            // Any earlier subscription is dropped first so repeated resumes do not stack
            // receivers. Each received intent then triggers one download of the user's current
            // picture into imgPictureUser.
            mSubscription = ContentObservable.fromBroadcast(mActivity, new IntentFilter("com.teldania.nekso.passenger.intent.data.REFRESH_IMAGES"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .flatMap(intent -> Constants.BUSINESS_DELEGATE.getImageBI().download(getActivity(), mActivity.getUserProfile().getPicture(), imgPictureUser, true))
                    .subscribe(RxHelper.onFailEmpty(mActivity));
        }
    }

    @Override
    public void onMainEvent(int viewId) {
        // viewId is ignored, so every main event opens EditProfileActivity with the profile held
        // by the activity.
        EditProfileActivity.show(mActivity, mActivity.getUserProfile());
    }

}
