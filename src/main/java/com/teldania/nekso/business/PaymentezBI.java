package com.teldania.nekso.business;

import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to access Paymentez features.
 */
public interface PaymentezBI {
    /**
     * Retrieves an array with all the registered credit cards of an actor from the server.
     *
     * @param token: {@link String} that identifies the actor session/JWT owner of the cards.
     * @param controllerLocation a {@link Geolocation}..
     *
     * @return a list containing all the credit cards of an actor from the server.
     */
    Observable<List<Card>> getCards(String token, Geolocation controllerLocation);

    /**
     * Deletes from the server an actor's registered card provided.
     *
     * @param token: {@link String} that identifies the actor session/JWT owner of the card .
     * @param card:  a {@link Card} to delete.
     * @param controllerLocation a {@link Geolocation}.
     */
    Observable<Void> deleteCard(String token, Card card, Geolocation controllerLocation);

    /**
     * Retrieves the web url where a new payment method can be registered.
     *
     * @param token: {@link String} that identifies the actor session/JWT owner of the card.
     * @param controllerLocation a {@link Geolocation}..
     *
     * @return the url where the card can be added.
     */
    Observable<String> addCard(String token, Geolocation controllerLocation);
}
