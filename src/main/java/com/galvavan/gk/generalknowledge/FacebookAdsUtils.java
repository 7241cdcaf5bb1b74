/*
 * Loads Facebook Audience Network ads into containers the caller supplies, and swaps in an AdMob
 * view of matching size when a Facebook banner or rectangle reports an error. Each load method
 * builds its ad from the stored context and a placement ID read from string resources, then
 * attaches a listener whose onError performs the swap. Interstitials follow their own sequence:
 * loadInterstitialAd creates the ad, isLoaded reports readiness, and show or reloadInterstitalAd
 * act on that same instance. destroy releases whichever Facebook ads were created.
 */
package com.galvavan.gk.generalknowledge;

import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class FacebookAdsUtils {
    public static int counter = 0;
    AdView adView;
    /**
     * Supplies every ad constructor and every getString lookup for placement and unit IDs.
     */
    Context _context;
    InterstitialAd interstitialAd;
    AdView rectangle_adView;

    public FacebookAdsUtils(Context context) {
        this._context = context;
    }

    public void loadBannerAdView(final LinearLayout adContainer) {
        // Clears the container before adding the new banner, so repeated calls leave one Facebook
        // ad view in it; the listener captures the container so the error path can reuse it.
        this.adView = new AdView(this._context, this._context.getString(R.string.banner_placement_id), AdSize.BANNER_HEIGHT_50);
        adContainer.removeAllViews();
        adContainer.addView(this.adView);
        this.adView.loadAd(this.adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob banner when the Facebook banner fails
                adContainer.removeAllViews();
                // The AdMob view gets its size and unit ID before loadAd because the request needs
                // both; the container was emptied just above, so the failed banner is replaced
                // rather than stacked.
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(FacebookAdsUtils.this._context);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(FacebookAdsUtils.this._context.getString(R.string.Admob_banner_id));
                adView.loadAd(new AdRequest.Builder().build());
                adContainer.addView(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void loadRectangelAdView(final LinearLayout retangle) {
        this.rectangle_adView = new AdView(this._context, this._context.getString(R.string.FacebookRectangleId), AdSize.RECTANGLE_HEIGHT_250);
        // Unlike the banner path, the container is not cleared first, so existing children stay
        // until an error empties it for the AdMob medium rectangle.
        retangle.addView(this.rectangle_adView);
        this.rectangle_adView.loadAd(this.rectangle_adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Fall back to an AdMob medium rectangle when the Facebook ad fails
                retangle.removeAllViews();
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(FacebookAdsUtils.this._context);
                adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                adView.setAdUnitId(FacebookAdsUtils.this._context.getString(R.string.Admob_rectangle_id));
                adView.loadAd(new AdRequest.Builder().build());
                retangle.addView(adView);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    public void loadInterstitialAd(InterstitialAdListener interstitialAdListener) {
        // Each call creates a new interstitial and overwrites the field, so isLoaded, show, reload
        // and destroy act on the latest one; the caller's listener receives its load and display
        // events.
        this.interstitialAd = new InterstitialAd(this._context, this._context.getString(R.string.FacebookInterstitialId));
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public boolean isLoaded() {
        // Ready means created, loaded and not invalidated; an ad that loaded but has since been
        // invalidated returns false.
        if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
            return !this.interstitialAd.isAdInvalidated();
        }
        return false;
    }

    /**
     * Requires an earlier loadInterstitialAd call. Check isLoaded() first.
     */
    public void show() {
        this.interstitialAd.show();
    }

    /**
     * Reloads the existing interstitial, so loadInterstitialAd must have run first.
     */
    public void reloadInterstitalAd() {
        this.interstitialAd.loadAd();
    }

    public void destroy() {
        // Each ad exists only after its own load method has run, so each one is null-checked
        // separately.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        if (this.rectangle_adView != null) {
            this.rectangle_adView.destroy();
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
    }
}
