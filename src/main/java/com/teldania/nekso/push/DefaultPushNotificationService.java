/*
 * Receives push messages, drops those from topics the session no longer follows, and passes the
 * rest to the subclass's processNotification if they are broadcast-wide or aimed at the signed-in
 * user. The protected helpers give subclasses shared steps: update the stored profile, status or
 * session, check the stored ride, start or stop OngoingService, and turn promotion, reward or
 * achievement payloads into Advertisement broadcasts. Most helpers block on Rx observables with
 * toBlocking, so each finishes its write before it returns to the caller.
 */
package com.teldania.nekso.push;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.MainMapActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.managers.UserProfileManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.models.RideInfo;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.nekso.rest.models.Achievement;
import com.teldania.nekso.rest.models.Promotion;
import com.teldania.nekso.rest.models.Reward;
import com.teldania.nekso.services.OngoingService;
import com.teldania.nekso.services.RideMatchingService;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.JSONParser;
import com.teldania.nekso.utils.SharedPreferencesHelper;
import com.teldania.nekso.utils.Trace;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public abstract class DefaultPushNotificationService extends GcmListenerService {

	/**
	 * Categories accepted whatever the userId is. The empty entry matters: onMessageReceived reads
	 * a missing category as "", so a message with no category passes this check.
	 */
	protected static final List<String> MASSIVE_CATEGORIES = new ArrayList<>(Arrays.asList("", "PROMOTION"));

	/**
	 * Values expected under KEY_MESSAGE_CATEGORY. CATEGORY_PROMOTION has the same text as the
	 * "PROMOTION" entry in MASSIVE_CATEGORIES.
	 */
	protected static final String CATEGORY_USER_PROFILE_CHANGED = "USER_PROFILE_CHANGED";
	protected static final String CATEGORY_USER_STATUS_CHANGED = "USER_STATUS_CHANGED";
	protected static final String CATEGORY_UPDATE_RATING = "UPDATE_RATING";
	protected static final String CATEGORY_INVALIDATE_SESSION = "INVALIDATE_SESSION";

    protected static final String CATEGORY_RIDE_STATUS_CHANGED = "RIDE_STATUS_CHANGED";
    protected static final String CATEGORY_RIDE_NOTIFICATION = "RIDE_NOTIFICATION";
    protected static final String CATEGORY_CANCELLATION_ALERT = "CANCELLATION_ALERT";
    protected static final String CATEGORY_REFERRED_COMPLETED = "REFERRED_RIDE_COMPLETED";
    protected static final String CATEGORY_PROMOTION = "PROMOTION";
    protected static final String CATEGORY_REWARD = "REWARD";
	protected static final String CATEGORY_PICKUP_REMINDER = "PICKUP_REMINDER";
    protected static final String CATEGORY_ACHIEVEMENT = "ACHIEVEMENT";

	/**
	 * A bundle holding this key is filtered out in onMessageReceived and never reaches
	 * processNotification.
	 */
	protected static final String KEY_MESSAGE_ONE_SIGNAL = "custom";
	protected static final String KEY_MESSAGE_TITLE = "title";
	protected static final String KEY_MESSAGE = "message";
	protected static final String KEY_MESSAGE_CATEGORY = "category";
	protected static final String KEY_USER_ID = "userId";
	protected static final String KEY_USER_DESCRIPTION = "userDescription";

	protected static final String KEY_RIDE_INFO = "rideInfo";
	protected static final String KEY_RIDE_ID = "rideId";
	protected static final String KEY_STATUS = "status";
	protected static final String KEY_TRUSTED_USER = "trustedUser";
	protected static final String KEY_AUTO = "auto";
	protected static final String KEY_RATE = "rate";
	protected static final String KEY_RIDES_COMPLETED = "ridesCount";
	protected static final String KEY_RATE_AVERAGE = "rateAverage";

	protected static final String KEY_PRICE_INFO = "pricingInfo";

	protected static final String KEY_RIDE_VALIDATION = "rideValidation";

	protected static final String KEY_PAYMENT_METHOD = "paymentMethod";
	protected static final String KEY_PAYMENT_METHOD_ID = "methodId";
	protected static final String KEY_PAYMENT_STATUS = "paymentStatus";
	protected static final String KEY_PAYMENT_CARD_TOKEN = "cardToken";
	protected static final String KEY_TRANSACTION_ID = "transactionId";
	protected static final String KEY_REASON = "reason";
	protected static final String KEY_ERROR_NUMBER = "errorNumber";
	protected static final String KEY_RIDE_CURRENT_STATUS = "flowStatus";

	protected static final String KEY_PROMOTION = "promotion";
	protected static final String KEY_REWARD = "reward";
    protected static final String KEY_ACHIEVEMENT = "achievement";

	@Override
	public void onMessageReceived(String from, Bundle data) {
		Trace.trace(this, "onMessageReceived(" + from + ", " + data.getString(KEY_MESSAGE) + ")");

		// A topic message for a topic the session no longer lists is answered by unsubscribing,
		// blocking until the call emits or completes, and the message is dropped.
		if (from.startsWith("/topics/")) { // message received from some topic.
			String topic = from.replace("/topics/", "");
			if (!SessionManager.isMessagingTopic(this, topic)) {
				PushNotificationHelper.unsubscribeTopics(this, topic).toBlocking().firstOrDefault(false);
				return;
			}
		}

		// Example: category "REWARD" is not broadcast-wide, so the message is taken only if its
		// userId equals the session user id, ignoring case ("abc" matches "ABC").
		if (MASSIVE_CATEGORIES.contains(data.getString(KEY_MESSAGE_CATEGORY, "")) ||
				data.getString(KEY_USER_ID, "").equalsIgnoreCase(SessionManager.getUserId(DefaultPushNotificationService.this))) {
			// When the bundle has no message text, the welcome string is used instead, so
			// subclasses never get a null message from here.
			String message = data.getString(KEY_MESSAGE, getString(
					R.string.notify_title_welcome));
			String category = data.getString(KEY_MESSAGE_CATEGORY, "");

			if (!data.containsKey(KEY_MESSAGE_ONE_SIGNAL))
				processNotification(data, message, category);
	    }

	}

    /**
     * Subclasses act on the category here. category is never null, since a missing value arrives
     * as "".
     */
    protected abstract void processNotification(Bundle data, String message, String category);

	protected void sendBroadcast(String intent) {
		sendBroadcast(new Intent(intent));
	}

	/**
	 * Reads the stored profile, replaces its RatingInfo with rateAverage and ridesCount, and
	 * writes it back synchronously. A missing or non-numeric value throws while parsing. That
	 * throw is traced and swallowed, and the profile is left as it was.
	 */
	protected void processRatingNotification(@NonNull Bundle data) {
		try {
			Trace.trace(this, "processRatingNotification()...");
			UserProfileManager.getUserProfile(this).flatMap(user -> {
				user.setRatingInfo(new
						RatingInfo.Builder().setRate(Float.valueOf(data.getString(KEY_RATE_AVERAGE))).setRidesCompleted(Integer.valueOf(data.getString(KEY_RIDES_COMPLETED))).build());
				return UserProfileManager.setUserProfile(this, user);
			}).toBlocking().first();
		} catch (Exception ex) {
			Trace.trace(this, "processRatingNotification(" + data + ")...", ex);
		}
	}

	/**
	 * Returns the parsed status, or NONE when parsing or any later step fails. On failure no
	 * USER_STATUS_CHANGED broadcast is sent.
	 */
	protected UserStatus processUserStatus(@NonNull Bundle data) {
		UserStatus userStatus = null;
		try {
			userStatus = UserStatus.valueOf(data.getString(KEY_STATUS));
			// SUSPENDED and DUPLICATED_PHONE end the session instead of storing the status. Other
			// values are saved both in the profile and in SessionManager.
			if (userStatus == UserStatus.SUSPENDED || userStatus == UserStatus.DUPLICATED_PHONE)
				SessionManager.invalidateSession(this).toBlocking().first();
			else {
				// The lambda needs an effectively final value, and userStatus is reassigned in the
				// catch block, so a final copy is captured.
				final UserStatus finalUserStatus = userStatus;
				UserProfileManager.getUserProfile(this).flatMap(user -> {
					user.setStatus(finalUserStatus);
					return UserProfileManager.setUserProfile(this, user);
				}).toBlocking().first();
				SessionManager.setStatus(DefaultPushNotificationService.this, userStatus);
			}

			// Sent after either branch, so listeners hear about suspensions too. name() gives the
			// enum constant's text.
			Intent broadcastIntent = new Intent("com.teldania.nekso.passenger.intent.data.USER_STATUS_CHANGED")
					.putExtra("com.teldania.nekso.passenger.intent.data.USER_STATUS", userStatus.name());
			sendBroadcast(broadcastIntent);
		} catch (Exception ex) {
			Trace.trace(this, "processUserStatus(" + data.getString(KEY_STATUS) + ")", ex);
			userStatus = UserStatus.NONE;
		}
		return userStatus;
	}

	/**
	 * The broadcast is sent only after invalidation finishes. If invalidation throws, it is traced
	 * and no broadcast goes out.
	 */
	protected void invalidateSession() {
		try {
			SessionManager.invalidateSession(this).toBlocking().first();
			sendBroadcast("com.teldania.nekso.passenger.intent.data.INVALIDATE_SESSION");
		} catch (Exception ex) {
			Trace.trace(this, "invalidateSession()", ex);
		}
	}

	/**
	 * True only when a ride is stored, the bundle carries rideId, and both ids match ignoring
	 * case. A stored ride with a null id gives false.
	 */
	protected boolean isCurrentRideId(Bundle data) {
		boolean result = false;
		if (SharedPreferencesHelper.has(this, SharedPreferencesHelper.Property.RIDE) && data.containsKey(KEY_RIDE_ID)) {
			RideInfo rideInfo = SharedPreferencesHelper.get(this, SharedPreferencesHelper.Property.RIDE, RideInfo.class);
			if (rideInfo != null && rideInfo.getId() != null &&
					rideInfo.getId().equalsIgnoreCase(data.getString(KEY_RIDE_ID)))
				result = true;
		}
		return result;
	}

	protected void startOngoingService(RideInfo rideInfo) {
		// The state check stops a repeated push from starting the service a second time.
		if (OngoingService.isStopped()) OngoingService.startService(DefaultPushNotificationService.this, rideInfo);
	}

	protected void stopOngoingService() {
		// Stops the service only if it reports itself started, so calling this when nothing runs
		// does nothing.
		if (OngoingService.isStarted()) OngoingService.stopService(DefaultPushNotificationService.this);
	}

	/**
	 * Needs a token session. The promotion JSON is mapped to PromotionInfo, serialized back into
	 * an Advertisement that is marked to show, and broadcast. Any Throwable, including a missing
	 * or malformed payload, is traced and ends processing.
	 */
	protected void processPromotion(Bundle data, String message) {
		if (SessionManager.hasTokenSession(this))
			try {
				Promotion promotion = JSONParser.readValue(data.getString(KEY_PROMOTION), Promotion.class);
				PromotionInfo promotionInfo = promotion.to();
				Advertisement advertisement = new Advertisement.Builder()
						.setId(promotionInfo.getId()).setType(Advertisement.Type.PROMOTION)
						.setSource(JSONParser.writeValueAString(promotionInfo)).setShow(true).build();

				Intent intent = new Intent("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT")
						.putExtra("com.teldania.nekso.passenger.intent.data.ADVERTISEMENT", advertisement);
				sendBroadcast(intent);

				// The system notification is shown only when no ride is ongoing and no matching is
				// running. The broadcast above is sent regardless.
				if (OngoingService.isStopped() && RideMatchingService.isStopped())
					PushNotification.notify(this, MainMapActivity.class, message, true, true);
			} catch (Throwable th) {
				Trace.trace(this, "processPromotion()", th);
			}
	}

	protected void processReward(Bundle data, String message) {
		if (SessionManager.hasTokenSession(this))
			try {
				RewardInfo rewardInfo = JSONParser.readValue(data.getString(KEY_REWARD), Reward.class).to();
				Advertisement advertisement = new Advertisement.Builder()
						.setId(rewardInfo.getId()).setType(Advertisement.Type.REWARD)
						.setSource(JSONParser.writeValueAString(rewardInfo)).setShow(true).build();

				Intent intent = new Intent("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT")
						.putExtra("com.teldania.nekso.passenger.intent.data.ADVERTISEMENT", advertisement);
				sendBroadcast(intent);

				// Unlike promotions and achievements, the driver flavor skips the
				// RideMatchingService check. There only OngoingService decides whether the
				// notification shows.
				if (OngoingService.isStopped() && (Functions.isDriverFlavor() || RideMatchingService.isStopped()))
					PushNotification.notify(this, MainMapActivity.class, message, true, true);
			} catch (Throwable th) {
				Trace.trace(this, "processReward()", th);
			}
	}

    /**
     * Same flow as processPromotion, but for the achievement payload, with type ACHIEVEMENT and
     * the same notification condition.
     */
    protected void processAchievement(Bundle data, String message) {
        if (SessionManager.hasTokenSession(this))
            try {
                AchievementInfo achievementInfo = JSONParser.readValue(data.getString(KEY_ACHIEVEMENT), Achievement.class).to();
                Advertisement advertisement = new Advertisement.Builder()
                        .setId(achievementInfo.getId()).setType(Advertisement.Type.ACHIEVEMENT)
                        .setSource(JSONParser.writeValueAString(achievementInfo)).setShow(true).build();

                Intent intent = new Intent("com.teldania.nekso.passenger.intent.action.ADVERTISEMENT")
                        .putExtra("com.teldania.nekso.passenger.intent.data.ADVERTISEMENT", advertisement);
                sendBroadcast(intent);

                if (OngoingService.isStopped() && RideMatchingService.isStopped())
                    PushNotification.notify(this, MainMapActivity.class, message, true, true);
            } catch (Throwable th) {
                Trace.trace(this, "processAchievement()", th);
            }
    }

}
