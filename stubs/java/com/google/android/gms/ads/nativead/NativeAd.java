/* Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members the app calls. Loads always fill with a plain house ad, delivered on the main thread; showing a full-screen ad reports it shown and then dismissed. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

/** The stand-in's house ad: a headline, a body naming the ad unit and a call to action. */
public class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) { this.adUnitId = adUnitId; }

    public String getHeadline() { return "Sponsored"; }

    public String getBody() { return "House ad for " + adUnitId; }

    public String getCallToAction() { return "Open"; }

    public Image getIcon() { return null; }

    public String getPrice() { return null; }

    public String getStore() { return null; }

    public Double getStarRating() { return null; }

    public String getAdvertiser() { return null; }

    /**
     * Each call gives a new controller, so callbacks set through one call are lost on the next.
     */
    public MediaContent getMediaContent() { return VideoController::new; }

    public void destroy() {}

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
