/*
 * Home screen that wires four buttons to the category screen, store pages and a share chooser, and
 * fills an ad slot with a Facebook native banner. onCreate builds the FacebookAdsUtils helper
 * before starting the native load, because the listener's failure paths hand banner_container to
 * that helper's loadBannerAdView. When the native ad loads, inflateAd builds its layout inside
 * native_banner_ad_container and registers the clickable views. onDestroy releases the native
 * banner and the helper's ads.
 */
package com.galvavan.gk.generalknowledge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Root of the inflated native_banner_ad_unit layout; inflateAd looks up every ad subview
     * inside it.
     */
    private LinearLayout adView;
    ImageButton btnmore;
    ImageButton btnrate;
    ImageButton btnshare;
    ImageButton btnstart;
    FacebookAdsUtils facebookAdsUtils;
    private NativeAdLayout nativeAdLayout;
    private NativeBannerAd nativeBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.btnstart = findViewById(R.id.btnstart);
        this.btnmore = findViewById(R.id.btnmore);
        this.btnshare = findViewById(R.id.btnshareapp);
        this.btnrate = findViewById(R.id.btnrate);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Must exist before loadNativeBannerAdView runs, since the ad's error and mismatch
        // branches call into it.
        this.facebookAdsUtils = new FacebookAdsUtils(this);
        loadNativeBannerAdView();
        this.btnstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, categories.class);
                MainActivity.this.startActivity(i);
            }
        });
        this.btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                MainActivity.this.startActivity(intent);
            }
        });
        this.btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The share text is a store link built from this app's package name, so it follows
                // whatever package is installed.
                String shareBody = "http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                share.putExtra(Intent.EXTRA_SUBJECT, "your subject here");
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show the app picker each time instead of using a
                // saved default for text/plain.
                v.getContext().startActivity(Intent.createChooser(share, "Share Using"));
            }
        });
        this.btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                MainActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroying the ads releases their listeners, which hold this activity.
        this.nativeBannerAd.destroy();
        this.facebookAdsUtils.destroy();
        super.onDestroy();
    }

    public void loadNativeBannerAdView() {
        // The field keeps this instance so that onAdLoaded can compare the delivered ad against it
        // and onDestroy can release it.
        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerId));
        this.nativeBannerAd.loadAd(this.nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the container is emptied and handed to the helper, which tries a
                // Facebook banner and then falls back to AdMob.
                LinearLayout adContainer = MainActivity.this.findViewById(R.id.banner_container);
                adContainer.removeAllViews();
                MainActivity.this.facebookAdsUtils.loadBannerAdView(adContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad this activity still holds is inflated; if the field is null or
                // refers to another instance, the banner path runs instead.
                if (MainActivity.this.nativeBannerAd == null || MainActivity.this.nativeBannerAd != ad) {
                    ((LinearLayout) MainActivity.this.findViewById(R.id.banner_container)).removeAllViews();
                    MainActivity.this.facebookAdsUtils.loadBannerAdView(MainActivity.this.findViewById(R.id.banner_container));
                    return;
                }
                MainActivity.this.inflateAd(MainActivity.this.nativeBannerAd);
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
        // Clears any earlier view registration on this ad before the new layout is registered at
        // the end of this method.
        nativeBannerAd.unregisterView();
        this.nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the returned root is the LinearLayout itself, which
        // is then added explicitly.
        this.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, this.nativeAdLayout, false);
        this.nativeAdLayout.addView(this.adView);
        RelativeLayout adChoicesContainer = this.adView.findViewById(R.id.ad_choices_container);
        // The AdChoices control is tied to this ad and the outer NativeAdLayout, and goes first in
        // a container emptied beforehand, so the container holds only this control.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, this.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = this.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = this.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = this.adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = this.adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = this.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action button are passed as clickable views, with the icon
        // view as the ad's media; the sponsored label and social context are left out of the list.
        nativeBannerAd.registerViewForInteraction(this.adView, nativeAdIconView, clickableViews);
    }
}
