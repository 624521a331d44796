/* Stand-in for Firebase Dynamic Links (firebase-dynamic-links is not served here): only the members the
 * app calls. Links are made and read on this machine: a short link is the domain prefix the app gives
 * plus a code, and the long link behind it is kept here, in the process; nothing leaves the device. */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    /** The long link behind each short link made here. */
    static final Map<String, Uri> SHORT_LINKS = new ConcurrentHashMap<>();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /**
     * The deep link an intent opened the app with: a short link made here gives its long link, any
     * other address is the deep link itself; an intent with no data has none (a null result).
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        // Only short links made in this process resolve; the library asks its service instead.
        Uri link = SHORT_LINKS.get(data.toString());
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? link : data));
    }
}
