// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads, not on Maven Central).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
