/*
 * Adds a payment card through a web page. The static showForResult shows a wait dialog, picks a
 * location (the one given, or the last known one, which may be null), asks the payment business
 * interface for a page URL and starts this activity for result with that URL. The activity loads
 * the URL in a JavaScript-enabled WebView. Its WebViewClient watches for a finished page on the
 * save path and reads the error cookie to choose RESULT_OK, or RESULT_CANCELED with the error
 * message. showErrorMessage turns such a cancelled result Intent into a dialog, and a progress
 * menu item follows the page's load progress.
 */
package com.teldania.nekso.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Add credit card activity.
 *
 */
public final class AddCardActivity extends DefaultActivity implements View.OnClickListener {

    //region [ Constants and Fields ]--------------------------------------------------------------------------------------------------------------------------------

    private static final String DATA_INTENT_URL = "com.teldania.nekso.passenger.intent.data.URL";
    /**
     * Extra key written by onPageFinished on a failed save and read by showErrorMessage.
     */
    private static final String DATA_INTENT_ERROR_MESSAGE = "com.teldania.nekso.passenger.intent.data.ERROR_MESSAGE";

    /**
     * Request code passed to startActivityForResult in showForResult, so the result returns tagged
     * with it.
     */
    public static final int REQUEST_ADD_CREDIT_CARD = 0x01D2; //466d

    @BindView(R.id.webView)
    protected WebView webView;

    /**
     * Stays null until onCreateOptionsMenu runs, which is why showProgress checks it.
     */
    private MenuItem mItemProgress;

    //endregion

    public static void showForResult(DefaultActivity activity) {
        // Passing a null location makes the overload below fall back to the last known current
        // location.
        showForResult(activity, null);
    }

    public static void showForResult(DefaultActivity activity, Geolocation geolocation) {
        // defaultIfEmpty(null) lets the chain go on with a null location when no fix is available;
        // otherwise it would complete without ever requesting a URL. observeOn moves delivery to
        // the main thread before startActivityForResult, and any failure goes to RxHelper.onFail.
        activity.addSubscription(
                DialogHelper.showWaitDialog(activity, R.string.dlg_msg_wait)
                        .flatMap(waitSubscription -> (geolocation == null
                                        ? activity.getAppContext().getGeocodingHelper().getLastCurrentLocation().defaultIfEmpty(null)
                                        : Observable.just(geolocation)
                                )
                                .flatMap(location -> Constants
                                        .BUSINESS_DELEGATE
                                        .getPaymentezBI()
                                        .addCard(SessionManager.getUserId(activity), location)
                                )
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(url -> {
                            // The URL returned by addCard travels as an extra that setupReferences
                            // reads. Without it, the activity finishes at once.
                            activity.startActivityForResult(
                                    new Intent(activity, AddCardActivity.class)
                                            .putExtra(DATA_INTENT_URL, url)
                                            .setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                    REQUEST_ADD_CREDIT_CARD);

                        }, RxHelper.onFail(activity))
        );
    }

    //region [ Methods ]---------------------------------------------------------------------------------------------------------------------------------------------

    public static void showErrorMessage(@NonNull DefaultActivity activity, Intent data) {
        // The dialog dismissed must means that the response was not 'OK'
        if (data != null) {
            // Show notification: Paymentez's own message when it sent one
            final String message = data.getStringExtra(DATA_INTENT_ERROR_MESSAGE);
            // A cancel that carries no Intent, such as leaving with back or the home arrow,
            // arrives here with null data, so no dialog is shown.
            activity.addSubscription((message != null ? DialogHelper.showOkDialog(activity, message)
                    : DialogHelper.showOkDialog(activity, R.string.dlg_msg_failed_add_card))
                    .subscribe(RxHelper.onFailEmpty(activity)));
        }
    }

    //endregion

    /**
     * Web view client.
     *
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        // Matched with contains against the whole finished URL, so any URL containing this path
        // counts as the save response.
        private static final String URL_CARD_SAVE = "/api/cc/save";
        // Cookie whose presence marks the end of a save attempt. An empty value means success, and
        // a non-empty value is the error text.
        private static final String KEY_COKIES_ERROR_MESSAGE = "pmntz_error_message";

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the navigation, so links are blocked while offline. When
            // online, the WebView loads them itself.
            return !isConnected();
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Steps back from the failed page first, then shows the WebView's error description in
            // an OK dialog.
            webView.goBack();
            addSubscription(DialogHelper.showOkDialog(AddCardActivity.this,description).subscribe(RxHelper.onFailEmpty(AddCardActivity.this)));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view,url);

            Trace.trace(this, "onPageFinished(" + url + ")...");

            if (url.contains(URL_CARD_SAVE)) {
                String cookies = CookieManager.getInstance().getCookie(url);
                if (cookies == null) {
                    return;
                }
                // Find the PMNTZ error message
                String[] parts = cookies.split(";");
                for (String p : parts) {
                    if (p.contains(KEY_COKIES_ERROR_MESSAGE)) {
                        // Example: the cookie string "a=1; pmntz_error_message=Invalid card"
                        // splits on ";" into " pmntz_error_message=Invalid card", and that splits
                        // on "=" into two parts, so the result is RESULT_CANCELED with "Invalid
                        // card". For "pmntz_error_message=", String.split drops the trailing empty
                        // part and leaves one element, which means success.
                        String[] value = p.split("=");

                        if (value.length == 1) {
                            // save complete
                            setResult(RESULT_OK);

                            // Track event
                            Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_add_credit_card)));
                        } else {
                            // card nit added because of an error
                            setResult(RESULT_CANCELED, new Intent().putExtra(DATA_INTENT_ERROR_MESSAGE, value[1]));
                        }

                        // Finishing hands the result just set back to the caller of
                        // startActivityForResult.
                        finish();
                    }

                }
            }
        }
    };

    /**
     * Web chrome client
     *
     */
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // A progress of 100 means the page has finished loading, so the menu spinner is
            // hidden. Any lower value shows it.
            showProgress(newProgress != 100);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // When the page closes its own window, the activity finishes with whatever result was
            // last set. If none was set, that is the default cancel.
            finish();
        }
    };

    //region [ Activity events ]------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources. Nothing uses the view after this point.
        webView.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history, and only leaves the activity once there is no
        // previous page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_card, menu);
        // Kept so showProgress can toggle this item from the WebChromeClient callbacks.
        mItemProgress = menu.findItem(R.id.action_progress);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The home arrow finishes without setting a result, so the caller sees the same cancel
            // without data as pressing back.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("deprecation")
    @Override
    protected void setupReferences() {
        setSessionNeeded();
        setDisplayHomeAsUpEnabled(true);

        // Get card add capture url from arg
        String url = null;
        Intent intent = getIntent();
        // Only reads the URL when the extra is present, so url stays null otherwise and the check
        // below finishes the activity.
        if (intent.hasExtra(DATA_INTENT_URL)) {
            url = intent.getStringExtra(DATA_INTENT_URL);
        }

        // Check argument
        if (url == null) {
            finish();
            return;
        }

        // Configure web view: enable javascript and app cache
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Both clients are attached before any URL is loaded, so the first page load already
        // reports to them.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // setAppCacheEnabled is deprecated, which is what the @SuppressWarnings("deprecation") on
        // this method covers.
        webSettings.setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }

        // Show the progress
        showProgress(true);

        // Load url if internet is available
        if (isConnected()) {
            // url is assigned more than once above, so it is not effectively final; this copy lets
            // the lambda capture it. When offline, nothing is loaded and the progress item stays
            // visible.
            final String finalUrl = url;
            // Posting queues the load on the view's message queue, so it runs after
            // setupReferences returns.
            webView.post(() -> webView.loadUrl(finalUrl));
        }
    }

    @OnClick(R.id.btnClose)
    @Override
    public void onClick(View v) {
    }

    //endregion

    private void showProgress(boolean show) {
        // The menu may not be created yet when the WebView first reports progress, so the call is
        // ignored until then.
        if (mItemProgress != null) {
            mItemProgress.setVisible(show);
        }
    }

}
