package com.teldania.nekso.views;

import com.teldania.nekso.models.Card;

/**
 * Answer of the credit-card picker.
 */
public interface IChooseCreditCard {
    /**
     * @param card the chosen card, or null when none was chosen
     */
    void onChooseCreditCard(Card card);

    void onCancelChooseCreditCard();
}
