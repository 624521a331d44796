/* Stand-in for Firebase Dynamic Links (firebase-dynamic-links is not served here): only the members the app calls. A short link is made here, with no Firebase service: the domain prefix and a code taken from the long link. */
package com.google.firebase.dynamiclinks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {}

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
