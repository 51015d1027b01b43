package com.teldania.nekso.views;

import java.util.List;

/**
 * A list holder (mostly an adapter) that takes the items of a page loaded in the background.
 */
public interface IAddItems<T> {
    void addItems(List<T> items);
}
