/*
 * Static one-line adapters over Android and JDK APIs: ICU time zones and date formats, audio
 * routing, locale lists, spliterators and consumers. Each method holds no state and passes its
 * argument straight to a single platform or library call. The four collection spliterator methods
 * differ only in the argument type they accept and pass the same characteristics value.
 */
package app.ads.core;

import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.media.AudioRouting;
import android.os.LocaleList;

import com.google.android.gms.internal.ads.zzfya;
import com.google.android.gms.internal.common.zzac;
import com.google.android.gms.internal.consent_sdk.zzdb;
import com.google.android.gms.internal.firebase_auth_api.zzai;

import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

public abstract class ApiCompat {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    /**
     * The unchecked cast throws ClassCastException at runtime for any object that is not a routing
     * listener.
     */
    public static AudioRouting.OnRoutingChangedListener castRoutingListener(Object listener) {
        return (AudioRouting.OnRoutingChangedListener) listener;
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        return localeList.get(0);
    }

    /**
     * Covers the half-open range from fromIndex up to but not including toIndex, and passes 0 so
     * no extra characteristics are reported.
     */
    public static Spliterator.OfInt spliteratorOfInts(int[] array, int fromIndex, int toIndex) {
        return Spliterators.spliterator(array, fromIndex, toIndex, 0);
    }

    public static Spliterator adsSpliterator(zzfya collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator commonSpliterator(zzac collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator consentSpliterator(zzdb collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static Spliterator authSpliterator(zzai collection) {
        return Spliterators.spliterator(collection, 1296);
    }

    public static void setStandaloneCapitalization(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    /**
     * Hands the value to the consumer unchanged; a null consumer fails with NullPointerException.
     */
    public static void acceptString(String value, Consumer consumer) {
        consumer.accept(value);
    }
}
