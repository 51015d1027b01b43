package com.teldania.nekso.views;

/**
 * Shows or hides the menu item that stands in for a collapsed view.
 */
public interface ICollapsableMenuItem {
    void showMenuItem(boolean show);
}
