package com.teldania.nekso.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.SmsManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldania.nekso.BuildConfig;
import com.teldania.nekso.Constants;
import com.teldania.nekso.NeksoApplication;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.activities.WebBrowserActivity;
import com.teldania.nekso.alarm.MarkReadAdvertisementAlarm;
import com.teldania.nekso.managers.AdvertisementManager;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.models.Advertisement;
import com.teldania.nekso.models.CancellationReason;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.PromotionInfo;
import com.teldania.nekso.models.RewardInfo;
import com.teldania.nekso.notifications.PushNotification;
import com.teldania.rx.android.content.ContentObservable;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.Subject;

public final class Functions
{
	public static String				currentPicturePath					= null;
	public static final class Comparators
	{
		/**
		 * Compare two longs
		 * 
		 * @param lhs - left side
		 * @param rhs - right side
		 * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or
		 *         greater than the second
		 */
		public static int compare(long lhs, long rhs)
		{
			return (lhs < rhs) ? -1 : (lhs == rhs) ? 0 : 1;
		}
	}
	// -----------------------------------------------------------------------------------------------
	//
	// ------------------------------------ Public Methods -------------------------------------------
	//
	// -----------------------------------------------------------------------------------------------

	private static int getActualYear()
	{
		Calendar calendar = new GregorianCalendar();
		return (calendar.get( Calendar.MONTH ) >= Calendar.JULY) ?	calendar.get( Calendar.YEAR ) + 1 : 
																				calendar.get( Calendar.YEAR );
	}

	public static String[] getCarYears( @NonNull Context context )
	{
		String[] years = new String[ 50 ];
		int year = getActualYear();

		for (int i = 0; i < years.length; i++)
		{
			years[ i ] = "" + year--;
		}

		return years;
	}

	public static String getCountryCode( @NonNull String phoneNumber )
	{
		return phoneNumber.substring( 0, 3 );
	}

	public static String getPhone( @NonNull String phoneNumber )
	{
		return phoneNumber.substring( 3, phoneNumber.length() );
	}

	public static String getRandomId()
	{
		String id = UUID.randomUUID().toString().substring(0, 5);
		
		return id;
	}

	/*
	 * Maps
	 */
	public static LatLng geolocationTo( @NonNull Geolocation geolocation )
	{
		return new LatLng( geolocation.getLatitude(), geolocation.getLongitude() );
	}

	public static Geolocation latLngTo( @NonNull LatLng latLng )
	{
		return new Geolocation( latLng.latitude, latLng.longitude );
	}
	
	/**
	 * Returns the LatLng object representing the latitude longitude of the {@code geolocation}.
	 * 
	 * @param geolocation The {@link Geolocation} object.
	 * 
	 * @return The {@link LatLng} representing the same latitude and longitude of the {@code geolocation}.
	 */
	public static LatLng toLatLng( @NonNull Geolocation geolocation )
	{
		return new LatLng( geolocation.getLatitude(), geolocation.getLongitude() );
	}

	/**
	 * @return the distance in meters between {@code origin} and {@code destination} divided by {@code speed}.
	 */
	public static long getCalculateETA( @NonNull Geolocation origin, @NonNull Geolocation destination,
		double speed )
	{
		BigDecimal result = new BigDecimal(distanceBetween(origin, destination) / speed);
		return result.setScale(2, BigDecimal.ROUND_UP).intValue();
	}

	public static double distanceBetween( @NonNull Geolocation geo1, @NonNull Geolocation geo2 )
	{
		return distanceBetween( geo1.getLatitude(), geo1.getLongitude(), geo2.getLatitude(), geo2.getLongitude() );
	}

	private static double distanceBetween( double latitude1, double longitude1, double latitude2, double longitude2 )
	{
		Double latDistance = Math.toRadians(latitude2 - latitude1);
		Double lonDistance = Math.toRadians(longitude2 - longitude1);
		Double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) + Math.cos(Math.toRadians(latitude1))
			* Math.cos(Math.toRadians(latitude2))
			* Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
		Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return 6371 * c * 1000; // convert to meter
	}

	public static boolean isLandscape( @NonNull LatLng latLngOrigin, @NonNull LatLng latLngDestination )
	{
		return isLandscape( latLngOrigin.latitude, latLngOrigin.longitude, latLngDestination.latitude, latLngDestination.longitude );
	}

	private static boolean isLandscape( double latitude1, double longitude1, double latitude2, double longitude2 )
	{
		return (distanceBetween( latitude1, longitude1, latitude1, longitude2 ) >
			distanceBetween( latitude1, longitude2, latitude2, longitude2 ));
	}

	public static CameraUpdate getMapCameraZoom( @NonNull LatLngBounds bounds, @NonNull LatLng latLngOrigin,
		@NonNull LatLng latLngDestination, @NonNull Activity activity )
	{
		CameraUpdate update = null;
		Point size = new Point();

		activity.getWindowManager().getDefaultDisplay().getSize( size );

		if (isLandscape( latLngOrigin, latLngDestination ))
		{
			update = CameraUpdateFactory.newLatLngBounds( bounds, // bounds
				size.x, // width
				size.y, // height
				size.x / 3 ); // padding
		}
		else
		{
			update = CameraUpdateFactory.newLatLngBounds( bounds, // bounds
				size.x, // width
				size.y - size.y / 3, // height
				size.y / 5 ); // padding
		}

		return update;
	}

	public static LatLngBounds computeLatLngBounds( LatLng position )
	{
		return (new LatLngBounds.Builder()).include( new LatLng( position.latitude - 0.01, position.longitude - 0.01 ) )
			.include( new LatLng( position.latitude + 0.01, position.longitude + 0.01 ) )
			.build();
	}

	public static LatLngBounds computeLatLngBounds( LatLng position1, LatLng position2 )
	{
		return (new LatLngBounds.Builder()).include( new LatLng( position1.latitude - 0.01, position1.longitude - 0.01 ) )
			.include( new LatLng( position1.latitude + 0.01, position1.longitude + 0.01 ) )
			.include( new LatLng( position2.latitude, position2.longitude ) )
			.build();
	}

	/**
	 * Add a new marker into the map using the given icon resource, horizontally centered.
	 */
	public static Marker addMarker( @NonNull GoogleMap googleMap, @NonNull Geolocation geolocation,
		int icon,
		float anchorY )
	{
		return googleMap.addMarker( new MarkerOptions()
			.icon( BitmapDescriptorFactory.fromResource( icon ) )
			.position( new LatLng( geolocation.getLatitude(), geolocation.getLongitude() ) )
			.anchor( 0.5f, anchorY ) );
	}

	/**
	 * Add a new marker into the map with custom {@link MarkerOptions}. Also can apply a marker transition effect.
	 * 
	 * @param map The {@link GoogleMap} to add the {@link Marker}.
	 * @param location The {@link Geolocation} where the {@link Marker} will be placed.
	 * @param markerOptions The {@link MarkerOptions} for customize the {@link Marker}.
	 * @param animate true if you want to apply a transition effect.
	 * 
	 * @return The {@link Marker} added to the {@link GoogleMap}.
	 */
	public static Marker addMarker( @NonNull GoogleMap map, @NonNull Geolocation location,
		@NonNull MarkerOptions markerOptions,
		boolean animate )
	{
		Marker marker = map.addMarker(markerOptions.position( geolocationTo(location) ));
		// Apply custom marker animation.
		if (animate)
			AnimationHelper.bouncingMarker( map, marker );
		return marker;
	}

	/**
	 * Update the {@link Marker#getPosition()}
	 * 
	 * @param map The {@link GoogleMap} with the {@link Marker}.
	 * @param marker The {@link Marker} to update.
	 * @param position The new {@link Marker#getPosition}.
	 */
	public static void updateMarker( @NonNull GoogleMap map, @NonNull Marker marker, @NonNull Geolocation position )
	{
		AnimationHelper.interpolationMarker( map, marker, toLatLng(position) );
	}

	public static void removeMarker( Marker marker )
	{
		try
		{
			if (marker != null)
			{
				marker.setVisible( false );
				marker.setIcon( BitmapDescriptorFactory.defaultMarker() );
				marker.remove();
			}
		}
		catch (Throwable ex)
		{
			Trace.trace( Functions.class, "removeMarker()...", ex );
		}
	}

	public static boolean isDriverFlavor()
	{
		return (BuildConfig.FLAVOR.equalsIgnoreCase( "driver" ));
	}

	public static boolean isPassengerFlavor()
	{
		return (BuildConfig.FLAVOR.equalsIgnoreCase( "passenger" ));
	}

	/**
	 * @return the picture compressed as JPEG with full quality.
	 */
	public static synchronized byte[] getBytes( @NonNull Bitmap picture )
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		picture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		
		return baos.toByteArray();
	}
	
	public static synchronized Bitmap getBitmapFromBase64( @NonNull String picture )
	{
		Bitmap picture_result = null;
		
		if(picture != null && picture.length() > 0){
			
			try
			{
				byte[] bytePicture = Base64.decode(picture, Base64.DEFAULT);
				picture_result = BitmapFactory.decodeByteArray(bytePicture, 0, bytePicture.length);
			}
			catch (RuntimeException ex)
			{
				// invalid base64 content, return null
			}
		}
		
		return picture_result;
	}
	
	public static synchronized String toBase64( @NonNull Bitmap picture )
	{
		return Base64.encodeToString(getBytes(picture), Base64.DEFAULT);
	}

	public static boolean isDeviceSupportCamera( @NonNull Context context )
	{
		return context.getPackageManager().hasSystemFeature( PackageManager.FEATURE_CAMERA );
	}

	/**
	 * @return the external pictures directory of the app, created if it doesn't exist.
	 * @throws Exception if the directory isn't available or can't be created.
	 */
	public static File getStorageDir( @NonNull Context context )
		throws Exception
	{
		File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		
		if (storageDir == null)
		{
			throw new Exception( context.getString( R.string.error_picture_directory_failed ) );
		}
		
		if (!storageDir.exists())
		{
			if (!storageDir.mkdirs())
			{
				throw new Exception( context.getString( R.string.error_picture_directory_failed ) );
			}
		}
		
		return storageDir;
	}
	
	public static void deleteDirectoryTree( @NonNull File directory )
	{
		if (directory.isDirectory())
		{
			for (File child : directory.listFiles())
			{
				deleteDirectoryTree(child);
			}
		}
		
		directory.delete();
	}

	public static File createPictureFile( @NonNull Context context )
		throws Exception
	{
		return new File(getStorageDir(context), "picture.jpg");
	}

	public static synchronized Bitmap getBitmapFromCamera()
	{
		Bitmap bitmap = null;
		
		if (currentPicturePath != null)
		{
			try
			{
				// manage image taken
				bitmap = readjust(getPicture(currentPicturePath), currentPicturePath);
				// try to delete the image from the camera
				(new File(currentPicturePath)).delete();
			}
			catch (Throwable ex)
			{
				// trace error
				Trace.trace(Functions.class, "getBitmapFromCamera(" + currentPicturePath + ")...", ex);
				bitmap = null;
			}
			finally
			{
				// empty the current picture path
				currentPicturePath = null;
			}
		}
		
		return bitmap;
	}

	public static synchronized Bitmap getBitmapFromGallery( @NonNull Intent data,
		@NonNull DefaultActivity activity )
	{
		Bitmap bitmap = null;
		
		try
		{
			bitmap = readjust(
				getPicture(data.getData(), activity),
				getPicturePath(data.getData(), activity) );
		}
		catch (Throwable ex)
		{
			Trace.trace( Functions.class, "getBitmapFromGallery(" + data + ")...", ex );
		}
		
		return bitmap;
	}

	private static synchronized Bitmap getPicture( @NonNull String picturePath )
	{
		Bitmap picture = null;
		
		if (picturePath == null)
		{
			// do nothing here
		}
		else
		{
			// Get the dimensions of the bitmap
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile( picturePath, bmOptions );
			
			// Determine how much to scale down the image
			int scaleFactor = Math.max( bmOptions.outWidth / 1080,
				bmOptions.outHeight / 1080 );
			Trace.trace( Functions.class, "getPicture(width=" + bmOptions.outWidth + ", height=" + bmOptions.outHeight + ", sampleSize="
				+ scaleFactor + ")..." );
			
			// Decode the image file into a scaled down Bitmap
			bmOptions.inJustDecodeBounds = false;
			bmOptions.inSampleSize = scaleFactor;
			bmOptions.inPurgeable = true;
			picture = BitmapFactory.decodeFile( picturePath, bmOptions );
			Trace.trace( Functions.class, "getPicture(width=" + picture.getWidth() + ", height=" + picture.getHeight() + "..." );
		}
		
		return picture;
	}

	private static synchronized Bitmap getPicture( @NonNull Uri pictureUri,
		@NonNull Context activity )
		throws Exception
	{
		Bitmap picture;
		// Get the dimensions of the bitmap
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;
		InputStream boundsStream = activity.getContentResolver().openInputStream( pictureUri );
		BitmapFactory.decodeStream( boundsStream, null, bmOptions );
		boundsStream.close();
		
		// Determine how much to scale down the image
		int scaleFactor = Math.max( bmOptions.outWidth / 1080,
			bmOptions.outHeight / 1080 );
		Trace.trace( Functions.class, "getPicture(width=" + bmOptions.outWidth + ", height=" + bmOptions.outHeight + ", sampleSize="
			+ scaleFactor + ")..." );
		
		// Decode the image file into a scaled down Bitmap
		bmOptions.inJustDecodeBounds = false;
		bmOptions.inSampleSize = scaleFactor;
		bmOptions.inPurgeable = true;
		InputStream pictureStream = activity.getContentResolver().openInputStream( pictureUri );
		picture = BitmapFactory.decodeStream( pictureStream, null, bmOptions );
		pictureStream.close();
		Trace.trace( Functions.class, "getPicture(width=" + picture.getWidth() + ", height=" + picture.getHeight() + ")..." );
		
		return picture;
	}

	private static synchronized String getPicturePath( @NonNull Uri pictureUri,
		@NonNull Context activity )
	{
		String[] filePath = { MediaStore.Images.Media.DATA };
		Cursor cursor = activity.getContentResolver().query( pictureUri, filePath, null, null, null );
		try
		{
			cursor.moveToFirst();
			return cursor.getString( cursor.getColumnIndex( filePath[ 0 ] ) );
		}
		finally
		{
			cursor.close();
		}
	}

	/**
	 * Scale down the picture to 1080 pixels at most and rotate it based on the EXIF orientation of the file.
	 * 
	 * @return the adjusted picture, or null if it couldn't be adjusted.
	 */
	public static synchronized Bitmap readjust( Bitmap bitmap, String picturePath )
	{
		Bitmap convertedBitmap = null;
		
		if (bitmap == null)
		{
			// nothing to do here return null
		}
		else
		{
			// apply matrix
			Matrix matrix = new Matrix();
			
			// apply the scale factor if the picture is bigger than the default picture size
			if (bitmap.getWidth() > 1080 ||
				bitmap.getHeight() > 1080)
			{
				float scale = 1080f / (float) bitmap.getWidth();
				
				if (bitmap.getWidth() < bitmap.getHeight())
				{
					scale = 1080f / (float) bitmap.getHeight();
				}
				
				matrix.postScale( scale, scale );
			}
			
			try
			{
				if (picturePath != null)
				{
					// get the camera image rotation
					ExifInterface ei = new ExifInterface(picturePath);
					int orientation = ei.getAttributeInt(
						ExifInterface.TAG_ORIENTATION,
						ExifInterface.ORIENTATION_NORMAL );
					
					// readjust the picture based on rotation
					switch (orientation)
					{
						case ExifInterface.ORIENTATION_ROTATE_90:
							matrix.postRotate( 90 );
							break;
						
						case ExifInterface.ORIENTATION_ROTATE_180:
							matrix.postRotate( 180 );
							break;
						
						case ExifInterface.ORIENTATION_ROTATE_270:
							matrix.postRotate( 270 );
							break;
					}
				}
				
				// create the scaled and rotated picture
				convertedBitmap = Bitmap.createBitmap( bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true );
				// trace success readjusting
				Trace.trace( Functions.class, "readjust(width=" + convertedBitmap.getWidth() + ", height=" + convertedBitmap.getHeight()
					+ ")..." );
			}
			catch (Throwable ex)
			{
				// trace error
				Trace.trace( Functions.class, "readjust(" + picturePath + ")...", ex );
				convertedBitmap = null;
			}
		}
		
		return convertedBitmap;
	}

	@SuppressWarnings("deprecation")
	public static boolean isMockLocationSet( @NonNull Context context )
	{
		boolean isMock = false;
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) // this method is only valid below SDK
										// 23 (Marshmallow)
		{
			isMock = "1".equals( android.provider.Settings.Secure.getString(
				context.getContentResolver(),
				android.provider.Settings.Secure.ALLOW_MOCK_LOCATION ) );
		}
		
		return isMock;
	}
	
	public static Observable<Boolean> sendSms( @NonNull final Context context, @NonNull final String phoneNumber,
		final int message )
	{
		// return Observable
		return Observable.create( new Observable.OnSubscribe<Boolean>()
			{
				
				@Override
				public void call( Subscriber<? super Boolean> ob )
				{
					try
					{
						// get the default sms manager
						SmsManager smsManager = SmsManager.getDefault();
						// send the text message to the phone number
						smsManager.sendTextMessage( phoneNumber, null, context.getString( message ), null, null );
						// notify the message was sent
						ob.onNext( true );
						// complete message
						ob.onCompleted();
					}
					catch (Exception ex)
					{
						// provide error
						ob.onError( ex );
					}
				}
			} );
	}

	public static Observable<String> fromBitmap( @NonNull Context context,
		@NonNull Bitmap picture )
	{
		return Observable.create( new Observable.OnSubscribe<String>()
			{
				
				@Override
				public void call( Subscriber<? super String> ob )
				{
					try
					{
						// Get File Name
						String filePath = context.getCacheDir().getAbsolutePath() + File.separator + "file_" + getRandomId() + "."
							+ Bitmap.CompressFormat.JPEG.name();
						// Output Stream Instance
						FileOutputStream outStream = new FileOutputStream( filePath );
						// Compress Image to JPEG
						picture.compress( Bitmap.CompressFormat.JPEG, 90, outStream );
						// Close Output Stream
						outStream.close();
						// return the file path to the bitmap
						ob.onNext( filePath );
						// complete the message
						ob.onCompleted();
					}
					catch (Exception ex)
					{
						ob.onError( ex );
					}
				}
			} );
	}
	
	//
	// utilities about compound drawables
	//
	
	public static void setDrawableLeft( @NonNull DefaultActivity activity, int drawable,
		@NonNull TextView... textViews )
	{
		Drawable newDrawable = activity.getDrawableResource( drawable );
		
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( newDrawable, null, null, null );
		}
	}

	public static void setDrawableLeft( @NonNull DefaultActivity activity, int drawable, int color,
		@NonNull TextView... textViews )
	{
		Drawable newDrawable = activity.getDrawableResource( drawable );
		newDrawable.setColorFilter( activity.getColorResource( color ), PorterDuff.Mode.MULTIPLY );
		
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( newDrawable, null, null, null );
		}
	}

	public static void setDrawableRight( @NonNull DefaultActivity activity, int drawable,
		@NonNull TextView... textViews )
	{
		Drawable newDrawable = activity.getDrawableResource( drawable );
		
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( null, null, newDrawable, null );
		}
	}

	public static void setDrawableRight( @NonNull DefaultActivity activity, int drawable, int color,
		@NonNull TextView... textViews )
	{
		Drawable newDrawable = activity.getDrawableResource( drawable );
		newDrawable.setColorFilter( activity.getColorResource( color ), PorterDuff.Mode.MULTIPLY );
		
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( null, null, newDrawable, null );
		}
	}
	
	public static void setDrawableLeftAndRight( @NonNull DefaultActivity activity, int drawableLeft,
		int drawableRight,
		@NonNull TextView... textViews )
	{
		// 1) get the new drawables
		Drawable newDrawableLeft = activity.getDrawableResource( drawableLeft );
		Drawable newDrawableRight = activity.getDrawableResource( drawableRight );
		// 2) replace the drawables on each view
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( newDrawableLeft, null, newDrawableRight, null );
		}
	}
	
	public static void setDrawableTop( @NonNull DefaultActivity activity, int drawable, int color,
		@NonNull TextView... textViews )
	{
		Drawable newDrawable = activity.getDrawableResource( drawable );
		newDrawable.setColorFilter( activity.getColorResource( color ), PorterDuff.Mode.MULTIPLY );
		
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( null, newDrawable, null, null );
		}
	}
	
	public static void removeDrawables( @NonNull TextView... textViews )
	{
		for (TextView textView : textViews)
		{
			if (textView != null)
				textView.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
		}
	}
	
	public static void changePasswordVisibility( AtomicBoolean isPasswordVisible, EditText edtPassword, ImageView btnVisibility )
	{
		// get the font before replace the content
		Typeface font = edtPassword.getTypeface();
		// get the current selection to restore after set the new content
		int currentSelection = edtPassword.getSelectionStart();
		// verified what password icon is going to be used
		// and verify the variable to keep the current value
		if (isPasswordVisible.get())
		{
			// switching the value
			isPasswordVisible.set( false );
			// hide the password
			edtPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
			edtPassword.setTypeface( font );
			edtPassword.setTransformationMethod( new PasswordTransformationMethod() );
			// the btn visibility change its icon
			btnVisibility.setImageResource( R.drawable.ic_visibility_off );
		}
		else
		{
			// switching the value
			isPasswordVisible.set( true );
			// show the password
			edtPassword.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD );
			edtPassword.setTypeface( font );
			edtPassword.setTransformationMethod( null );
			// the btn visibility change its icon
			btnVisibility.setImageResource( R.drawable.ic_visibility_on );
		}
		// restore the selection
		edtPassword.setSelection( (currentSelection <= 0)	?	0 :	currentSelection );
		// request the focus to show the keyboard if it was hidden
		edtPassword.requestFocus();
		// show the keyboard with the edtPassword as the view committed
		try
		{
			InputMethodManager imm = (InputMethodManager) NeksoApplication.getContext().getSystemService( Context.INPUT_METHOD_SERVICE );
			imm.showSoftInput( edtPassword, InputMethodManager.SHOW_IMPLICIT );
		}
		catch (Throwable ex)
		{}
	}

	/**
	 * Remove all the characters that aren't digits (0,1,2,3, ... ,9)
	 * 
	 * @param cs the {@link CharSequence} to remove the characters that aren't digits
	 * @return A {@link String} with only digits or an empty {@link String}.
	 */
	public static String removeNonDigits( CharSequence cs )
	{
		StringBuilder sb = new StringBuilder( cs.length() );

		char c;

		for (int i = 0; i < cs.length(); i++)
		{
			c = cs.charAt(i);
			// Only append if char c is a digit
			if (c > 47 && c < 58)
			{
				sb.append( c );
			}
		}

		return sb.toString();
	}

	public static byte[] serializeObject( Object object )
	{
		byte[] result = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try
		{
			ObjectOutput out = new ObjectOutputStream( bos );
			out.writeObject(object);
			out.close();
			result = bos.toByteArray();
		}
		catch (IOException ioe)
		{
			Trace.trace( Functions.class, "serializeObject()...", ioe );
		}

		return result;
	}

	public static Object deserializeObject( byte[] bytes )
	{
		Object object = null;

		try
		{
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			object = in.readObject();
			in.close();
		}
		catch (ClassNotFoundException cnfe)
		{
			Trace.trace( Functions.class, "deserializeObject()...", cnfe );
		}
		catch (IOException ioe)
		{
			Trace.trace( Functions.class, "deserializeObject()...", ioe );
		}

		return object;
	}

	public static boolean isEmpty( @Nullable CharSequence str )
	{
		return (str == null || str.length() == 0);
	}
	
	public static String nullIfEmpty( @Nullable String str )
	{
		return (isEmpty(str) ? null : str + "");
	}

	public static boolean isNull(Object obj){
		return (null == obj)	?	true 
								:	false;
	}

	/**
	 * Method to decode polyline points
	 */
	public static List<LatLng> decodePoly( @NonNull String... encoded )
	{
		List<LatLng> points = new ArrayList<>();
		
		for (String s : encoded)
		{
			points.addAll(decodePoly(s));
		}
		
		return points;
	}
	
	@NonNull
	private static List<LatLng> decodePoly(@NonNull String encoded)
	{
		List<LatLng> poly = new ArrayList<LatLng>();
		
		try
		{
			int index = 0, len = encoded.length();
			int lat = 0, lng = 0;
			
			while (index < len)
			{
				int b, shift = 0, result = 0;
				
				do
				{
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				}
				while (b >= 0x20);
				
				int dlat = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
				lat += dlat;
				shift = 0;
				result = 0;
				
				do
				{
					b = encoded.charAt(index++) - 63;
					result |= (b & 0x1f) << shift;
					shift += 5;
				}
				while (b >= 0x20);
				
				int dlng = (((result & 1) != 0) ? ~(result >> 1) : (result >> 1));
				lng += dlng;
				
				LatLng p = new LatLng((((double) lat / 1E5)), (((double) lng / 1E5)));
				poly.add(p);
			}
		}
		catch (Exception ex)
		{
			Trace.trace(Functions.class, "decodePoly(" + encoded + ")...", ex);
		}
		
		return poly;
	}
	
	public static boolean isAlwaysFinishActivitiesOptionEnabled( @NonNull Context context )
	{
		boolean enable = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
			? Settings.System.getInt( context.getContentResolver(),
					Settings.System.ALWAYS_FINISH_ACTIVITIES, 0 ) : Settings.System.getInt( context.getContentResolver(),
					Settings.System.ALWAYS_FINISH_ACTIVITIES, 0 )) == 1;
		
		return enable;
	}
	
	public static byte[] readBytes(InputStream inputStream) throws IOException
	{
		// this dynamically extends to take the bytes you read
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

		// this is storage overwritten on each iteration with bytes
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		// we need to know how may bytes were read to write them to the byteBuffer
		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
		    byteBuffer.write(buffer, 0, len);
		}

		return byteBuffer.toByteArray();
	}
	
	public static IntentFilter getIntentFilter( @NonNull final String... actions )
	{
		return new IntentFilter()
		{
			{
				for (String action : actions)
					addAction( action );
			}
		};
	}
	
	public static String getCancellationMessage( Context context, CancellationReason cancellationReason )
	{
		String result = "";
		
		switch (cancellationReason)
		{
			case AUTO_CANCELLED:
				result = context.getString( R.string.dlg_msg_service_cancelled_auto_cancel );
				break;
			
			case NO_SHOW:
				result = context.getString( R.string.dlg_msg_service_cancelled_no_show );
				break;
			
			case COUNTERPART_NO_SHOW:
				result = context.getString( R.string.dlg_msg_service_cancelled_counterpart_no_show );
				break;
			
			case ONGOING_PROBLEM:
				result = context.getString( R.string.dlg_msg_service_cancelled_ongoing_problem );
				break;
			
			case COUNTERPART_ONGOING_PROBLEM:
				result = context.getString( R.string.dlg_msg_service_cancelled_counterpart_ongoing_problem );
				break;
			
			case WRONG_COUNTERPART_INFO:
				result = context.getString( R.string.dlg_msg_service_cancelled_wrong_counterpart_info );
				break;
			
			case COUNTERPART_REQUEST_CANCEL:
				result = context.getString( R.string.dlg_msg_service_cancelled_counterpart_request_cancel );
				break;
			
			case PRICE_NO_RIGHT:
				result = context.getString( R.string.dlg_msg_service_cancelled_price_no_right );
				break;
			
			case CAR_BAD_CONDITIONS:
				result = context.getString( R.string.dlg_msg_service_cancelled_car_bad_conditions );
				break;
			
			case COUNTERPART_BAD_BEHAVIOR:
				result = context.getString( R.string.dlg_msg_service_cancelled_counterpart_bad_behavior );
				break;
			
			case FAR_PICKUP:
				result = context.getString( R.string.dlg_msg_service_cancelled_far_pickup );
				break;
			
			case COUNTERPART_SUSPICIOUS:
				result = context.getString( R.string.dlg_msg_service_cancelled_counterpart_suspicious );
				break;
			
			case CANNOT_GO_DESTINATION:
				result = context.getString( R.string.dlg_msg_service_cancelled_cannot_go_destination );
				break;
			
			case WRONG_DESTINATION:
				result = context.getString( R.string.dlg_msg_service_cancelled_wrong_destination );
				break;
		}
		
		return result;
	}
	
	public static Observable<Integer> showCancelDialog(
		final DefaultActivity activity, final int messagesId, final int iconsId, int gaCategoryAction )
	{
		return DialogHelper.showSelectorDialog(
			activity,
			R.string.dlg_title_cancel_ride,
			true,
			new ArrayAdapter<Object>(
				activity,
				R.layout.row_cancellation,
				activity.getResources().getStringArray( messagesId ) )
			{
				TypedArray	mCancelIcons	= activity.getResources().obtainTypedArray( iconsId );
				
				@Override
				@NonNull
				public View getView( int position, View convertView, @NonNull ViewGroup parent )
				{
					TextView textView = (TextView) super.getView( position, convertView, parent );
					Functions.setDrawableLeft(
						activity,
						mCancelIcons.getResourceId( position, R.drawable.ic_cancel ),
						R.color.Black,
						textView );
					return textView;
				}
			},
			R.string.dlg_btn_go_back )
			.doOnNext( which -> activity.sendGAEvent(
							gaCategoryAction,
							R.string.ga_event_tap,
							R.string.ga_label_cancel_ride ) );
	}
	
	public static void freeMemory()
	{
		try
		{
			// Runs the finalization methods of any objects pending finalization.
			System.runFinalization();
			
			// Helps to save the RAM Memory
			Runtime.getRuntime().gc();
			
			// Suggests the VM to run the garbage collector.
			System.gc();
		}
		catch (Throwable ex)
		{
			Trace.trace(Functions.class, "freeMemory()...", ex);
		}
	}
	
	/**
	 * Emits the advertisements received by broadcast, plus the first unread stored advertisement. When there are
	 * no stored advertisements, the badges are requested and the new promotions, achievements and rewards are
	 * stored and emitted.
	 * 
	 * @param activity The activity listening for the advertisements.
	 * @param notify Receives the badges map when it's requested.
	 */
	public static Observable<Advertisement> getAdvertisements( @NonNull DefaultActivity activity,
		@NonNull Subject<Map<Advertisement.Type, Boolean>, Map<Advertisement.Type, Boolean>> notify )
	{
		return Observable.merge(
			ContentObservable.fromBroadcast(
				activity,
				getIntentFilter( "com.teldania.nekso.passenger.intent.action.ADVERTISEMENT" ) )
				.subscribeOn( Schedulers.io() )
				.unsubscribeOn( Schedulers.io() )
				.map( intent -> (Advertisement) intent.getSerializableExtra(
					"com.teldania.nekso.passenger.intent.data.ADVERTISEMENT" ) ),
			AdvertisementManager.isEmpty( activity )
				.flatMap( empty -> !empty
					?	AdvertisementManager.getAdvertisementUnread( activity )
							.defaultIfEmpty( null )
							.doOnNext( ad -> {
								// no unread advertisement left, schedule marking them as read
								if (ad == null && !MarkReadAdvertisementAlarm.isPosted( activity ))
								{
									MarkReadAdvertisementAlarm.post( activity );
								}
							} )
							.filter( RxHelper.filterNull() )
					:	activity.getAppContext().getGeocodingHelper().getLastCurrentLocation()
							.defaultIfEmpty( null )
							.flatMap( geolocation -> Constants.BUSINESS_DELEGATE.getSessionBI()
								.getBadges( SessionManager.getUserId( activity ), geolocation ) )
							.flatMap( (Map<Advertisement.Type, Boolean> badges) -> {
								notify.onNext( badges );
								ArrayList<Observable<List<Advertisement>>> requests = new ArrayList<>();
								
								if (badges.get( Advertisement.Type.UNREAD_PROMOTION ))
								{
									requests.add( activity.getAppContext().getGeocodingHelper().getLastCurrentLocation()
										.defaultIfEmpty( null )
										.flatMap( geolocation -> Constants.BUSINESS_DELEGATE.getPromotionsBI()
											.getNewPromotions( SessionManager.getUserId( activity ), geolocation ) )
										.onErrorResumeNext( RxHelper.onFailNever( activity ) )
										.flatMap( RxHelper.from() )
										.map( (PromotionInfo promotion) -> new Advertisement.Builder()
											.setId( promotion.getId() )
											.setType( Advertisement.Type.PROMOTION )
											.setShow( true )
											.setSource( JSONParser.writeValueAString( promotion ) )
											.build() )
										.toList() );
								}
								
								if (badges.get( Advertisement.Type.ACHIEVEMENT ))
								{
									requests.add( Constants.BUSINESS_DELEGATE.getAchievementsBI()
										.getNewAchievements( SessionManager.getUserId( activity ) )
										.onErrorResumeNext( RxHelper.onFailNever( activity ) )
										.flatMap( RxHelper.from() )
										.map( (AchievementInfo achievement) -> new Advertisement.Builder()
											.setId( achievement.getId() )
											.setType( Advertisement.Type.ACHIEVEMENT )
											.setShow( true )
											.setSource( JSONParser.writeValueAString( achievement ) )
											.build() )
										.toList() );
								}
								
								if (badges.get( Advertisement.Type.REWARD ))
								{
									requests.add( Constants.BUSINESS_DELEGATE.getRewardsBI()
										.getNewRewards( SessionManager.getUserId( activity ) )
										.onErrorResumeNext( RxHelper.onFailNever( activity ) )
										.flatMap( RxHelper.from() )
										.map( (RewardInfo referralReward) -> new Advertisement.Builder()
											.setId( referralReward.getId() )
											.setType( Advertisement.Type.REWARD )
											.setShow( true )
											.setSource( JSONParser.writeValueAString( referralReward ) )
											.build() )
										.toList() );
								}
								
								return Observable.merge( requests )
									.flatMap( ads -> AdvertisementManager.addAndGet( activity, ads ) );
							} ) )
				.take( 1 ) )
			.doOnSubscribe( () -> PushNotification.cancel( activity ) )
			.observeOn( Schedulers.immediate() );
	}
	
	/**
	 * Validation methods
	 */
	public static class validate
	{
		
		// precompute patterns for faster comparison
		private static final Pattern EMAIL_PATTERN = Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		private static final Pattern NAME_PATTERN = Pattern
				.compile("[\\s\\'\\.a-zA-Z0-9áéíóúÁÉÍÓÚüÜñÑ-]+");
		private static final Pattern REFERRAL_CODE_PATTERN = Pattern.compile("[A-Z0-9Ñ]+");
		private static int MIN_LENGTH_PASSWORD = 6;
		
		public static boolean isEmailAddress( @NonNull String email )
		{
			return EMAIL_PATTERN.matcher(email).matches();
		}

		/**
		 * @param phone the phone number, optionally starting with '+'.
		 * @param minimumNumbersSequence the minimum amount of digits, up to 13.
		 */
		public static boolean isPhoneNumber( @NonNull String phone, int minimumNumbersSequence )
		{
			String phoneValidationPattern = "^[+]?[0-9]{" + minimumNumbersSequence + ",13}$";
			return Pattern.compile( phoneValidationPattern ).matcher( phone ).matches();
		}

		public static boolean isName( @NonNull String name )
		{
			return NAME_PATTERN.matcher(name).matches();
		}
		
		public static boolean isPassword( @NonNull String password )
		{
			return password.length() >= MIN_LENGTH_PASSWORD;
		}
		
		public static boolean isReferralCode( @NonNull String referralCode )
		{
			return REFERRAL_CODE_PATTERN.matcher(referralCode).matches();
		}
	}
	
	/**
	 * Methods to launch external packages
	 */
	public static class launch
	{
		private static final int			NAVIGATION_WITH_GOOGLE_MAPS			= 0;
		private static final int			NAVIGATION_WITH_WAZE				= 1;
		
		/**
		 * Launch an external phone application with the default SMS application.
		 * 
		 * @param number the telephone number to display.
		 */
		public static void SMS( @NonNull DefaultActivity context, @NonNull String number )
		{
			try
			{
				context.startActivity(
					new Intent( Intent.ACTION_VIEW )
						.setType( "vnd.android-dir/mms-sms" )
						.setData( Uri.parse( "sms:" + number ) ) );
			}
			catch (Throwable ex)
			{
				Trace.trace( Functions.class, "SMS(" + number + ")...", ex );
			}
		}
		
		/**
		 * Launch an external phone application with the default phone application.
		 * 
		 * @param number the telephone number to call.
		 */
		public static void phoneCall( @NonNull DefaultActivity context, @NonNull String number )
		{
			try
			{
				context.startActivityForResult( new Intent( Intent.ACTION_CALL, Uri.parse( "tel:" + number ) ),
					0 );
			}
			catch (Throwable ex)
			{
				Trace.trace( Functions.class, "phoneCall(" + number + ")...", ex );
			}
		}

		/**
		 * Launch an external browser application.
		 * 
		 * @param url The web site url to navigate.
		 */
		public static void web( @NonNull DefaultActivity activity, @NonNull String url )
		{
			try
			{
				activity.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
			}
			catch (Throwable ex)
			{
				Trace.trace( Functions.class, "web(" + url + ")...", ex );
			}
		}

		public static void navigation( @NonNull DefaultActivity activity, @NonNull Geolocation geolocation )
		{
			if (SessionManager.hasNavigationAppDefault(activity))
			{
				navigation(activity, geolocation, SessionManager.getNavigationAppDefault(activity));
			}
			else
			{
				activity.addSubscription(
					DialogHelper.showSelectorDialog(
									activity,
									R.string.dlg_title_choose_navegation_app,
									true, // cancelable
									new ArrayAdapter<Object>(activity,
										R.layout.row_navigation,
										activity.getResources().getStringArray( R.array.navigation_apps ) )
									{
										TypedArray mIcons = activity.getResources().obtainTypedArray( R.array.navigation_icons );
										
										@Override
										@NonNull
										public View getView( int position,
											View convertView,
											@NonNull ViewGroup parent )
										{
											TextView textView = (TextView) super.getView( position,
												convertView,
												parent );
											Functions.setDrawableLeft(
												activity,
												mIcons.getResourceId( position,
													R.drawable.ic_navigation ),
												R.color.DarkGrey,
												textView );
											return textView;
										}
									},
									R.string.dlg_btn_always,
									R.string.dlg_btn_just_once )
									.observeOn( AndroidSchedulers.mainThread() ) // observeOn UI
							.subscribe(
								which -> {
									if (which.second == R.string.dlg_btn_always)
									{
										SessionManager.setNavigationAppDefault(activity, which.first);
									}
									navigation(activity, geolocation, which.first);
								},
								RxHelper.onFail(activity)));
			}
		}
		
		private static void navigation( DefaultActivity activity, Geolocation geolocation, int which )
		{
			activity.sendGAEvent(
				R.string.ga_category_navigation_apps,
				R.string.ga_event_tap,
				(which == NAVIGATION_WITH_GOOGLE_MAPS)	?	R.string.ga_label_app_google_maps 
														:	R.string.ga_label_app_waze );
			try
			{
				activity.startActivity( (which == NAVIGATION_WITH_GOOGLE_MAPS)
					?	new Intent(
							Intent.ACTION_VIEW,
							Uri.parse( "google.navigation:q=" + geolocation.getCoordinates() ) )
							.setPackage( "com.google.android.apps.maps" )
					:	new Intent(
							Intent.ACTION_VIEW,
							Uri.parse( "waze://?ll=" + geolocation.getCoordinates() + "&navigate=yes" ) ) );
			}
			catch (ActivityNotFoundException ex)
			{
				try
				{
					activity.startActivity( new Intent(
						Intent.ACTION_VIEW,
						(which == NAVIGATION_WITH_GOOGLE_MAPS)
							? Uri.parse( "market://details?id=com.google.android.apps.maps" )
							: Uri.parse( "market://details?id=com.waze" ) ) );
				}
				catch (Throwable exception)
				{
					Trace.trace( Functions.class, "navigation(" + geolocation + ")...", exception );
				}
			}
		}

		/**
		 * Send a text message to external applications in order to share that content.
		 * 
		 * @param context the context in order to show the user available apps to share content.
		 * @param subject the message subject.
		 * @param message the message text.
		 * @param title the application title to share something.
		 */
		public static void share( @NonNull Context context, @NonNull String subject, @NonNull String message,
			@NonNull String title )
		{
			try
			{
				context.startActivity(
					Intent.createChooser( new Intent( Intent.ACTION_SEND )
						.setType( "text/plain" )
						.putExtra( Intent.EXTRA_SUBJECT, subject )
						.putExtra( Intent.EXTRA_TEXT, message ), title ) );
			}
			catch (Throwable ex)
			{
				// do nothing here
			}
		}

		/**
		 * Launch call picture activity to take a new picture from camera
		 */
		public static void capturePicture( @NonNull DefaultActivity activity, int requestCode )
		{
			if (isDeviceSupportCamera( activity ))
			{
				Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
				
				if (takePictureIntent.resolveActivity( activity.getPackageManager() ) != null)
				{
					try
					{
						// Create the File where the photo should go
						File photoFile = Functions.createPictureFile( activity );
						
						// save file path to delete the file once it has been read
						currentPicturePath = photoFile.getAbsolutePath();
						
						// Continue only if the File was successfully created
						takePictureIntent.putExtra(
							MediaStore.EXTRA_OUTPUT,
							Uri.fromFile( photoFile ) );
						activity.startActivityForResult( takePictureIntent, requestCode );
					}
					catch (Throwable ex)
					{
						Trace.trace( launch.class, "capturePicture()...", ex );
						currentPicturePath = null;
					}
				}
				else
				{
					activity.showToast( R.string.toast_not_support_camera );
				}
			}
			else
			{
				activity.showToast( R.string.toast_not_support_camera );
			}
		}

		/**
		 * Launch call picture activity to take a new picture from camera
		 */
		public static void capturePicture( @NonNull Fragment fragment, int requestCode )
		{
			if (isDeviceSupportCamera( fragment.getActivity() ))
			{
				Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
				
				if (takePictureIntent.resolveActivity( fragment.getActivity().getPackageManager() ) != null)
				{
					try
					{
						// Create the File where the photo should go
						File photoFile = Functions.createPictureFile( fragment.getActivity() );
						
						// save file path to delete the file once it has been read
						currentPicturePath = photoFile.getAbsolutePath();
						
						// Continue only if the File was successfully created
						takePictureIntent.putExtra(
							MediaStore.EXTRA_OUTPUT,
							Uri.fromFile( photoFile ) );
						fragment.startActivityForResult( takePictureIntent, requestCode );
					}
					catch (Throwable ex)
					{
						Trace.trace( launch.class, "capturePicture()...", ex );
						currentPicturePath = null;
					}
				}
				else
				{
					( (DefaultActivity) fragment.getActivity() ).showToast( R.string.toast_not_support_camera );
				}
			}
			else
			{
				( (DefaultActivity) fragment.getActivity() ).showToast( R.string.toast_not_support_camera );
			}
		}
		
		/**
		 * Launch gallery to choose a picture
		 */
		public static void galleryPicture( @NonNull DefaultActivity activity, int requestCode )
		{
			Intent galleryIntent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
			galleryIntent.setType( "image/*" );
			activity.startActivityForResult( galleryIntent, requestCode );
		}
		
		/**
		 * Launch gallery to choose a picture
		 */
		public static void galleryPicture( @NonNull Fragment fragment, int requestCode )
		{
			Intent galleryIntent = new Intent( Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI );
			galleryIntent.setType( "image/*" );
			fragment.startActivityForResult( galleryIntent, requestCode );
		}
	}
	
	/**
	 * Methods to provide data resources
	 */
	public static class provide
	{
		private static final String			INVALID_PASSWORD_SYMBOLS			= "+-_.,:;*=@&%$!?";
		
		public static ArrayList<String> emailAccounts( DefaultActivity activity )
		{
			Account[] accounts = AccountManager.get( activity ).getAccounts();
			// put it in a set to avoid repeated emails
			Set<String> emailSet = new HashSet<>();
			
			for (Account account : accounts)
			{
				if (Functions.validate.isEmailAddress( account.name ))
				{
					emailSet.add( account.name );
				}
			}
			
			return new ArrayList<String>( emailSet );
		}
		
		/**
		 * Get the password filters to accept only specific symbols.
		 * 
		 * @return The password filters.
		 */
		public static InputFilter[] passwordFilters()
		{
			// create the password filter to accept numbers, letters and only specific symbols
			InputFilter filter = ( source, start, end, dest, dstart, dend ) -> {
				CharSequence result = null;
				boolean keepOriginal = true;
				StringBuilder sb = new StringBuilder(end - start);
				for (int i = start; i < end; i++)
				{
					char c = source.charAt( i );
					if (Character.isLetterOrDigit( c ) || INVALID_PASSWORD_SYMBOLS.contains( "" + c ))
					{
						sb.append( c );
					}
					else
					{
						keepOriginal = false;
					}
				}
				if (!keepOriginal)
				{
					if (source instanceof Spanned)
					{
						SpannableString sp = new SpannableString(sb);
						TextUtils.copySpansFrom( (Spanned) source, start, sb.length(), null, sp, 0 );
						result = sp;
					}
					else
					{
						result = sb;
					}
				}
				return result;
			};
			return new InputFilter[]{ filter };
		}
	}
	
	/**
	 * Methods to handle views states
	 */
	public static class view
	{
		public static void expand( final View target, final Runnable onAnimationEnd )
		{
			// prepare the View for the animation
			target.measure( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
			final int targetHeight = target.getMeasuredHeight();
			
			// start from a minimal height
			target.getLayoutParams().height = 1;
			target.setVisibility( View.VISIBLE );
			Animation a = new Animation()
				{
					@Override
					protected void applyTransformation( float interpolatedTime, Transformation t )
					{
						target.getLayoutParams().height = interpolatedTime == 1
							? ViewGroup.LayoutParams.WRAP_CONTENT
							: (int) (targetHeight * interpolatedTime);
						target.requestLayout();
					}
					
					@Override
					public boolean willChangeBounds()
					{
						return true;
					}
				};
			
			if (onAnimationEnd != null)
			{
				a.setAnimationListener( new Animation.AnimationListener()
					{
						@Override
						public void onAnimationStart( Animation animation )
						{}
						
						@Override
						public void onAnimationEnd( Animation animation )
						{
							onAnimationEnd.run();
						}
						
						@Override
						public void onAnimationRepeat( Animation animation )
						{}
					} );
			}
			
			// Expansion speed of 1dp/ms
			a.setDuration( (int) (targetHeight / target.getContext().getResources().getDisplayMetrics().density) );
			target.startAnimation( a );
		}
		
		public static void collapse( final View target )
		{
			final int initialHeight = target.getMeasuredHeight();
			Animation a = new Animation()
				{
					@Override
					protected void applyTransformation( float interpolatedTime, Transformation t )
					{
						if (interpolatedTime == 1)
							target.setVisibility( View.GONE );
						else
						{
							target.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
							target.requestLayout();
						}
					}
					
					@Override
					public boolean willChangeBounds()
					{
						return true;
					}
				};
			
			// Collapse speed of 1dp/ms
			a.setDuration( (int) (initialHeight / target.getContext().getResources().getDisplayMetrics().density) );
			target.startAnimation( a );
		}
		
		/**
		 * Convert Html text into the TextView.
		 * 
		 * @param view The TextView to put the Html text.
		 * @param html The Html text.
		 * @param linkable Make the html links clickeables.
		 */
		public static void fromHtml( TextView view, String html, boolean linkable )
		{
			view.setText( (html != null) ? Html.fromHtml( html ) : "" );
			// Set the text clickeable
			if (linkable)
				view.setMovementMethod( LinkMovementMethod.getInstance() );
			// Keep original links color
			view.setLinkTextColor( view.getTextColors() );
		}
		
		/**
		 * Convert Html text into the TextView, making all the links clickeables.
		 * 
		 * @param view The TextView to put the Html text.
		 * @param html The Html text.
		 */
		public static void linkableHtml( Context context, TextView view, String html )
		{
			CharSequence sequence = Html.fromHtml( html );
			SpannableStringBuilder strBuilder = new SpannableStringBuilder( sequence );
			URLSpan[] urls = strBuilder.getSpans( 0, sequence.length(), URLSpan.class );
			for (URLSpan span : urls)
				makeLinkClickable( context, strBuilder, span );

			view.setText( strBuilder );
			// Set the text clickeable
			view.setMovementMethod( LinkMovementMethod.getInstance() );
			// Keep original links color
			view.setLinkTextColor( view.getTextColors() );
		}
		
		/**
		 * Convert HTML anchor into a clickeable link in the TextView.
		 */
		private static void makeLinkClickable( final Context context, SpannableStringBuilder strBuilder,
			final URLSpan span )
		{
			int start = strBuilder.getSpanStart(span);
			int end = strBuilder.getSpanEnd(span);
			int flags = strBuilder.getSpanFlags(span);
			ClickableSpan clickable = new ClickableSpan()
				{
					@Override
					public void onClick( View widget )
					{
						WebBrowserActivity.show( context, R.string.application_name, span.getURL() );
					}
				};
			strBuilder.setSpan( clickable, start, end, flags );
			strBuilder.removeSpan( span );
		}
	}
}
