/*
 * Pairs an Android Bitmap with the id, type, user id and path kept by Image. The bitmap field is
 * transient, so Java serialization writes only the Image fields, and a deserialized instance
 * returns null from getImage until a bitmap is set again. The nested Builder gathers the five
 * values and passes them to the full constructor.
 */
package com.teldania.nekso.models;

import android.graphics.Bitmap;

/**
 * Android Bitmap image.
 */
public final class BitmapImage extends Image {

    private static final long serialVersionUID = 8774L;

    /**
     * Image bitmap data.
     */
    private transient Bitmap image;

    /**
     * Leaves the bitmap and the Image fields unset.
     */
    public BitmapImage() {}

    public BitmapImage(final String id,
                       final Type type,
                       final String userId,
                       Bitmap image,
                       String path) {
        // Image keeps id, type, user id and path; only the bitmap is held here.
        super(id, type, userId, path);
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public static class Builder {

        private String id;
        /**
         * Image.Type is the same type the constructor takes as Type.
         */
        private Image.Type type;
        private String userId;
        private Bitmap image;
        private String path;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public BitmapImage build() {
            // An unset image or path passes through as null.
            return new BitmapImage(
                    id,
                    type,
                    userId,
                    image,
                    path
            );
        }

    }

}
