/* Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members the app calls. Loads always fill with a plain house ad, delivered on the main thread; showing a full-screen ad reports it shown and then dismissed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
