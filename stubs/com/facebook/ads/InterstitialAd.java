// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.os.SystemClock;

public class InterstitialAd implements Ad {
    /** A loaded ad may be shown for an hour; after that it is invalidated. */
    private static final long VALID_MILLIS = 60 * 60 * 1000;
    private InterstitialAdListener listener;
    private long loadedAt = -1;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        listener = config.listener;
        loadAd();
    }

    /** Loads again for the listener of the last config. */
    public void loadAd() {
        loadedAt = -1;
        AdNetwork.load(this, listener, texts -> loadedAt = SystemClock.elapsedRealtime());
    }

    public boolean isAdLoaded() {
        return loadedAt >= 0;
    }

    public boolean isAdInvalidated() {
        return SystemClock.elapsedRealtime() - loadedAt > VALID_MILLIS;
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loadedAt = -1;
        AdNetwork.destroy(this);
    }
}
