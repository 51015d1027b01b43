/*
 * Uploads a batch of images as a foreground service and reports the outcome by broadcast. The
 * static starter converts bitmaps to images on the io scheduler, then starts the service with the
 * resulting list. Each start command merges or replaces the pending list and chains uploads of the
 * images not yet uploaded. Server-returned images collect in a shared list that drives progress
 * and completion, and a failure rebuilds the chain for the rest, up to three attempts per start.
 */
package com.teldania.nekso.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.teldania.nekso.Constants;
import com.teldania.nekso.models.BitmapImage;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.notifications.UploadImageNotification;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class UploadImageService extends Service implements OnObserverFailure {

    /**
     * Holds the stop action until a start command finishes setting up, and again after destroy;
     * isStarted and isStopped compare against it ignoring case.
     */
    private static AtomicReference<String> mServiceStatus = new AtomicReference<>(
            "com.teldania.nekso.passenger.intent.action.STOP_SERVICE");
    private ArrayList<Image> mImages;
    private boolean mPersist;
    private Subscription mSubscription;
    /**
     * Server-returned images so far; its size against mImages.size() decides the notification
     * progress, completion, and whether a new batch is merged.
     */
    private List<Image> uploaded = Collections.synchronizedList(new ArrayList<>());
    /**
     * Upload attempts since the last start command, reset there and checked in onFail.
     */
    private AtomicInteger count = new AtomicInteger(0);

    /**
     * Emits true at once when no bitmap has an image, and the service is then not started;
     * otherwise it emits true after every conversion has given an image and the service has been
     * started.
     */
    public static Observable<Boolean> startService(@NonNull Context context, boolean persist, @NonNull BitmapImage... bitmaps) {
        int index = 0;
        List<Observable<Image>> list = new ArrayList<>();
        for (BitmapImage bitmap : bitmaps) {
            if (bitmap.getImage() != null) {
                index ++;
                list.add(
                        Functions.fromBitmap(context, bitmap.getImage())
                                .subscribeOn(Schedulers.io())
                                .map(bitmap::putPath));
            }
        }
        // combineLatest gathers one image per conversion into an array, which is flattened, cast
        // and collected back into a single list.
        return index == 0 ? Observable.just(true)
                : Observable.combineLatest(list, os -> os)
                    .flatMap(objects -> Observable.from(objects))
                    .cast(Image.class)
                    .toList()
                    .flatMap(images -> {
                        context.startService(
                                new Intent(context.getApplicationContext(), UploadImageService.class)
                                        .putExtra("com.teldania.nekso.passenger.intent.data.CREATE_IMAGE", persist)
                                        .putParcelableArrayListExtra("com.teldania.nekso.passenger.intent.data.UPLOAD_IMAGE",
                                                (ArrayList<Image>) images));
                        return Observable.just(true);
                    });
    }

    public static void stopService(@NonNull Context context) {
        context.stopService(new Intent(context, UploadImageService.class));
    }

    @Override
    public void onDestroy() {
        mServiceStatus.set("com.teldania.nekso.passenger.intent.action.STOP_SERVICE");
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Trace.trace(UploadImageService.this, "onStartCommand   (" + intent + ")");
        // Initialize the images (bitmaps)
        ArrayList<Image> images = (ArrayList<Image>) intent.getSerializableExtra("com.teldania.nekso.passenger.intent.data.UPLOAD_IMAGE");
        // A batch that arrives while another is still uploading is added to it; the unfinished
        // images are resumed by executeUpload. Otherwise the state starts afresh.
        if (mImages != null && uploaded.size() < mImages.size()) {
            // Example: with 5 queued and 2 uploaded, 3 more arrive; the list becomes 8, and the 2
            // finished ones are skipped when the chain is rebuilt.
            mImages.addAll(images);
        } else {
            mImages = images;
            uploaded.clear();
        }
        count.set(0);
        // A missing extra means true, the path that broadcasts the uploaded images.
        mPersist = intent.getBooleanExtra("com.teldania.nekso.passenger.intent.data.CREATE_IMAGE", true);
        // Starts upload images as a foreground service
        startForeground(UploadImageNotification.NOTIFICATION_ID,
                UploadImageNotification.build(UploadImageService.this, 0, mImages.size()));
        executeUpload();
        mServiceStatus.set("com.teldania.nekso.passenger.intent.action.START_SERVICE");
        // Asks the system to restart the service with the last intent if its process is killed
        // while it is started.
        return START_REDELIVER_INTENT;
    }

    /**
     * The first pending image becomes the source and each later one is chained by flatMap, so
     * uploads run one at a time in list order; an image without an id is uploaded with persist set
     * to true.
     */
    private void executeUpload() {
        count.addAndGet(1);
        Observable<Image> input = null;
        for (int index = 0; index < mImages.size(); index ++) {
            Image image = mImages.get(index);
            if (!uploaded.contains(image)) {
                input = input == null ? create(image, image.getId() == null)
                        : flatMap(input, image, image.getId() == null);
            }
        }
        if (input != null) {
            // Ends the earlier subscription, so a merged batch or a retry replaces the running
            // chain instead of adding a second one.
            RxHelper.unsubscribeIfNotNull(mSubscription);
            UploadImageNotification.notify(UploadImageService.this, uploaded.size(), mImages.size());
            mSubscription = input.subscribe(
                    image -> {
                        Trace.trace(UploadImageService.this, "executeUpload(" + (uploaded.size() == mImages.size()) + ")... " + image);
                        // Runs once for each finished upload; only the upload that brings uploaded
                        // to the full count ends the service.
                        if (uploaded.size() == mImages.size()) {
                            if (mPersist) {
                                sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.IMAGE_UPLOADED").putExtra(
                                        "com.teldania.nekso.passenger.intent.data.UPLOAD_IMAGE", JSONParser.writeValueAString(uploaded)));
                            } else {
                                Constants.BUSINESS_DELEGATE.getImageBI().clearCache(UploadImageService.this);
                                sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.data.REFRESH_IMAGES"));
                            }
                            // ... finish
                            stopSelf();
                        }
                    },
                    RxHelper.onFail(UploadImageService.this));
        } else {
            stopSelf();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        Trace.trace(UploadImageService.this, "onFail(" + count.get() + ")", throwable);
        // Example: count is 1 after the first attempt, so failures at counts 1 and 2 retry, while
        // a failure at 3 stops the service and broadcasts the failure.
        if ((uploaded.size() < mImages.size()) && ((count.get() < 3))) {
            executeUpload();
        } else {
            stopSelf();
            sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.IMAGE_FAIL_UPLOAD"));
        }
    }

    private Observable<Image> create(Image image, boolean persist) {
        return Constants.BUSINESS_DELEGATE.getImageBI()
                .upload(image, "passengers", persist)
                .doOnNext(im -> {
                    // The image returned by the server is recorded, not the input image.
                    uploaded.add(im);
                    UploadImageNotification.notify(UploadImageService.this, uploaded.size(), mImages.size());
                });
    }

    private Observable<Image> flatMap(Observable<Image> input, Image image, boolean persist) {
        // The next upload is subscribed only when the previous stage emits; an upstream error ends
        // the whole chain.
        return input.flatMap(im -> UploadImageService.this.create(image, persist));
    }

    public static synchronized String getStatus() {
        return mServiceStatus.get();
    }

    public static boolean isStarted() {
        return "com.teldania.nekso.passenger.intent.action.START_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

    public static boolean isStopped() {
        return "com.teldania.nekso.passenger.intent.action.STOP_SERVICE".equalsIgnoreCase(mServiceStatus.get());
    }

}
