package com.teldania.nekso.views;

/**
 * The two sources offered by the picture bottom sheet.
 */
public interface IBottomSheetsPicture {
    void showCapturePicture();

    void pickGalleryPicture();
}
