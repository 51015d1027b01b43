/*
 * Shows a web page inside the app, with a title and URL passed as intent extras through show.
 * setupReferences reads the extras, sets up the WebView with JavaScript and the two clients,
 * starts the refresh spinner and posts the page load only when connected. The WebViewClient keeps
 * links whose host contains "nekso.io" inside the view, hands mailto links to a mail app and sends
 * every other link to an external browser. The WebChromeClient hides the spinner and toolbar when
 * loading reaches 100. Back steps through the page history before closing the screen.
 */
package com.teldania.nekso.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.passenger.R;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;

public final class WebBrowserActivity extends DefaultActivity implements View.OnClickListener {

    private static String TITLE_INTENT_DATA = "com.teldania.nekso.passenger.intent.data.TITLE";
    private static String URL_INTENT_DATA = "com.teldania.nekso.passenger.intent.data.URL";

    /**
     * title is a string resource id, read back with getIntExtra, and url is the page loaded by
     * setupReferences.
     */
    public static void show(@NonNull final Context context, final int title, @NonNull final String url) {
        context.startActivity(new Intent(context, WebBrowserActivity.class)
                .putExtra(TITLE_INTENT_DATA, title)
                .putExtra(URL_INTENT_DATA, url));
    }

    @BindView(R.id.swpLayout)
    protected SwipeRefreshLayout swpLayout;

    @BindView(com.teldania.nekso.R.id.webView)
    protected WebView webView;

    /**
     * Returning true stops the WebView from loading the URL itself, and returning false lets it
     * load the URL in place.
     */
    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public
        boolean shouldOverrideUrlLoading(final WebView view, final String url) {

            if (url.startsWith("mailto:")) {
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
                return true;
            }
            else if (Uri.parse(url).getHost() != null && Uri.parse(url).getHost().contains("nekso.io")) {
                // For hosts containing nekso.io, the page loads in place when connected and
                // nothing loads when offline.
                return !isConnected();
            } else {
                String launchUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
                Functions.launch.web(WebBrowserActivity.this, launchUrl);
                return true;
            }
        }

        @Override
        public
        void onReceivedError(final WebView view, final int errorCode, final String description,
                             final String failingUrl) {

            // On a load error the view steps back to the previous page, and the error description
            // is shown in an OK dialog whose subscription is tracked by the activity.
            webView.goBack();
            addSubscription(DialogHelper.showOkDialog(WebBrowserActivity.this, description)
                    .subscribe(RxHelper.onFailEmpty(WebBrowserActivity.this)));
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 means the page has finished loading, so the spinner stops and the
            // toolbar is hidden again.
            if (newProgress == 100) {
                RxHelper.showSwipeRefresh(swpLayout, false).call();
                hideToolbar();
            } else {
                RxHelper.showSwipeRefresh(swpLayout, true).call();
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // A page script closing its window ends the whole activity.
            finish();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(com.teldania.nekso.R.layout.activity_web_browser);
        hideToolbar();
    }

    @Override
    public
    void onDestroy() {

        super.onDestroy();
        // Releases the WebView's resources once the activity is being destroyed.
        webView.destroy();
    }

    @Override
    public
    void onBackPressed() {

        // Back walks through the page history first and leaves the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else
            super.onBackPressed();
    }

    @Override
    public
    boolean onOptionsItemSelected(final MenuItem item) {

        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void setupReferences() {

        final int backColor = getColorResource(com.teldania.nekso.R.color.Brand_Accent);
        swpLayout.setColorSchemeColors(backColor, backColor, backColor, backColor);
        // The swipe layout only shows loading progress, so pull-to-refresh is turned off.
        swpLayout.setEnabled(false);
        final Intent intent = getIntent();
        // url is null when the URL extra is absent.
        final String url = intent.hasExtra(URL_INTENT_DATA) ? intent.getStringExtra(URL_INTENT_DATA) : null;
        if (url == null)
            finish();

        setDisplayHomeAsUpEnabled(true);
        // Without a title extra, the application name is used.
        setTitle(intent.getIntExtra(TITLE_INTENT_DATA, com.teldania.nekso.R.string.application_name));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        // The spinner is started before the connectivity check, so when offline it keeps showing
        // and no page is loaded.
        RxHelper.showSwipeRefresh(swpLayout, true).call();
        if (!isConnected())
            return;
        // Posting the load puts it on the WebView's message queue, so it runs after the current
        // setup pass has finished.
        webView.post(() -> {
            webView.loadUrl(url);
        });
    }

    @OnClick(com.teldania.nekso.R.id.webView)
    @Override
    public void onClick(final View v) {

    }

    /**
     * Does nothing when there is no toolbar or when it is already hidden.
     */
    private void hideToolbar() {

        if(toolbar != null && toolbar.getVisibility() == View.VISIBLE)
            toolbar.setVisibility(View.GONE);
    }


}
