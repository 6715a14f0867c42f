// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads, not on
// Maven Central).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
