/*
 * Shows a crash report screen for a Throwable passed in the starting Intent, and lets the user
 * share it, email it or return to the app. onCreate reads the Throwable once and displays its
 * stack trace. buildReport puts a header of session and device details in front of that trace. The
 * share menu action sends that text directly. The send button first writes it to a temporary file
 * through writeToFile, then attaches that file to an email chooser. onDestroy deletes the file, so
 * it only exists while this screen is alive.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.R;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import rx.Observable;
import rx.Subscriber;

/**
 * Bug report
 */
public final class BugReportActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Action bug report
     */
    public static final String ACTION_BUG_REPORT = "com.teldania.nekso.passenger.intent.action.BUG_REPORT";
    /**
     * Data Intent crash stacktrace
     */
    public static final String DATA_INTENT_CRASH_STACKTRACE = "com.teldania.nekso.passenger.intent.data.CRASH_STACKTRACE";
    /**
     * Built once at class load from the external storage root. The send button and onDestroy both
     * use this path, so whatever is written here is removed when the activity is destroyed.
     */
    private static final String TEMP_LOG_FILE = Environment.getExternalStorageDirectory() + "/log.txt";
    @Nullable
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.lblReport)
    protected TextView lblReport;
    /**
     * Set only in onCreate from the Intent extra. parseStackTrace reads it both for the on-screen
     * label and for every report built later.
     */
    private Throwable mStackTraceError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bug_report);
        ButterKnife.bind(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // The Throwable arrives serialized under DATA_INTENT_CRASH_STACKTRACE, so the launching
        // code must put a Serializable Throwable under that key.
        mStackTraceError = (Throwable) getIntent().getSerializableExtra(DATA_INTENT_CRASH_STACKTRACE);
        lblReport.setText(parseStackTrace());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the attachment written by the send button; the boolean result of delete is
        // ignored.
        File file = new File(TEMP_LOG_FILE);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bug_report, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing passes the report as text, so it does not depend on the temporary file
                // existing.
                Functions.launch.share(this, getString(R.string.lbl_bug_report_subject), buildReport(), getString(R.string.dlg_bug_report_title));
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @OnClick({R.id.btnLaunchApp, R.id.btnSendError})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSendError:
                try {
                    // Preparing email
                    Intent intentMail = new Intent(Intent.ACTION_SEND);
                    intentMail.setType("text/html");
                    intentMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"bugreport@mail.example"});
                    intentMail.putExtra(Intent.EXTRA_SUBJECT, "Bug report");

                    // Preparing log file
                    final File tempLogFile = new File(TEMP_LOG_FILE);
                    // No scheduler is applied, so the file write runs on the thread handling the
                    // click. The filter only lets a true value through, so the chooser opens only
                    // after the write succeeds.
                    writeToFile(tempLogFile, buildReport())
                            .filter(output -> output)
                            .subscribe(output -> {
                                        // The attachment is referenced by its file path, which is
                                        // the same TEMP_LOG_FILE that onDestroy later deletes.
                                        Uri uri = Uri.fromFile(tempLogFile);
                                        intentMail.putExtra(Intent.EXTRA_STREAM, uri);
                                        // the mail activity will open
                                        startActivity(Intent.createChooser(intentMail, "Send Email"));
                                    },
                                    RxHelper.emptyError());
                } catch (Exception e) {
                    // Any exception while preparing the mail falls back to the same path as the
                    // launch button.
                    LauncherActivity.showAndFinish(this);
                }

                break;
            case R.id.btnLaunchApp:
                LauncherActivity.showAndFinish(this);
                break;
        }
    }

    private Observable<Boolean> writeToFile(final File file, final String data) {
        // On success this emits true and then completes. On failure it logs the exception and
        // unsubscribes without calling onError, so the subscriber receives no event at all.
        return Observable.create(subscriber -> {
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data.getBytes());
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (Exception ex) {
                Trace.trace(this, "writeToFile()...", ex);
                subscriber.unsubscribe();
            }
        });
    }

    private String buildReport() {
        StringBuilder errorLog = new StringBuilder();
        // Uses the session user id, or a fixed placeholder when that id is an empty string.
        errorLog.append("\nUser: ").append(SessionManager.getUserId(this).isEmpty() ? "didn't have session" : SessionManager.getUserId(this));
        errorLog.append("\nApp version: ").append("1.20.9").append(" ").append(BuildConfig.FLAVOR);
        errorLog.append("\nManufacturer: ").append(Build.MANUFACTURER);
        errorLog.append("\nDevice model: ").append(Build.MODEL);
        errorLog.append("\nApi version ").append(Build.VERSION.SDK_INT).append(" Android ").append(Build.VERSION.RELEASE);
        // The stack trace always goes last, after the five header lines, each of which starts with
        // a newline.
        errorLog.append("\n\nStackTrace: \n");
        errorLog.append(parseStackTrace());
        return errorLog.toString();
    }

    /**
     * Convert the stack trace of the error into a String.
     *
     * @return {@link String} with the error information
     */
    private String parseStackTrace() {
        // printStackTrace writes the full trace, including any causes, into the in-memory
        // StringWriter, which is then returned as one String.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        mStackTraceError.printStackTrace(pw);
        return sw.toString();
    }
}
