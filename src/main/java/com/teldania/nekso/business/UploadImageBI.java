package com.teldania.nekso.business;

import com.teldania.nekso.models.Image;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to upload image resources to
 * "{path}/{userId}/pictures" of the nekso server.
 */
public interface UploadImageBI {
    /**
     * Creates a new picture; the emitted image carries the id given by the server and is marked
     * uploaded.
     */
    Observable<Image> upload(Image image, String path);

    /**
     * Creates a new picture when create is true, otherwise replaces the one with the image's id.
     */
    Observable<Image> upload(Image image, String path, boolean create);

    /**
     * Replaces the picture with the image's id and emits the same image.
     */
    Observable<Image> update(Image image, String path);
}
