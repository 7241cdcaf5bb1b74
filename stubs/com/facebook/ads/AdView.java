// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        AdNetwork.load(this, config.listener, texts -> { });
    }

    /** A destroyed ad leaves the screen. */
    public void destroy() {
        AdNetwork.destroy(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
