// Stand-in for the Facebook Audience Network ad SDK, which no registry serves; not the real SDK.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50, RECTANGLE_HEIGHT_250
}
