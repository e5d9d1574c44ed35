/*
 * Supplies ad placement details for each format, and readable names for numeric ad error codes.
 */
package com.dornetor.tvaddict.ads;

import io.reactivex.Observable;

public interface AdSource {
    public static enum AdFormat {
        BANNER,
        INTERSTITIAL,
        NATIVE,
    }

    Observable<AdInformation> getAdInformation(AdFormat adFormat);

    Observable<String> errorMessage(int value);

}
