/*
 * Home screen of category cards. Each card either sets the static CurrentCategory.CATEGORY and
 * opens recyclerView, or opens a dedicated activity. onCreate starts a native banner ad load
 * before wiring the cards. The ad listener shows the native ad through inflateAd when the load
 * succeeds, or has FacebookAdsUtils place a banner in the same container when it fails or another
 * ad arrives. The category travels in a static field rather than an Intent extra, so it must be
 * set before startActivity, and it keeps whatever the last card tap wrote.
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

public class categories extends AppCompatActivity {
    /**
     * One field per card; they are looked up in onCreate after setContentView, since findViewById
     * finds nothing before a layout is set.
     */
    CardView crMedical, crPerodic, crBranchies, crMinrals, crPhobias, crVitamins, crPhysicInstro, crChemistryInstro, crBioInstro, crUniMeasurements;
    CardView crUniConstants, crPhysicUnits;

    // Facebook Ads Parameters
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;
    FacebookAdsUtils facebookAdsUtils;

    public static final String POSITION_KEY = "pos";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        // Created before the ad load, so the listener's fallback paths can use it.
        facebookAdsUtils = new FacebookAdsUtils(categories.this);
        loadNativeBannerAdView();

        crMedical = findViewById(R.id.cardMedical);
        crPerodic = findViewById(R.id.cardPeriodic);
        crBranchies = findViewById(R.id.cardBranchies);
        crMinrals = findViewById(R.id.cardMiniral);
        crPhobias = findViewById(R.id.cardPhobias);
        crVitamins = findViewById(R.id.cardVitamins);

        crPhysicInstro = findViewById(R.id.cardPhysicinstro);
        crChemistryInstro = findViewById(R.id.cardChemistryinstro);
        crBioInstro = findViewById(R.id.cardBioinstro);

        crPhysicUnits = findViewById(R.id.cardPhysicUnits);
        crUniConstants = findViewById(R.id.cardUniversalConstants);
        crUniMeasurements = findViewById(R.id.cardUniMeasurements);

        // Each category card writes the shared category before launching recyclerView;
        // DialogAdapter reads the same value later to choose its dialog labels.
        crBranchies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.BranchesScience;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crMinrals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Minrals;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Medical;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crPhobias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Phobias;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crBioInstro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Bioinstro;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crPhysicInstro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Physicinstro;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crChemistryInstro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Chemistryinstro;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });
        crVitamins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Vitamins;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });


        // Sets the category to Uniconstants, but a later listener on this same card replaces this
        // one, so this code does not run.
        crUniConstants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.Uniconstants;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });

        crUniMeasurements.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CurrentCategory.CATEGORY = Categories.UniMeasurement;
                Intent intent = new Intent(categories.this, recyclerView.class);
                startActivity(intent);
            }
        });


        // Physic units, periodic table and universal constants open their own activities and leave
        // CurrentCategory.CATEGORY at its last value.
        crPhysicUnits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(categories.this, PhysicQuantUnits.class);
                startActivity(intent);
            }
        });

        crPerodic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(categories.this, perodicTable.class);
                startActivity(intent);
            }
        });

        // Setting a listener again replaces the earlier one, so a tap on this card opens
        // universalConstant.
        crUniConstants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(categories.this, universalConstant.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroying the ads releases their listeners, which hold this activity.
        nativeBannerAd.destroy();
        // nativeBannerAd is assigned in onCreate through loadNativeBannerAdView, so it is set by
        // the time the activity is destroyed.
        facebookAdsUtils.destroy();
        super.onDestroy();
    }

    /**
     * Creates a NativeBannerAd for the placement id stored in resources and starts an asynchronous
     * load. The listener's callbacks run later and either build the native layout or fall back to
     * a banner.
     */
    public void loadNativeBannerAdView() {
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.FacebookNativeBannerId));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On load failure the container is cleared before the helper's banner is added, so
                // no earlier view stays beside it.
                LinearLayout nativeAdContainer = findViewById(R.id.banner_container);
                nativeAdContainer.removeAllViews();
                facebookAdsUtils.loadBannerAdView(nativeAdContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Fall back to a banner ad when the loaded ad is not ours
                    LinearLayout nativeAdContainer = findViewById(R.id.banner_container);
                    nativeAdContainer.removeAllViews();
                    facebookAdsUtils.loadBannerAdView(nativeAdContainer);
                    return;
                }
                // Only reached when the loaded ad is the same object as the field, as checked just
                // above.
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // The listener is attached through the load config, so it applies to this load call.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Binds a loaded ad to a fresh native_banner_ad_unit view inside native_banner_ad_container;
     * the parameter shadows the field of the same name.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregistering first detaches the ad from the views of any earlier inflate, so the
        // registration at the end binds only the new views.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(categories.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        // Inflated with attachToRoot false and added here, so the cast to LinearLayout applies to
        // the inflated root and not to the container.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(categories.this, nativeBannerAd, nativeAdLayout);
        // The options container is cleared before the view is added at index 0, so repeated
        // inflates do not stack options views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action,
        // so the row does not shift.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to taps; the icon view is passed
        // separately to the registration.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews
        );
    }
}
