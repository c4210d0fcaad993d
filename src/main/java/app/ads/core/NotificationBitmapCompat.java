/*
 * Static wrappers that each make one platform call or field assignment for notification channels,
 * bitmap decode options, receiver registration, color spaces and audio focus requests. They hold
 * no state, and callers set up a channel or options object by calling several of them in turn.
 * Values fixed here include high or default importance, public lock-screen visibility, lights on,
 * gain-type audio focus and no pausing when ducked.
 */
package app.ads.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class NotificationBitmapCompat {
    public static void setHighImportance(NotificationChannel notificationChannel) {
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Resets the decoder's output color-space field on the options object so any earlier
        // decode result is not left behind.
        options.outColorSpace = null;
    }

    public static void setPublicLockscreenVisibility(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static NotificationChannel createOfflineNotificationChannel(int importance) {
        // The channel id and user-visible name are fixed here; only the importance comes from the
        // caller.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static Intent registerUnexportedReceiver(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the call returns the current sticky intent
        // matching the filter, or null, and the flag keeps the registration unexported.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder setWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
        // With false, the system may lower the volume by itself on ducking instead of the app
        // being expected to pause; the builder is returned for chaining.
        return builder.setWillPauseWhenDucked(false);
    }

    public static void noOp() {
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null leaves the choice of color space to the decoder's default.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // Asks the decoder to produce pixels in the given color space, such as the one from
        // getSrgbColorSpace.
        options.inPreferredColorSpace = colorSpace;
    }
}
