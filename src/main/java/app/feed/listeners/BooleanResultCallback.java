/*
 * Supplies one shared, stateless Boolean ValueCallback to pass wherever the WebKit API expects a
 * callback.
 */
package app.feed.listeners;

import android.webkit.ValueCallback;

public final class BooleanResultCallback implements ValueCallback<Boolean> {
    /**
     * The class holds no state, so every caller can reuse this one object.
     */
    public static final BooleanResultCallback INSTANCE = new BooleanResultCallback();

    // The result is ignored.
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Boolean bool) {
    }
}
