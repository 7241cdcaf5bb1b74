/*
 * Tests the ad fallbacks of three screens and of FacebookAdsUtils. Whether a Facebook load fills
 * is set through AdNetwork's static texts. Without fill, each load reports onError, and the
 * expected result is an AdMob view in its place; with fill, a native banner is inflated from the
 * texts. Load callbacks are posted to the main looper, so tests that drive FacebookAdsUtils
 * directly call Screens.idle before asserting.
 */
package com.galvavan.gk.generalknowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdNetwork;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The screens expected to carry both the native banner container and the banner container; the
     * screen loops check each in turn.
     */
    private static final Class<?>[] AD_SCREENS = {MainActivity.class, categories.class, PhysicQuantUnits.class};

    /**
     * The fill texts are static and outlive a test, so a fill set by one test is cleared here
     * before the next, in whatever order JUnit runs them.
     */
    @After
    public void noFillAgain() {
        AdNetwork.noFill();
    }

    @Test
    public void withNoFillEachScreenEndsWithOneAdMobBanner() {
        for (Class<?> screen : AD_SCREENS) {
            Activity activity = open(screen);
            ViewGroup banner = activity.findViewById(R.id.banner_container);
            // The screen's class name is the failure message, so a failing loop names its screen.
            assertEquals(screen.getName(), 1, banner.getChildCount());
            AdView adMob = (AdView) banner.getChildAt(0);
            assertEquals(AdSize.BANNER, adMob.getAdSize());
            assertEquals(activity.getString(R.string.Admob_banner_id), adMob.getAdUnitId());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        }
    }

    /**
     * Each fill text must land in its own view of the one inflated unit, and the failed-load
     * banner must not appear beside it.
     */
    @Test
    public void aFilledNativeBannerIsInflatedWithTheAdTexts() {
        AdNetwork.fill("Advertiser", "Social context", "Sponsored", "Install");
        for (Class<?> screen : AD_SCREENS) {
            Activity activity = open(screen);
            ViewGroup container = activity.findViewById(R.id.native_banner_ad_container);
            assertEquals(screen.getName(), 1, container.getChildCount());
            View unit = container.getChildAt(0);
            TextView title = unit.findViewById(R.id.native_ad_title);
            Button callToAction = unit.findViewById(R.id.native_ad_call_to_action);
            assertEquals("Advertiser", title.getText().toString());
            assertEquals("Social context", Screens.text(unit, R.id.native_ad_social_context));
            assertEquals("Sponsored", Screens.text(unit, R.id.native_ad_sponsored_label));
            assertEquals("Install", callToAction.getText().toString());
            assertEquals(View.VISIBLE, callToAction.getVisibility());
            assertTrue(((ViewGroup) unit.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
            // Only the title and the call-to-action button are registered for clicks; the social
            // context stays plain text.
            assertTrue(title.hasOnClickListeners() && callToAction.hasOnClickListeners());
            assertFalse(unit.findViewById(R.id.native_ad_social_context).hasOnClickListeners());
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        }
    }

    @Test
    public void aNativeAdWithoutCallToActionKeepsItsButtonInvisible() {
        AdNetwork.fill("Advertiser", "Social context", "Sponsored", "");
        View unit = ((ViewGroup) open(MainActivity.class).findViewById(R.id.native_banner_ad_container)).getChildAt(0);
        // An empty call-to-action hides the button as INVISIBLE, which keeps its space, and not as
        // GONE.
        assertEquals(View.INVISIBLE, unit.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void aLoadEventForAnotherAdFallsBackToTheBanner() {
        AdNetwork.fill("Advertiser", "Social context", "Sponsored", "Install");
        MainActivity home = (MainActivity) open(MainActivity.class);
        // The first of two loads reports after the second has replaced its ad.
        home.loadNativeBannerAdView();
        home.loadNativeBannerAdView();
        // Both load callbacks stay queued until here, and idle delivers them in the order they
        // were posted.
        Screens.idle();
        ViewGroup banner = home.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        // This is fully qualified because the imported AdView is AdMob's; here the fallback is
        // expected to be a Facebook banner.
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void aFailedRectangleFallsBackToAnAdMobMediumRectangle() {
        // No fill is set, so the rectangle load fails; the container is a bare LinearLayout
        // attached to no screen.
        LinearLayout rectangle = new LinearLayout(context());
        new FacebookAdsUtils(context()).loadRectangelAdView(rectangle);
        Screens.idle();
        assertEquals(1, rectangle.getChildCount());
        AdView adMob = (AdView) rectangle.getChildAt(0);
        assertEquals(AdSize.MEDIUM_RECTANGLE, adMob.getAdSize());
        assertEquals(context().getString(R.string.Admob_rectangle_id), adMob.getAdUnitId());
    }

    /**
     * The first load runs with no fill, giving "error". The reload after fill reports to the same
     * listener, giving "loaded", and show adds "displayed".
     */
    @Test
    public void theInterstitialIsLoadedOnlyAfterAFilledLoadUntilInvalidated() {
        List<String> events = new ArrayList<>();
        FacebookAdsUtils ads = new FacebookAdsUtils(context());
        assertFalse(ads.isLoaded());
        ads.loadInterstitialAd(recording(events));
        Screens.idle();
        assertFalse(ads.isLoaded());

        AdNetwork.fill("Advertiser", "", "Sponsored", "Install");
        ads.reloadInterstitalAd();
        Screens.idle();
        assertTrue(ads.isLoaded());
        ads.show();
        assertEquals(List.of("error", "loaded", "displayed"), events);

        // Idling for 61 minutes advances SystemClock: 3,660,000 ms since the load exceeds the
        // interstitial's one-hour limit of 3,600,000 ms, so isLoaded is expected false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertFalse(ads.isLoaded());
    }

    /**
     * bannerOnly never creates the rectangle or the interstitial, so its destroy is expected to
     * pass over ads it never made.
     */
    @Test
    public void destroyDestroysEachAdCreatedAndNoneThatWasNot() {
        AdNetwork.fill("Advertiser", "Social context", "Sponsored", "Install");
        LinearLayout banner = new LinearLayout(context());
        FacebookAdsUtils bannerOnly = new FacebookAdsUtils(context());
        bannerOnly.loadBannerAdView(banner);
        Screens.idle();
        assertEquals(1, banner.getChildCount());
        bannerOnly.destroy();
        // A Facebook AdView removes itself from its parent when destroyed, so an empty container
        // shows the banner was destroyed.
        assertEquals(0, banner.getChildCount());

        LinearLayout rectangle = new LinearLayout(context());
        FacebookAdsUtils all = new FacebookAdsUtils(context());
        // The banner container, already emptied above, is reused for the second instance.
        all.loadBannerAdView(banner);
        all.loadRectangelAdView(rectangle);
        all.loadInterstitialAd(recording(new ArrayList<>()));
        Screens.idle();
        assertTrue(all.isLoaded());
        all.destroy();
        assertEquals(0, banner.getChildCount());
        assertEquals(0, rectangle.getChildCount());
        // Destroying the interstitial clears its load time, so isLoaded is expected false even
        // though it had loaded.
        assertFalse(all.isLoaded());
    }

    /**
     * Records each load, error and display callback by name, in call order; clicks and impressions
     * are ignored.
     */
    private static InterstitialAdListener recording(List<String> events) {
        return new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                events.add("displayed");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                events.add("error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                events.add("loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
    }

    /**
     * Screens.open takes the activity through Robolectric's setup lifecycle, up to visible.
     */
    private static Activity open(Class<?> screen) {
        return Screens.open(new Intent(context(), screen));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
