/*
 * Bottom-sheet dialog that offers the camera or the photo gallery as the picture source and passes
 * the choice to a callback given at creation. Tapping either option first dismisses the sheet and
 * then calls the matching callback method.
 */
package com.teldania.nekso.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.views.IBottomSheetsPicture;

public final class PictureDialogFragment extends BottomChooseDialogFragment implements View.OnClickListener {

    @BindView(R.id.imgCamera)
    protected ImageView imgCamera;
    @BindView(R.id.lblCamera)
    protected TextView lblCamera;
    @BindView(R.id.imgGallery)
    protected ImageView imgGallery;
    @BindView(R.id.lblGallery)
    protected TextView lblGallery;
    private IBottomSheetsPicture iBottomSheetsPicture;

    static PictureDialogFragment newInstance(IBottomSheetsPicture iBottomSheetsPicture) {
        final PictureDialogFragment fragment = new PictureDialogFragment();
        // The callback is kept in a plain field, not in the arguments bundle, so an instance the
        // system recreates through the empty constructor has none; onClick checks for that.
        fragment.iBottomSheetsPicture = iBottomSheetsPicture;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflate(inflater, R.layout.fragment_choose_picture, container);
    }

    @Override
    @OnClick({R.id.viewCamera, R.id.viewPhotoGallery})
    public void onClick(View v) {
        // The sheet closes on every tap, even when no callback is set.
        dismiss();

        if (iBottomSheetsPicture != null)
            switch (v.getId()) {
                case R.id.viewCamera:
                    iBottomSheetsPicture.showCapturePicture();
                    break;
                case R.id.viewPhotoGallery:
                    iBottomSheetsPicture.pickGalleryPicture();
                    break;
            }
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the callback interface's simple name as the fragment tag.
        this.show(fragmentManager, IBottomSheetsPicture.class.getSimpleName());
    }
}
