package com.teldania.nekso.views;

/**
 * Receives the main action of a screen, named by the id of the view that started it.
 */
public interface IMainAction {
    void onMainEvent(int viewId);
}
