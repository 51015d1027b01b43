package com.teldania.nekso.business;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to download and upload image resources.
 */
public interface ImageBI extends UploadImageBI {
    /**
     * Image sizes defined in the nekso server.
     */
    enum Size {
        /**
         * Constants are declared from smallest to largest (135, 200, 270, 360). Reordering them
         * changes ordinal() and compareTo(), so any code that compares sizes by enum order would
         * break.
         */
        SMALL("135x135"),
        /**
         * Every value is square: width and height repeat the same number.
         */
        MEDIUM("200x200"),
        NORMAL("270x270"),
        BIG("360x360");

        /**
         * Set only by the constructor and returned unchanged by get().
         */
        private String size;

        /**
         * The string is kept exactly as written because get() hands it on as is; changing its
         * "WxH" format changes every size value the enum supplies.
         */
        Size(String size) {
            this.size = size;
        }

        /**
         * Returns the raw size string, e.g. MEDIUM.get() gives "200x200" and BIG.get() gives
         * "360x360".
         */
        public String get() {
            return size;
        }
    }
    /**
     * Retrieves an asynchronously image from the nekso server or other source given the url.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     *
     * @return the Bitmap downloaded from the given url.
     */
    Observable<Bitmap> download(Context context, String url);

    /**
     * Retrieves an asynchronously image from the nekso server or other source given the url and
     * populates the given image view.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     * @param imageView the image view to populate.
     *
     * @return True value is emitted if the download was successful, False otherwise.
     */
    Observable<Boolean> download(Context context, String url, ImageView imageView);

    /**
     * Retrieves an asynchronously image from the nekso server or other source given the url and
     * populates the given image view.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     * @param imageView the image view to populate.
     * @param animated whether the image view is populated with an animation.
     *
     * @return True value is emitted if the download was successful, False otherwise.
     */
    Observable<Boolean> download(Context context, String url, ImageView imageView, boolean animated);

    /**
     * Retrieves an asynchronously image from the nekso server or other source given the url of the
     * image and the min Image size(e.g. 140x140) to download.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     * @param size the min image size of the image to download.
     *
     * @return the Bitmap downloaded from the given url with the specified size.
     */
    Observable<Bitmap> download(Context context, String url, ImageBI.Size size);

    /**
     * Retrieves an asynchronously round image from the nekso server or other source given the url
     * and populates the given image view with an image of the specified size.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     * @param size the size of the image to use.
     * @param imageView the image view to populate.
     *
     * @return True value is emitted if the download was successful, False otherwise.
     */
    Observable<Boolean> downloadCircle(Context context, String url, ImageBI.Size size,
                                       ImageView imageView, boolean notifyError);

    /**
     * Retrieves an asynchronously round image from the nekso server or other source given the url of
     * the image and the min Image size(e.g. 140x140) to download.
     *
     * @param context context used to download the images.
     * @param url the url of the round image to download.
     * @param size the min image size of the image to download.
     *
     * @return the Bitmap downloaded from the given url with the specified size.
     */
    Observable<Bitmap> downloadCircle(Context context, String url, ImageBI.Size size);

    /**
     * Retrieves an asynchronously round image from the nekso server or other source given the url
     * and populates the given image view with an image of the specified size.
     *
     * @param context context used to download the images.
     * @param url the url of the image to download.
     * @param size the size of the image to use.
     * @param imageView the image view to populate.
     *
     * @return True value is emitted if the download was successful, False otherwise.
     */
    Observable<Boolean> downloadRounded(Context context, String url, ImageBI.Size size,
                                    ImageView imageView, boolean notifyError);

    /**
     * Cleans the image storage folder. This method must be called preferently in a background thread.
     */
    void clearCache(Context context);
}
