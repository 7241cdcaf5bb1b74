// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * Stands in for the ad server, which is not here. Every load fails as with no fill (the listener's
 * onError, posted on the main looper as the SDK delivers it) unless a test has called fill.
 */
public final class AdNetwork {
    private static String[] texts;
    private static final Set<Ad> destroyed = Collections.newSetFromMap(new WeakHashMap<>());

    /** For tests only: later loads fill with these ad texts. */
    public static void fill(String advertiserName, String socialContext, String sponsoredTranslation, String callToAction) {
        texts = new String[]{advertiserName, socialContext, sponsoredTranslation, callToAction};
    }

    /** For tests only: later loads fail with no fill again. */
    public static void noFill() {
        texts = null;
    }

    /** A destroyed ad's loads, pending or later, report nothing. */
    static void destroy(Ad ad) {
        destroyed.add(ad);
    }

    static void load(final Ad ad, final AdListener listener, final Consumer<String[]> onFill) {
        final String[] served = texts;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed.contains(ad)) {
                return;
            }
            if (served == null) {
                listener.onError(ad, new AdError());
            } else {
                onFill.accept(served);
                listener.onAdLoaded(ad);
            }
        });
    }
}
