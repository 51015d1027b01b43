/*
 * Routes every dialog key event to DialogHelper._lambda$null$9 and returns its boolean, which
 * tells Android whether the key was consumed.
 */
package com.teldania.nekso.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {
    private DialogKeyListener() {
    }

    /**
     * Returns one shared stateless instance instead of allocating.
     */
    public static DialogInterface.OnKeyListener create() {
        return instance;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return DialogHelper._lambda$null$9(dialog, keyCode, event);
    }

    private static final DialogKeyListener instance = new DialogKeyListener();
}
