package com.teldania.nekso.views;

/**
 * Shows or hides the progress item of the toolbar menu.
 */
public interface IProgressMenuItem {
    void showProgressMenuItem(boolean show);
}
