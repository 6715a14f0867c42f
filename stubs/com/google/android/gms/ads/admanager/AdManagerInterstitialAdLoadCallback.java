// Stand-in for Google Mobile Ads' AdManagerInterstitialAdLoadCallback (play-services-ads, not on
// Maven Central).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class AdManagerInterstitialAdLoadCallback extends AdLoadCallback<AdManagerInterstitialAd> {
}
