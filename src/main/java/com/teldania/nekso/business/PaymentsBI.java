package com.teldania.nekso.business;

import com.teldania.nekso.models.CardPaymentMethod;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.Wallet;
import com.teldania.nekso.models.WalletTransaction;

import java.util.List;

import rx.Observable;

/**
 * Payment methods, wallet and ride payment. getPaymentMethods is overloaded: the
 * userId-and-location form lists the actor's registered methods, while the RideInfo form takes no
 * user id and lists the methods active in the driver's country.
 */
public interface PaymentsBI {
    /**
     * Retrieves all the registered payment methods of an actor from the server.
     *
     * @param userId   {@link String} that identifies the actor calling this
     *                 method.
     * @param location a {@link Geolocation}
     *
     * @return a list containing all the payment methods of an actor from the server.
     */
    Observable<List<PaymentMethod>> getPaymentMethods(String userId, Geolocation location);

    /**
     * Retrieves the wallet info of an actor identified by userId.
     *
     * @param userId   {@link String} that identifies the actor owner of the wallet info.
     * @param location a {@link Geolocation}
     *
     * @return a {@link Wallet} instance with the wallet of the actor.
     */
    Observable<Wallet> getWallet(String userId, Geolocation location);

    /**
     * Emits a WalletTransaction rather than completion only; getWalletTransaction later reads that
     * transaction's updated values by txId.
     */
    Observable<WalletTransaction> topUpWallet(String userId, WalletTransaction walletTransaction,
                                              Geolocation location);

    /**
     * Retrieves wallet transaction info for the actor identified by userId.
     *
     * @param userId   {@link String} that identifies the actor owner of the wallet info.
     * @param txId     the transaction id to be retrieved.
     * @param location a {@link Geolocation}
     *
     * @return the updated values of the wallet transaction.
     */
    Observable<WalletTransaction> getWalletTransaction(String userId, String txId,
                                                       Geolocation location);

    /**
     * Emits CardPaymentMethod items, and a List<CardPaymentMethod> is never assignable to
     * List<PaymentMethod>, even when the types are related.
     */
    Observable<List<CardPaymentMethod>> getWalletPaymentMethods(String userId, Geolocation location);

    /**
     * Retrieves the active payment methods the driver can select to be set as the default
     * payment method, except for the cash method which is always active by default in new accounts.
     *
     * @return a list containing the active payment methods at the country the driver is located.
     */
    Observable<List<PaymentMethod>> getPaymentMethods(RideInfo rideInfo);

    /**
     * Sends a request to the custom business logic (CBL) service, that will react to it to update
     * the corresponding passenger's, driver's and nekso's amounts of money owed and «charge» them to
     * the passenger's pending payments and the driver's balance.
     *
     * @param rideId: {@link String} that identifies the ride to be paid.
     * @param paymentInfo: {@link PaymentInfo} of the ride to be paid.
     */
    Observable<Void> payRide(String rideId, PaymentInfo paymentInfo);
}
