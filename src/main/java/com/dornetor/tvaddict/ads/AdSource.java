package com.dornetor.tvaddict.ads;

import f.a.k_2;

/**
 * Supplies the ad id and test devices for each ad format, and readable names for ad request error
 * codes.
 */
public interface AdSource {
    public static enum AdFormat {
        BANNER,
        INTERSTITIAL,
        NATIVE,
    }

    k_2<AdInformation> getAdInformation(AdFormat adFormat);

    k_2<String> errorMessage(int value);

}
