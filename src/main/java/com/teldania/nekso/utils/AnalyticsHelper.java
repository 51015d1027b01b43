package com.teldania.nekso.utils;

import android.content.Context;

import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.managers.SessionManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Helper class for Google Analytics.
 */
public final class AnalyticsHelper {

  /** Google analytics key for the screen name. */
  private static final String KEY_GA_SCREEN_NAME = "&cd";

  /**
   * Get GA {@link Tracker}.
   *
   * @param context The context.
   */
  public static Tracker getTracker(Context context) {
    Trace.trace(AnalyticsHelper.class, "getTracker()...");
    // The cast assumes the application context is a NeksoApplication. Any other Application class
    // throws ClassCastException.
    return ((NeksoApplication) context.getApplicationContext()).getTracker();
  }

  /**
   * Get GA current screen name.
   *
   * @param context The context.
   */
  public static String getScreenName(Context context) {
    Trace.trace(AnalyticsHelper.class, "getScreenName()...");
    // Reads back the screen name last set on the shared tracker, not a per-call value.
    Tracker tracker = ((NeksoApplication) context.getApplicationContext()).getTracker();
    return tracker.get(KEY_GA_SCREEN_NAME);
  }

  /**
   * GA event.
   *
   * @param context The context.
   * @param category The category.
   * @param action The action.
   * @param label The label.
   */
  public static synchronized void sendGAEvent(
      Context context, int category, int action, int label) {
    // The int arguments are string resource ids resolved through getString. Custom dimension 1
    // always carries the session user id, and its index must match the dimension defined in the
    // Analytics property.
    getTracker(context).send(
            new HitBuilders.EventBuilder()
                    .setCategory(context.getString(category))
                    .setAction(context.getString(action))
                    .setLabel(context.getString(label))
                    .setCustomDimension(1, SessionManager.getUserId(context))
                    .build());
  }

  /**
   * GA event.
   *
   * @param context The context.
   * @param category The category.
   * @param action The action.
   * @param label The label.
   * @param rideId The ride ID.
   */
  public static synchronized void sendGAEvent(
          Context context, int category, int action, int label, String rideId) {
    // The ride id goes in custom dimension 3. Every sender is static synchronized, so concurrent
    // calls take turns on the class lock.
    getTracker(context)
            .send(
                    new HitBuilders.EventBuilder()
                            .setCategory(context.getString(category))
                            .setAction(context.getString(action))
                            .setLabel(context.getString(label))
                            .setCustomDimension(1, SessionManager.getUserId(context))
                            .setCustomDimension(3, rideId)
                            .build());
  }

  /**
   * GA event.
   *
   * @param context The context.
   * @param category The category.
   * @param action The action.
   * @param label The label.
   */
  public static synchronized void sendGAEvent(
      Context context, int category, int action, String label) {
    // The label is sent as given, without resource lookup.
    getTracker(context).send(
            new HitBuilders.EventBuilder()
                    .setCategory(context.getString(category))
                    .setAction(context.getString(action))
                    .setLabel(label)
                    .setCustomDimension(1, SessionManager.getUserId(context))
                    .build());
  }

  /**
   * GA event achievement.
   *
   * @param context The context.
   * @param category The category.
   * @param action The action.
   * @param label The label.
   * @param achievementId The achievement ID.
   */
  public static synchronized void sendGAEventAchievement(
          Context context, int category, int action, int label, String achievementId) {
    // The achievement id goes in custom dimension 2.
    getTracker(context).send(
            new HitBuilders.EventBuilder()
                    .setCategory(context.getString(category))
                    .setAction(context.getString(action))
                    .setLabel(context.getString(label))
                    .setCustomDimension(1, SessionManager.getUserId(context))
                    .setCustomDimension(2, achievementId)
                    .build());
  }

  /**
   * GA timing.
   *
   * @param context The context.
   * @param category The category.
   * @param value The value.
   * @param name The name.
   * @param label The label.
   */
  public static synchronized void sendGATiming(
      Context context, int category, long value, int name, int label) {
    // Timing hits carry no user id dimension. The value is a duration in milliseconds, as the
    // TimingBuilder expects.
    getTracker(context).send(
            new HitBuilders.TimingBuilder()
                    .setCategory(context.getString(category))
                    .setValue(value)
                    .setVariable(context.getString(name))
                    .setLabel(context.getString(label))
                    .build());
  }
}
