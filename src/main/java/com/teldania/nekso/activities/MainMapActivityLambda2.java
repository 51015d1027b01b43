/*
 * An Android editor-action listener for a TextView that sends each keyboard action to
 * MainMapActivity._lambda$setupReferences$1, with the captured activity.
 */
package com.teldania.nekso.activities;

import android.view.KeyEvent;
import android.widget.TextView;

final class MainMapActivityLambda2 implements TextView.OnEditorActionListener {
    private final MainMapActivity activity;

    private MainMapActivityLambda2(MainMapActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(MainMapActivity activity) {
        return new MainMapActivityLambda2(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // All three callback arguments go through unchanged, and under the Android contract a true
        // result marks the action as consumed while false lets default handling run.
        return MainMapActivity._lambda$setupReferences$1(activity, view, actionId, event);
    }
}
