/*
 * Checks Google Play services and network connectivity, and opens the app's store page. Both
 * checks return an Observable that either resolves at once or shows the user a dialog, built here
 * or by DialogHelper. goToGooglePlay falls back from the market scheme to the web store page.
 */
package com.teldania.nekso.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Classe di utilità per la gestione dei servizi Google Play e della connettività
 */
public class ServicesHelper {

    /**
     * Verifica se Google Play Services sono disponibili.
     */
    public static synchronized boolean checkGooglePlayServices(Context context) {
        // True only for ConnectionResult.SUCCESS.
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Verifica se Google Play Services sono disponibili, mostrando all'utente il dialog di errore.
     */
    public static Observable<Boolean> getGooglePlayServices(DefaultActivity activity) {
        Observable<Boolean> result = null;
        int googlePlayServicesAvailabilityResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        // User-recoverable statuses get the Play services error dialog; every other status goes to
        // the DialogHelper message below.
        if (GooglePlayServicesUtil.isUserRecoverableError(googlePlayServicesAvailabilityResult)) {
            // This Observable emits no item: it completes when the dialog is cancelled, and errors
            // if creating or showing the dialog throws.
            result = Observable.<Boolean>create(subscriber -> {
                try {
                    final Dialog errorDialog =
                            GooglePlayServicesUtil.getErrorDialog(googlePlayServicesAvailabilityResult, activity, 9544, dialog -> subscriber.onCompleted());
                    // Unsubscribing dismisses the dialog. subscribeOn and unsubscribeOn keep both
                    // showing and dismissing on the main thread, as Android dialogs require.
                    subscriber.add(Subscriptions.create(errorDialog::dismiss));
                    errorDialog.show();
                } catch (Throwable ex) {
                    subscriber.onError(ex);
                }
            })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(AndroidSchedulers.mainThread());
        } else
            result = DialogHelper.showOkDialog(activity, R.string.dlg_msg_not_support_google_play_services);
        return result;
    }

    /**
     * Verifica se la connettività è attiva e disponibile.
     */
    public static Observable<Boolean> checkConnectivity(DefaultActivity activity) {
        Observable<Boolean> result = null;
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network; otherwise the network must be both
        // connected and available.
        if (networkInfo != null && (networkInfo.isConnected() && networkInfo.isAvailable()))
            result = Observable.just(true);
        else
            result = DialogHelper.showInternetSettingsDialog(activity);
        return result;
    }

    /**
     * Porta l'utente sulla pagina dell'applicazione nello store.
     */
    public static void goToGooglePlay(DefaultActivity activity) {
        try {
            Uri googlePlay = Uri.parse("market://details?id=" + activity.getPackageName());
            // If no activity handles the market URI, startActivity throws and the catch opens the
            // same page over HTTPS.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, googlePlay));
        } catch (Exception ex) {
            Trace.trace(ServicesHelper.class, "showUpdateVersionDialog()...", ex);
            String httpPath = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Functions.launch.web(activity, httpPath);
        }
    }

}
