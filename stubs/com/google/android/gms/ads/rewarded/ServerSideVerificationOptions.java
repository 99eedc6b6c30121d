// Stand-in for the Google Mobile Ads SDK, which no registry serves: only what this app calls; no ad is fetched.
// With no ad server, there is nothing to send the custom data to.
package com.google.android.gms.ads.rewarded;

public class ServerSideVerificationOptions {

    public static class Builder {
        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
