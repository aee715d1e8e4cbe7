// Stand-in for the ad library's entry point: ad services are not rebuilt here, so there is
// nothing to initialize.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
