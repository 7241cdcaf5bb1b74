// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

public class AdSettings {
    /** Test devices matter only to the real ad server, which is not here. */
    public static void addTestDevice(String deviceHash) {
    }
}
