// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private String[] texts = new String[4];
    private final List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<NativeAdListener> config) {
        listener = config.listener;
        AdNetwork.load(this, listener, served -> texts = served);
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdSocialContext() {
        return texts[1];
    }

    public String getSponsoredTranslation() {
        return texts[2];
    }

    public String getAdCallToAction() {
        return texts[3];
    }

    public boolean hasCallToAction() {
        return !TextUtils.isEmpty(texts[3]);
    }

    /** A click on one of the clickable views is the ad's click. */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(clicked -> listener.onAdClicked(this));
        }
        clickableViews.addAll(views);
    }

    /** A destroyed ad lets go of its views and its listener, and reports nothing more. */
    public void destroy() {
        unregisterView();
        listener = null;
        AdNetwork.destroy(this);
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
