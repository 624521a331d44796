/* Stand-in for Firebase Dynamic Links' ShortDynamicLink (firebase-dynamic-links is not served here): the short link made for a long one. */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Lacks the library's getWarnings.
 */
public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
