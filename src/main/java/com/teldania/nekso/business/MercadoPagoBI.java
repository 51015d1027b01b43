package com.teldania.nekso.business;

import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;
import com.mercadopago.model.CardToken;
import com.mercadopago.model.IdentificationType;
import com.mercadopago.model.PaymentMethod;
import com.mercadopago.model.SavedCardToken;
import com.mercadopago.model.Token;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to access Mercado pago features.
 */
public interface MercadoPagoBI {
    /**
     * Tokenizes the payment method data given
     *
     * @param publicKey means to identify this user publicly.
     * @param cardToken with card info.
     */
    Observable<Token> createToken(String publicKey, CardToken cardToken);

    /**
     * Tokenizes the payment method data given
     *
     * @param publicKey a PublicKey
     * @param token     a SavedCardToken
     */
    Observable<Token> createToken(String publicKey, SavedCardToken token);

    /**
     * Retrieves asynchronously a list with all the payment methods available in
     * MercadoPago's API.
     *
     * @param publicKey means to identify this user publicly.
     *
     * @return a list of {@link com.mercadopago.model.PaymentMethod}.
     */
    Observable<List<PaymentMethod>> getPaymentMethods(String publicKey);

    /**
     * Retrieves asynchronously a list with all the identification types available in MercadoPago's
     * API.
     *
     * @param publicKey means to identify this user publicly.
     *
     * @return a list of {@link com.mercadopago.model.IdentificationType}.
     */
    Observable<List<IdentificationType>> getIdentifierTypes(String publicKey);

    /**
     * Retrieves all the registered credit cards from the server..
     *
     * @param userId    a {@link String} that identifies the actor owner of the cards.
     * @param geolocation a {@link Geolocation}.
     *
     * @return a list containing all the credit cards of an actor from the server.
     */
    Observable<List<Card>> getCards(String userId, Geolocation geolocation);

    /**
     * Deletes from the server a registered card provided.
     *
     * @param userId: {@link String} that identifies the actor owner of the card .
     * @param card   a {@link Card} to delete.
     * @param geolocation a {@link Geolocation}.
     */
    Observable<Void> deleteCard(String userId, Card card, Geolocation geolocation);

    /**
     * Registers a new card in the server.
     *
     * @param userId   a {@link String} that identifies the actor owner of the card.
     * @param cardToken a {@link String} containing the card token to be added.
     * @param type     type of of the card to be added.
     * @param geolocation a {@link Geolocation}.
     */
    Observable<Void> addCard(String userId, String cardToken, Card.Type type,
                             Geolocation geolocation);
}
