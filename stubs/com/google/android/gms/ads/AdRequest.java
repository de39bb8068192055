// Stand-in for the ad SDK's AdRequest (not served by a registry): an empty request, built as the
// editor builds it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
