/*
 * Lists every non-null extra of an incoming intent as key/value rows, and keeps the same data as
 * HTML-formatted text for the share menu item. showExtras runs from setupReferences for the
 * starting intent and from onNewIntent for each later one. Values that parse as a JSON object are
 * shown indented; any other value is shown through toString.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.teldania.nekso.R;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.views.adapters.PushNotificationAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PushNotificationActivity extends DefaultActivity {

    @BindView(R.id.rvExtras)
    protected RecyclerView mRecyclerView;

    private PushNotificationAdapter mAdapter;

    /**
     * Null until an intent with extras has been processed. While it is null, the share action does
     * nothing.
     */
    private Spanned mSpannedText;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's rows go to addItems. mSpannedText is rebuilt from this intent alone,
        // but only if it has extras; an intent with no extras leaves the previous text in place.
        showExtras(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_push_notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean processed;
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing uses the plain-text form of the Spanned, so the bold tags are dropped
                // from the shared message.
                if (mSpannedText != null) {
                    Functions.launch.share(this,
                            getString(R.string.lbl_push_notification_subject),
                            mSpannedText.toString(),
                            getString(R.string.dlg_push_notification_title)
                    );
                }
                // Returns true even when nothing was shared, so the tap on the share item is
                // always treated as handled.
                processed = true;
                break;
            default:
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    protected void setupReferences() {
        setGpsNeeded(false);

        // The adapter has to be attached before showExtras, because showExtras calls
        // mAdapter.addItems.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PushNotificationAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        showExtras(getIntent());
    }

    /////////////////////////////////////////////////////////////////////////
    // INTERNAL MANAGEMENT
    /////////////////////////////////////////////////////////////////////////

    private void showExtras(final Intent intent) {
        final StringBuilder html = new StringBuilder();
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            final List<Pair<String, String>> list = new ArrayList<>();
            for (String key : extras.keySet()) {
                // extras.get reads any value type. Null values are skipped, so they appear in
                // neither the list nor the share text.
                final Object data = extras.get(key);
                Pair<String, String> currentData;
                String formattedData;
                if (data != null) {
                    try {
                        // If the string parses as a JSON object, it is re-serialised with 4-space
                        // indents. For example, {"a":1} becomes three lines, with the middle line
                        // "    \"a\": 1".
                        formattedData = new JSONObject(data.toString()).toString(4);
                        currentData = new Pair<>(key, formattedData);
                    } catch (Exception e) {
                        formattedData = data.toString();
                        currentData = new Pair<>(key, formattedData);
                    }
                    list.add(currentData);
                    // For example, the key "title" with the value "Hi" appends "<b>title:</b>
                    // Hi<br/><br/>", so each entry is followed by a blank line.
                    html.append(String.format("<b>%s:</b> %s<br/><br/>", currentData.first, currentData.second));
                }
            }
            mAdapter.addItems(list);
            mSpannedText = Html.fromHtml(html.toString());
        }
    }

}
