package com.teldania.nekso.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Marker animations. Each frame moves the marker with setPosition on the main thread.
 */
final class AnimationHelper {

    private static final long FRAME = 16;
    private static final long BOUNCE_DURATION = 1200;
    private static final long MOVE_DURATION = 500;
    /**
     * Height of the drop in screen pixels of the 256 px world tile.
     */
    private static final double DROP_PIXELS = 80;

    private AnimationHelper() {
    }

    /**
     * Drops the marker from a little above its position and lets it bounce on it.
     */
    static void bouncingMarker(final GoogleMap map, final Marker marker) {
        final LatLng target = marker.getPosition();
        // Degrees of latitude shown by one pixel at this zoom (near enough for a short drop).
        final double height = DROP_PIXELS * 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
        animate(BOUNCE_DURATION, new BounceInterpolator(), fraction -> marker.setPosition(
                new LatLng(target.latitude + height * (1 - fraction), target.longitude)));
    }

    /**
     * Moves the marker smoothly from where it is to the given position.
     */
    static void interpolationMarker(final GoogleMap map, final Marker marker, final LatLng to) {
        final LatLng from = marker.getPosition();
        animate(MOVE_DURATION, new LinearInterpolator(), fraction -> marker.setPosition(
                new LatLng(from.latitude + (to.latitude - from.latitude) * fraction,
                        from.longitude + (to.longitude - from.longitude) * fraction)));
    }

    private interface Frame {
        void draw(float fraction);
    }

    private static void animate(final long duration, final Interpolator interpolator, final Frame frame) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                final float elapsed = Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / duration);
                frame.draw(interpolator.getInterpolation(elapsed));
                if (elapsed < 1f) {
                    handler.postDelayed(this, FRAME);
                }
            }
        });
    }
}
