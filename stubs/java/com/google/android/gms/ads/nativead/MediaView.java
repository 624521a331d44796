/* Stand-in for Google Mobile Ads (play-services-ads is not served here): only the members the app calls. Loads always fill with a plain house ad, delivered on the main thread; showing a full-screen ad reports it shown and then dismissed. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }

    public MediaView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * This is ignored here; the real view shows the media.
     */
    public void setMediaContent(MediaContent mediaContent) {}
}
