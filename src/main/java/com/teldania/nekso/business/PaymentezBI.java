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
     * @param userId: {@link String} that identifies the actor owner of the cards.
     * @param geo a {@link Geolocation}..
     *
     * @return a list containing all the credit cards of an actor from the server.
     */
    Observable<List<Card>> getCards(String userId, Geolocation geo);

    /**
     * Deletes from the server an actor's registered card provided.
     *
     * @param userId: {@link String} that identifies the actor owner of the card .
     * @param card:  a {@link Card} to delete.
     * @param geo a {@link Geolocation}.
     */
    Observable<Void> deleteCard(String userId, Card card, Geolocation geo);

    /**
     * Retrieves the web url where a new payment method can be registered.
     *
     * @param userId: {@link String} that identifies the actor owner of the card.
     * @param geo a {@link Geolocation}..
     *
     * @return the url where the card can be added.
     */
    Observable<String> addCard(String userId, Geolocation geo);
}
