/*
 * Routes each incoming push message by its category string to a handler that updates the locally
 * cached ride, starts or stops the ongoing-ride service, shows notifications and sends broadcast
 * intents to the UI. Ride-related branches share one piece of state, the RIDE entry in
 * SharedPreferencesHelper: they read it, change it and write it back, and most of them act only
 * when isCurrentRideId(nData) holds. Promotion, reward, achievement, user-status and session
 * categories go to inherited processors. Profile and trusted-network pushes refresh data with
 * blocking Rx calls before broadcasting. Any category without a case falls through to a plain
 * notification of the message text.
 */
package com.teldania.nekso.push;

import android.content.Intent;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.OngoingActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.TrustedNetworkManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.PaymentInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PaymentStatus;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.TrustedUser;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.notifications.OngoingNotification;
import com.teldania.nekso.notifications.PaymentNotification;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.rest.models.Driver;
import com.teldania.nekso.rest.models.PricingInfo;
import com.teldania.nekso.rest.models.Ride;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;

import rx.Observable;
import rx.functions.Func1;

/**
 * Overrides only processNotification and loadProfile; isCurrentRideId, startOngoingService,
 * stopOngoingService, sendBroadcast(String) and the process* handlers called here come from
 * DefaultPushNotificationService.
 */
public class PushNotificationService extends DefaultPushNotificationService {

    /**
     * Public, unlike the other two category constants, and used as a case label like them.
     */
    public static final String CATEGORY_PAYMENT_FAILED = "PAYMENT_FAILED";
    private static final String CATEGORY_TRUSTED_USER_ACCEPTED = "TRUSTED_USER_ACCEPTED";

    private static final String CATEGORY_PAYMENT_REMINDER = "PAYMENT_REMINDER";

    /**
     * Runs one branch per category with no fall-through between categories. nCategory must not be
     * null, because a switch on a null String throws NullPointerException. Several branches catch
     * and trace their own exceptions, so a malformed payload ends only that branch.
     */
    @Override
    protected void processNotification(final Bundle nData,
                                       final String nMessage,
                                       final String nCategory) {

        switch (nCategory) {

            /*****************
             * Promotion Related
             *****************/

            case "PROMOTION":
                processPromotion(nData, nMessage);
                break;

            case "REWARD":
            case "REFERRED_RIDE_COMPLETED":
                // Both categories share one handler, so the reward processor sees either payload
                // shape.
                processReward(nData, nMessage);
                break;

            case "ACHIEVEMENT":
                processAchievement(nData, nMessage);
                break;

            /*****************
             * Ride Status Related
             *****************/

            case "RIDE_STATUS_CHANGED":

                final RideInfo.Status status;
                // valueOf throws unless flowStatus is exactly a RideInfo.Status constant name; such a
                // push is traced and ignored.
                try {
                    status = RideInfo.Status.valueOf(nData.getString("flowStatus"));
                } catch (Exception e) {
                    Trace.trace(this, nCategory, e);
                    // This break leaves the category switch, so nothing else runs for a push whose
                    // flowStatus cannot be read.
                    break;
                }
                // Statuses without a case reach default and are ignored.
                switch (status) {

                    case REJECTED:
                    case NO_RESPONSE:
                    case DRIVER_ONGOING:
                        // Locking on the class object serialises these three statuses across
                        // threads. Two pushes therefore cannot both see the services stopped and
                        // both start the ongoing flow.
                        synchronized (PushNotificationService.class) {

                            final RideInfo ride;
                            try {
                                // The presence test uses get, so any value under rideInfo selects
                                // the JSON path. Without it the ride holds only the pushed rideId
                                // and the parsed status.
                                ride = (nData.get("rideInfo") != null) ?
                                        JSONParser.readValue(nData.getString("rideInfo"), Ride.class).to() :
                                        new RideInfo.Builder()
                                                .setId(nData.getString("rideId"))
                                                .setStatus(status)
                                                .build();

                                // Taken only when no matching or ongoing service runs, no ride is
                                // cached and the push carries rideInfo. That branch starts the
                                // ongoing flow with the active ride fetched from the server, not
                                // with the parsed ride. Every other case hands the parsed ride to
                                // listeners through RIDE_ACCEPTANCE.
                                if (RideMatchingService.isStopped()
                                        && OngoingService.isStopped()
                                        && !SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE)
                                        && nData.get("rideInfo") != null) {
                                    // toBlocking().first() waits on this thread for the first
                                    // emission. An error or an empty stream throws into the catch
                                    // below, so no service is started and no broadcast is sent.
                                    final RideInfo activeRide = Constants.BUSINESS_DELEGATE.getRidesBI().getActiveRide(SessionManager.getUserId(this)).toBlocking().first();
                                    OngoingService.startService(this, activeRide);
                                    OngoingActivity.show(this);
                                    RideMatchingService.stopService(this);
                                } else {
                                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.RIDE_ACCEPTANCE")
                                            .putExtra("com.teldania.nekso.passenger.intent.data.RIDE", ride));
                                }

                            } catch (Exception ignored) {

                                Trace.trace(this, nCategory, ignored);

                            }

                        }


                        break;

                    case CANCELLED:

                        if (isCurrentRideId(nData)) {

                            // A missing reason, or a name outside CancellationReason, is taken
                            // as NONE, so the cancellation still reaches the user.
                            CancellationReason reason;
                            try {
                                reason = CancellationReason.valueOf(nData.getString("reason"));
                            } catch (Exception e) {
                                Trace.trace(this, nCategory, e);
                                reason = CancellationReason.NONE;
                            }

                            // The same action string is stored in the session, passed to the
                            // notification and broadcast. The reason goes to the session and the
                            // broadcast as its enum name.
                            SessionManager.storeAction(this, "com.teldania.nekso.passenger.intent.action.CANCELLATION");
                            SessionManager.storeMessage(this, reason.name());
                            OngoingNotification.notifyCancellation(
                                    this,
                                    "com.teldania.nekso.passenger.intent.action.CANCELLATION",
                                    reason,
                                    SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class)
                            );

                            sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.CANCELLATION")
                                    .putExtra("com.teldania.nekso.passenger.intent.data.CANCEL_REASON", reason.name()));

                        }

                        break;

                    case DRIVER_ARRIVED:

                        // The ongoing service is restarted only for the current ride. The
                        // DRIVER_ARRIVED broadcast below is sent whatever the ride id.
                        if (isCurrentRideId(nData)) {

                            startOngoingService(SharedPreferencesHelper.get(
                                    this,
                                    SharedPreferencesHelper.Property.RIDE,
                                    RideInfo.class
                            ));

                        }

                        sendBroadcast("com.teldania.nekso.passenger.intent.action.DRIVER_ARRIVED");
                        break;

                    case PICKUP_CONFIRMED:

                        // Unlike DRIVER_ARRIVED, the PICKUP broadcast is sent only for the current
                        // ride.
                        if (isCurrentRideId(nData)) {

                            startOngoingService(SharedPreferencesHelper.get(
                                    this,
                                    SharedPreferencesHelper.Property.RIDE,
                                    RideInfo.class
                            ));

                            sendBroadcast("com.teldania.nekso.passenger.intent.action.PICKUP");

                        }

                        break;

                    case DROPOFF_CONFIRMED:

                        try {

                            // A missing cached ride, a missing PriceInfo or unparsable pricingInfo
                            // throws a NullPointerException or parse error. The catch below traces
                            // it, and nothing is saved or broadcast.
                            if (isCurrentRideId(nData)) {


                                final RideInfo rideInfo = SharedPreferencesHelper.get(
                                        this,
                                        SharedPreferencesHelper.Property.RIDE,
                                        RideInfo.class
                                );

                                final PriceInfo priceInfo = PricingInfo.to(JSONParser.readValue(
                                        nData.getString("pricingInfo"),
                                        PricingInfo.class)
                                );

                                // Each pushed price field is copied into the cached PriceInfo
                                // object rather than replacing it. Fields of that object not
                                // copied here keep their cached values.
                                rideInfo.getPriceInfo().setBaseAmount(priceInfo.getBaseAmount());
                                rideInfo.getPriceInfo().setTotal(priceInfo.getTotal());
                                rideInfo.getPriceInfo().setCommission(priceInfo.getCommission());
                                rideInfo.getPriceInfo().setTotalPlusCommission(priceInfo.getTotalPlusCommission());
                                rideInfo.getPriceInfo().setDiscounts(priceInfo.getDiscounts());
                                rideInfo.getPriceInfo().setTotalDiscount(priceInfo.getTotalDiscount());
                                rideInfo.getPriceInfo().setPriceChanged(priceInfo.isPriceChanged());
                                rideInfo.getPriceInfo().setFinalPrice(priceInfo.isFinalPrice());

                                //save to cache
                                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, rideInfo);

                                // The broadcast carries the merged cached PriceInfo, not the
                                // freshly parsed one.
                                sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PRICE_SUBMITTED").putExtra("com.teldania.nekso.passenger.intent.data.PRICE_INFO", rideInfo.getPriceInfo()));

                            }

                        } catch (Exception ex) {

                            Trace.trace(this, "processNotification(CATEGORY_RIDE_STATUS_CHANGED:DROPOFF_CONFIRMED)...", ex);

                        }

                        break;

                    case PAID:
                        try {

                            if (isCurrentRideId(nData)) {//final rideId is equals the currently known rideId

                                // The ongoing service is stopped before payment handling. If
                                // parsing below throws, the service stays stopped while the ride
                                // and listeners are left unchanged.
                                stopOngoingService();

                                final RideInfo ride = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
                                // Defaults apply when a key is absent or null: methodId becomes
                                // Card.Type.NONE, paymentMethod becomes CASH, paymentStatus
                                // becomes AUTO_COMPLETE and errorNumber becomes 0. methodId is
                                // upper-cased first, so "abc" is looked up as ABC. An unknown enum
                                // name or a non-numeric errorNumber throws, which skips the save
                                // and the broadcast.
                                final PaymentInfo paymentInfo = new PaymentInfo.Builder()
                                        .setCardToken(nData.getString("cardToken"))
                                        .setType(Card.Type.valueOf(nData.getString("methodId",Card.Type.NONE.name()).toUpperCase()))
                                        .setPaymentMethod(nData.getString("paymentMethod") != null ? PaymentMethod.ID.valueOf(nData.getString("paymentMethod")) : PaymentMethod.ID.CASH)
                                        .setStatus(nData.getString("paymentStatus") != null ? PaymentStatus.valueOf(nData.getString("paymentStatus")) : PaymentStatus.AUTO_COMPLETE)
                                        .setTransactionId(nData.getString("transactionId"))
                                        .setUserDescription(nData.getString("userDescription"))
                                        .setErrorNumber(Integer.parseInt(nData.getString("errorNumber", "0")))
                                        .build();

                                // parseBoolean is true only for "true" in any letter case, so a
                                // missing auto flag takes the manual path. The auto path forces
                                // AUTO_COMPLETE on the payment and PAID on the ride.
                                if (Boolean.parseBoolean(nData.getString("auto"))) {

                                    paymentInfo.setStatus(PaymentStatus.AUTO_COMPLETE);
                                    ride.setStatus(RideInfo.Status.PAID);
                                    ride.setPaymentInfo(paymentInfo);

                                    // Corporate auto payments raise an Adjust tracking event
                                    // instead of a user notification.
                                    if (paymentInfo.getPaymentMethod() != PaymentMethod.ID.CORPORATE) {

                                        PaymentNotification.notifyAutoPayment(this, ride);

                                    } else {//it's a corporate payment

                                        Adjust.trackEvent(new AdjustEvent(getString(R.string.adjust_event_payment_corporate)));

                                    }

                                } else {

                                    // The manual path attaches the payment info in both branches
                                    // and leaves the ride status unchanged. Only a FAILED status
                                    // notifies the user.
                                    if (paymentInfo.getStatus() == PaymentStatus.FAILED) {
                                        ride.setPaymentInfo(paymentInfo);
                                        PaymentNotification.notifyPaymentFail(this, ride);
                                    } else {
                                        ride.setPaymentInfo(paymentInfo);
                                    }

                                }

                                // Both paths save the updated ride before broadcasting, so
                                // listeners reading the cache see the new payment info.
                                SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, ride);

                                sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PAYMENT")
                                        .putExtra("com.teldania.nekso.passenger.intent.data.PAYMENT_INFO", paymentInfo));

                            }



                        } catch (Exception ex) {

                            Trace.trace(this, "processNotification(CATEGORY_RIDE_STATUS_CHANGED:PAID)...", ex);

                        }

                        break;

                    case COMPLETED:

                        // The cached ride is deleted before AUTO_RATE is broadcast, so later
                        // ride-id checks no longer match this ride.
                        if (isCurrentRideId(nData)) {

                            stopOngoingService();

                            SessionManager.deleteRide(this);
                            sendBroadcast("com.teldania.nekso.passenger.intent.action.AUTO_RATE");

                        }

                        break;

                    default:
                        break;
                }

                break;

            case "RIDE_NOTIFICATION":

                if (isCurrentRideId(nData)) {

                    // The pushed message text is relayed unchanged; a missing message arrives as a
                    // null extra.
                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.TALK_MESSAGE")
                            .putExtra("com.teldania.nekso.passenger.intent.data.MESSAGE", nData.getString("message")));

                }

                break;

            case "UPDATE_RATING":

                if (isCurrentRideId(nData)) {

                    stopOngoingService();

                    // The ongoing service is stopped before rating handling, which receives the
                    // whole bundle.
                    processRatingNotification(nData);

                }

                break;

            case "PICKUP_REMINDER":

                if (isCurrentRideId(nData)) {

                    // Restarts the ongoing service with the cached ride before listeners are told
                    // about the reminder.
                    startOngoingService(SharedPreferencesHelper.get(
                            this,
                            SharedPreferencesHelper.Property.RIDE,
                            RideInfo.class
                    ));

                    sendBroadcast("com.teldania.nekso.passenger.intent.action.PICKUP_REMINDER");

                }

                break;

            case CATEGORY_PAYMENT_REMINDER:

                if (isCurrentRideId(nData)) {

                    stopOngoingService();

                    // The reminder notification is built from the cached ride after the ongoing
                    // service is stopped.
                    PaymentNotification.notifyPaymentReminder(this, SharedPreferencesHelper.get(
                            this,
                            SharedPreferencesHelper.Property.RIDE,
                            RideInfo.class
                    ));

                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PAYMENT_REMINDER"));

                }

                break;

            case "CANCELLATION_ALERT":

                if (isCurrentRideId(nData)) {

                    // Only the current ride's listeners are alerted; the bundle carries no further
                    // data to them.
                    sendBroadcast("com.teldania.nekso.passenger.intent.action.CANCELLATION_ALERT");

                }

                break;

            /*****************
             * USER_STATUS_CHANGED notifications
             *****************/

            case "USER_STATUS_CHANGED": {
                // The braces scope this case but do not change control flow; the break that
                // follows still ends it.
                processUserStatus(nData);
            }
            break;

            case CATEGORY_PAYMENT_FAILED:

                try {

                    if (isCurrentRideId(nData)) { //final rideId is equals the currently known rideId

                        stopOngoingService();

                        final RideInfo ride = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);

                        // Same construction as in the PAID case, except that a missing
                        // paymentStatus defaults to FAILED here. The user is therefore notified
                        // unless the push names another status.
                        final PaymentInfo paymentInfo = new PaymentInfo.Builder()
                                .setCardToken(nData.getString("cardToken"))
                                .setType(Card.Type.valueOf(nData.getString("methodId",Card.Type.NONE.name()).toUpperCase()))
                                .setPaymentMethod(nData.getString("paymentMethod") != null ? PaymentMethod.ID.valueOf(nData.getString("paymentMethod")) : PaymentMethod.ID.CASH)
                                .setStatus(nData.getString("paymentStatus") != null ? PaymentStatus.valueOf(nData.getString("paymentStatus")) : PaymentStatus.FAILED)
                                .setTransactionId(nData.getString("transactionId"))
                                .setUserDescription(nData.getString("userDescription"))
                                .setErrorNumber(Integer.parseInt(nData.getString("errorNumber", "0")))
                                .build();

                        // For a non-FAILED status the ride is saved back without the new payment
                        // info, yet the broadcast still carries it.
                        if (paymentInfo.getStatus() == PaymentStatus.FAILED) {
                            ride.setPaymentInfo(paymentInfo);
                            PaymentNotification.notifyPaymentFail(this, ride);
                        }

                        SharedPreferencesHelper.put(this, SharedPreferencesHelper.Property.RIDE, ride);

                        sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.PAYMENT")
                                .putExtra("com.teldania.nekso.passenger.intent.data.PAYMENT_INFO", paymentInfo));

                    }

                } catch (Exception ex) {

                    Trace.trace(this, "processNotification(CATEGORY_PAYMENT_FAILED)...", ex);

                }

                break;

            case "USER_PROFILE_CHANGED":

                try {

                    // Blocks until the profile is refetched and stored. The refresh broadcast goes
                    // out only after that succeeds.
                    loadProfile();

                    // Receivers must register this exact string, which uses the intent.data prefix
                    // rather than intent.action.
                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.data.REFRESH_PROFILE"));

                } catch (Exception ex) {

                    Trace.trace(this, "processNotification(CATEGORY_USER_PROFILE_CHANGED)...", ex);

                }

                break;

            /*****************
             * Invalidating session
             *****************/

            case "INVALIDATE_SESSION":
                // Handled by the inherited invalidateSession with no payload data.
                invalidateSession();
                break;

            case CATEGORY_TRUSTED_USER_ACCEPTED:

                try {

                    // Both trusted lists are refreshed, each blocking for its first result, before
                    // the broadcast. A failure in either skips the broadcast.
                    TrustedNetworkManager.getAndSetAccepted(this).toBlocking().first();
                    TrustedNetworkManager.getAndSetPending(this).toBlocking().first();
                    sendBroadcast(new Intent("com.teldania.nekso.passenger.intent.action.TRUSTED_USER")
                            .putExtra(
                                    "com.teldania.nekso.passenger.intent.data.TRUSTED_USER",
                                    new TrustedUser.Builder(JSONParser.readValue(nData.getString("trustedUser"), Driver.class).to())
                                            .setStatus(TrustedUser.Status.ACCEPTED)
                                            .build()
                            )
                    );

                } catch (Exception e) {

                    // The bundle and the exception are traced here.
                    Trace.trace(this, "processNotification(" + nData + ")", e);

                }

                break;

            default:



                // Any category without a case, including ones the server adds later, still reaches
                // the user as a plain notification of nMessage.
                PushNotification.notify(this, nMessage, true);
                break;


        }

    }

    /**
     * Chains the locally stored profile into a server fetch by its id, then passes the result to
     * setUserProfile, blocking for the first value. Any error or empty stream throws out of
     * first(), so the image cache is cleared only after the profile has been stored.
     */
    private void loadProfile() throws Exception {

        UserProfileManager.getUserProfile(this)
                .flatMap(new Func1<UserProfile, Observable<UserProfile>>() {
                    @Override
                    public Observable<UserProfile> call(final UserProfile nProfile) {
                        // The stored profile supplies only its id; the passenger record fetched
                        // from the server is what gets stored.
                        return Constants.BUSINESS_DELEGATE.getPassengersBI().get(nProfile.getId());
                    }
                })
                .flatMap(UserProfileManager.setUserProfile(this))
                .toBlocking()
                .first();

        // Runs after the new profile is stored, so cached images are dropped and later loads can
        // fetch current ones.
        Constants.BUSINESS_DELEGATE.getImageBI().clearCache(this);

    }

}
