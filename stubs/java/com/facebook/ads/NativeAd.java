/* Stand-in for Facebook Audience Network's NativeAd (the audience-network SDK is not served here): the scorecard keeps a list of them and calls no member. */
package com.facebook.ads;

public class NativeAd {
}
