package com.teldania.nekso.views;

import com.teldania.nekso.models.CorporateInfo;

/**
 * Answer of the corporate-account picker.
 */
public interface IChooseCorporate {
    void onChooseCorporate(CorporateInfo corporate);

    void onCancelChooseCorporate();
}
