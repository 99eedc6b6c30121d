// Stand-in for the Google Mobile Ads SDK, which no registry serves: only what this app calls; no ad is fetched.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
