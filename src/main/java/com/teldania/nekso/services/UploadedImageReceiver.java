/*
 * Reacts to a broadcast carrying a JSON list of uploaded images by setting each image's id as the
 * user's profile picture and saving the profile. Each successful save is followed by a
 * refresh-profile broadcast, and any failure along the chain ends in onFail, which only traces it.
 */
package com.teldania.nekso.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.Image;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.rx.OnObserverFailure;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import rx.Observable;

public final class UploadedImageReceiver extends BroadcastReceiver implements OnObserverFailure
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Trace.trace(this, "onReceive(" + intent + ")...");
        // The extra is parsed as a JSON array of Image; when parsing yields null, nothing further
        // happens.
        final List<Image> images = JSONParser.readValue(intent.getStringExtra("com.teldania.nekso.passenger.intent.data.UPLOAD_IMAGE"), new TypeReference<List<Image>>() {});
        if (images != null) {
            // Each image starts its own load, modify and save cycle on the profile, so a list of
            // three images leads to three saves and three refresh broadcasts.
            Observable.from(images)
                      .flatMap(image -> UserProfileManager.getUserProfile(context)
                                          .flatMap(userProfile ->
                                          {
                                              Observable<Boolean> observable;
                                              // Wrapping the setter and the save in try turns a
                                              // thrown error into Observable.error, so it travels
                                              // down the stream and reaches onFail.
                                              try {
                                                  userProfile.setPicture(image.getId());
                                                  observable = UserProfileManager.setUserProfile(context, userProfile);
                                              } catch (Throwable throwable) {
                                                  observable = Observable.error(throwable);
                                              }
                                              return observable;
                                          }))
                      .subscribe(safe -> context.sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.data.REFRESH_PROFILE")), RxHelper.onFail(this));
        }
    }

    @Override
    public void onFail(Throwable throwable)
    {
        Trace.trace(this, "onFail", throwable);
    }
}
