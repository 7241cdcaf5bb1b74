// Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry serves; not the real SDK.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
