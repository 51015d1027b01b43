package com.teldania.nekso.views;

/**
 * Marks the screens that start the ShortcutService (the floating shortcut to the app).
 */
public interface IShorcutActivity {
}
