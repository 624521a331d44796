/* Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members the app calls. Loads always fill with a plain house ad, delivered on the main thread; showing a full-screen ad reports it shown and then dismissed. */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
