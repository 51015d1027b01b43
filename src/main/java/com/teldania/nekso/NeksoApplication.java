/*
 * Sets up the app process and holds the session state that the rest of the app reads through
 * static helpers. On creation it stores itself in a static reference and installs a crash handler.
 * It then starts crash reporting, attribution tracking for the passenger flavor only, push
 * notifications and the default font, and for the driver flavor keeps messaging topics in step
 * with the device locale. The static setters and getters reach SessionManager through the stored
 * instance, so before onCreate runs the setters do nothing and the getters fall back to null or a
 * process-local id. The analytics tracker is built lazily, and user-id updates reach it only once
 * it exists.
 */
package com.teldania.nekso;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.ActorInfo;
import com.teldania.nekso.models.DeviceInfo;
import com.teldania.nekso.models.Session;
import com.teldania.nekso.push.PushNotificationHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.GeocodingHelper;
import com.teldania.nekso.utils.Trace;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public final class NeksoApplication extends BaseApplication {

            /**
             * Key under which the analytics tracker stores the user id.
             */
            private static final String           GA_USER_ID = "&uid";
                  /**
                   * Fixed once per process when the class loads; getDeviceID uses it while no
                   * application instance is stored yet.
                   */
                  private static final String unknownId                 = ""+System.nanoTime();

         final               GeocodingHelper  mGeocodingHelper  = new GeocodingHelper( this );

         /**
          * In-memory access token; a non-null value is what isUserLoggedIn treats as logged in.
          */
         static final        AtomicReference<String>  mCurrentToken      = new AtomicReference<String>( null );
         /**
          * Filled first thing in onCreate; every static helper checks it for null before using it
          * as a context.
          */
         static final        AtomicReference<NeksoApplication> mCurrentContext = new AtomicReference<NeksoApplication>( null );
   private                   LocationManager       mLocationManager;
   private                   Tracker               mTracker;
   /**
    * Wrapped for thread safety, and getBlackCounterparts hands out this same live set, so its
    * changes are shared.
    */
   private                   Set<ActorInfo>        mBlackCounterparts = Collections.synchronizedSet( new HashSet<>() );


   @Override public void onCreate()
      {
      super.onCreate();

      // Done before the rest of the setup so any static helper reached during that setup already
      // finds a context.
      mCurrentContext.set( this );

      // A crash on any thread opens the bug report screen.
      Thread.setDefaultUncaughtExceptionHandler( ( thread, ex ) -> handleUncaughtException( this, thread, ex ) );

      Fabric.with( this, new Crashlytics(), new Answers() );

      // Attribution runs only in the passenger flavor, and the callbacks below forward each
      // activity's resume and pause to it.
      if ( Functions.isPassengerFlavor() )
         {
         AdjustConfig config = new AdjustConfig( this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION );
         config.setLogLevel( LogLevel.SUPRESS );

         Adjust.onCreate( config );

         //  Register activity lifecycle callbacks
         registerActivityLifecycleCallbacks( new Application.ActivityLifecycleCallbacks()
            {
            @Override public void onActivityCreated (Activity activity, Bundle savedInstanceState) {};
            @Override public void onActivityStarted (Activity activity) {};
            @Override public void onActivityResumed (Activity activity){ Adjust.onResume(); };
            @Override public void onActivityPaused (Activity activity){ Adjust.onPause();};
            @Override public void onActivityStopped (Activity activity) {};
            @Override public void onActivitySaveInstanceState (Activity activity, Bundle outState) {};
            @Override public void onActivityDestroyed (Activity activity) {};
            }
         );

         Adjust.setEnabled( true );
         }

      // While the app is in the foreground, incoming pushes still show as notifications, and the
      // device unsubscribes when notifications are turned off.
      OneSignal.startInit( this ).inFocusDisplaying( OneSignal.OSInFocusDisplayOption.Notification ).unsubscribeWhenNotificationsAreDisabled( true ).init();

      mLocationManager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );

      // Restores the saved token so a relaunch counts as logged in without signing in again.
      if ( SessionManager.hasTokenSession( this ) )
         {
         mCurrentToken.set( SessionManager.getTokenSession( this ) );
         Crashlytics.setUserIdentifier( SessionManager.getUserId( this ) );
         }


      CalligraphyConfig.initDefault
         (
         new CalligraphyConfig.Builder()
               .setDefaultFontPath( "fonts/Roboto-Regular.ttf" )
               .setFontAttrId( R.attr.fontPath )
               .build()
         );

      // Topics are subscribed now and again on every locale change; the receiver is registered on
      // the application, so it lasts as long as the process.
      if ( Functions.isDriverFlavor() )
         {
         PushNotificationHelper.updateMessagingTopics( this );

         registerReceiver
            (
            new BroadcastReceiver()
                        {
                        @Override
                        public void onReceive( Context context, Intent intent )
                                 {
                                 PushNotificationHelper.updateMessagingTopics( context );
                                 }
                        },
             new IntentFilter( Intent.ACTION_LOCALE_CHANGED )
            );
         }
      }



   /**
    * Logs the error, then opens the bug report screen by action with the throwable as an extra.
    * The new-task flag is needed because it starts from the application rather than from an
    * activity. It then ends the process with status 1.
    */
   static void handleUncaughtException( NeksoApplication application, Thread thread, Throwable ex )
      {
      Trace.trace( application, "UncaughtExceptionHandler()... ", ex );

      application.startActivity
                (
                new Intent()
             .setAction   ( "com.teldania.nekso.passenger.intent.action.BUG_REPORT" )
             .setFlags    ( Intent.FLAG_ACTIVITY_NEW_TASK )
             .putExtra    ( "com.teldania.nekso.passenger.intent.data.CRASH_STACKTRACE", ex )
                );

      System.exit(1);
      }


   public static Context getContext()
      {
      return mCurrentContext.get();
      }


   public boolean isLocationProviderEnable ()
      {
      // True when GPS is on, or when both network and passive are on; network alone gives false.
      return mLocationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )
            || ( mLocationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER )
            && mLocationManager.isProviderEnabled( LocationManager.PASSIVE_PROVIDER ) );
      }


   public static String getDeviceID ()
      {
      // Builds the form FLAVOR-platform-userId, with the flavor upper-cased, so a "driver" build
      // starts with "DRIVER-".
      return new StringBuilder().append( BuildConfig.FLAVOR.toUpperCase() ).append( "-" ).append( DeviceInfo.Platform.ANDROID ).append( "-" ).append
         (
         mCurrentContext.get() == null
       ? unknownId
       : SessionManager.getUserId (mCurrentContext.get())
         ).toString();
      }


   public GeocodingHelper getGeocodingHelper () {return mGeocodingHelper;}


   public static boolean isUserLoggedIn ()
      {
      return mCurrentToken.get() != null;
      }


   /**
    * The id is always persisted, but it reaches the tracker only if the tracker already exists;
    * otherwise getTracker applies it on creation.
    */
   public static void setUserId ( String userId )
      {
      if ( mCurrentContext.get() != null )
         {
         SessionManager.setUserId ( mCurrentContext.get(), userId );

         if( mCurrentContext.get().mTracker != null)
            mCurrentContext.get().mTracker.set(GA_USER_ID, userId);
         }
      }

   public static void setRefreshToken ( String refreshToken )
   {
      if( mCurrentContext.get() != null && refreshToken != null)
         SessionManager.storeRefreshToken(mCurrentContext.get(), refreshToken);
   }

   public static String getRefreshToken ()
   {
      return mCurrentContext.get() != null ? SessionManager.getRefreshToken(mCurrentContext.get()) : null;
   }


   public static String getCurrentToken()
      {
      return mCurrentToken.get();
      }


   /**
    * A null token clears the in-memory copy without touching the stored one.
    */
   public static void setCurrentToken(String currentToken)
      {
      mCurrentToken.set( currentToken );

      if ( mCurrentContext.get() != null && currentToken != null )
         SessionManager.storeTokenSession ( mCurrentContext.get(), currentToken );
      }


   /**
    * Only the in-memory token is cleared; SessionManager storage is left as it is.
    */
   public static void clearToken()
      {
      mCurrentToken.set( null );
      }


   /**
    * Used as a subscriber step after login: it caches the token, refresh token and user id, then
    * tags analytics and crash reports with that id.
    */
   public static Action1<Session> cacheSession()
      {
      return session -> {
                        setCurrentToken ( session.token() );
                        setRefreshToken ( session.getRefreshToken() );
                        setUserId ( session.getId() );
                        setGAUserId ( session.getId() );
                        Crashlytics.setUserIdentifier( session.getId() );
                        };
      }


   /**
    * Adapter for flatMap that ignores the emitted value and continues with the activity's
    * invalidateSession stream.
    */
   public static <T>Func1<T, Observable<Boolean>> invalidateSession ( DefaultActivity activity )
      {
      return t -> activity.invalidateSession ();
      }


   public Set<ActorInfo> getBlackCounterparts ()
      {
      return mBlackCounterparts;
      }

   public void clearBlackCounterparts()
   {
      mBlackCounterparts.clear();
   }

   /**
    * Synchronized so two threads cannot build two trackers. The saved user id is applied right
    * after creation, because earlier setGAUserId calls did nothing while the tracker was null.
    */
   public synchronized Tracker getTracker ()
   {
      if (mTracker == null)
      {
         mTracker =  GoogleAnalytics.getInstance( this )
         .newTracker(R.xml.app_tracker);
         setGAUserId( SessionManager.getUserId(mCurrentContext.get()) );
      }
   return mTracker;
   }

   public static void setGAUserId(String userId)
   {
      if( mCurrentContext.get() != null &&  mCurrentContext.get().mTracker != null)
         mCurrentContext.get().mTracker.set(GA_USER_ID, userId);
   }

   /**
    * Overwrites the tracker's user id with an empty string instead of removing the key.
    */
   public static void clearGAUserId() {setGAUserId("");}
}
