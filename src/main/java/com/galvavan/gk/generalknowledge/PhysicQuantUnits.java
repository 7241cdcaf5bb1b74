/*
 * Physics topic menu: five cards each write a value to the shared static CurrentCategory.CATEGORY
 * and then open recyclerView, while a Facebook native banner fills the ad slot. The ad flow
 * matches the home screen. onCreate builds FacebookAdsUtils and then starts the native load. A
 * failed load, or one that delivers a different ad, falls back to the helper's banner in
 * banner_container. A matching load is laid out by inflateAd. onDestroy destroys the native banner
 * and the helper's ads.
 */
package com.galvavan.gk.generalknowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galvavan.gk.generalknowledge.Enums.Categories;
import com.galvavan.gk.generalknowledge.Enums.CurrentCategory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class PhysicQuantUnits extends AppCompatActivity {
    /**
     * Root of the inflated native ad unit; inflateAd resolves every ad subview through it.
     */
    private LinearLayout adView;
    CardView crMechanics;
    CardView crModernPhysics;
    CardView crSpace;
    CardView crThermalPhysics;
    CardView crWaves;
    FacebookAdsUtils facebookAdsUtils;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physic_quant_units);
        // Created ahead of the native load because both fallback branches of the listener call
        // loadBannerAdView on it.
        this.facebookAdsUtils = new FacebookAdsUtils(this);
        loadNativeBannerAdView();
        // crSpace is bound to the view with ID crSpaceTime.
        this.crSpace = findViewById(R.id.crSpaceTime);
        this.crMechanics = findViewById(R.id.crMechanics);
        this.crThermalPhysics = findViewById(R.id.crThermalPhysics);
        this.crWaves = findViewById(R.id.crWaves);
        this.crModernPhysics = findViewById(R.id.crModernPhysics);
        this.crSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category travels through a static field rather than an intent extra, so it
                // is written before startActivity and stays set until another card overwrites it.
                CurrentCategory.CATEGORY = Categories.PhysicsSpace;
                Intent i = new Intent(PhysicQuantUnits.this, recyclerView.class);
                PhysicQuantUnits.this.startActivity(i);
            }
        });
        this.crMechanics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.PhysicsMechanics;
                Intent i = new Intent(PhysicQuantUnits.this, recyclerView.class);
                PhysicQuantUnits.this.startActivity(i);
            }
        });
        this.crThermalPhysics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.PhysicsThemal;
                Intent i = new Intent(PhysicQuantUnits.this, recyclerView.class);
                PhysicQuantUnits.this.startActivity(i);
            }
        });
        this.crWaves.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.PhysicsWaves;
                Intent i = new Intent(PhysicQuantUnits.this, recyclerView.class);
                PhysicQuantUnits.this.startActivity(i);
            }
        });
        this.crModernPhysics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five cards differ only in the Categories value they store; all of them open
                // the same recyclerView activity.
                CurrentCategory.CATEGORY = Categories.PhysicsModern;
                Intent i = new Intent(PhysicQuantUnits.this, recyclerView.class);
                PhysicQuantUnits.this.startActivity(i);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroying the ads releases their listeners, which hold this activity.
        this.nativeBannerAd.destroy();
        // The helper null-checks each of its ads, so this call works even if no fallback banner or
        // interstitial was ever loaded.
        this.facebookAdsUtils.destroy();
        super.onDestroy();
    }

    public void loadNativeBannerAdView() {
        // The field keeps this instance for the identity check in onAdLoaded and for release in
        // onDestroy.
        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerId));
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The container is emptied first; the helper then clears it again and adds its own
                // banner, with AdMob as the next fallback.
                LinearLayout adContainer = PhysicQuantUnits.this.findViewById(R.id.banner_container);
                adContainer.removeAllViews();
                PhysicQuantUnits.this.facebookAdsUtils.loadBannerAdView(adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A delivered ad is shown only when it is the instance still held in the field; a
                // null field or any other instance takes the banner path.
                if (PhysicQuantUnits.this.nativeBannerAd == null || PhysicQuantUnits.this.nativeBannerAd != ad) {
                    ((LinearLayout) PhysicQuantUnits.this.findViewById(R.id.banner_container)).removeAllViews();
                    PhysicQuantUnits.this.facebookAdsUtils.loadBannerAdView(PhysicQuantUnits.this.findViewById(R.id.banner_container));
                    return;
                }
                PhysicQuantUnits.this.inflateAd(PhysicQuantUnits.this.nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Drops any prior registration on this ad so the views registered at the end of this
        // method are the only ones tied to it.
        nativeBannerAd.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // attachToRoot is false so the inflater returns the unit's own LinearLayout, which is
        // added to nativeAdLayout on the next line.
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is bound to both the ad and the outer layout; its container is
        // emptied first, so index 0 leaves a single control there.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        // The button text is set either way; the visibility line below hides the button when the
        // ad reports no call to action.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view serves as the ad's media view, and only the title and call-to-action
        // button respond as clickable ad views.
        nativeBannerAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
    }
}
