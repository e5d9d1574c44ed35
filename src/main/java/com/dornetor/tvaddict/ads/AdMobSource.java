package com.dornetor.tvaddict.ads;

import com.google.android.gms.ads.AdRequest;

import f.a.k_2;
import f.a.x.i_2;

import java.util.List;

/**
 * The ids and test devices are fixed at construction and are reused for every AdInformation.
 */
class AdMobSource implements AdSource {

    private final String bannerAdId;
    private final String interstitialAdId;
    private final List<String> testDeviceIds;

    public AdMobSource(
            AdInitializer adInitializer,
            String bannerAdId,
            String interstitialAdId,
            List<String> testDeviceIds) {
        this.bannerAdId = bannerAdId;
        this.interstitialAdId = interstitialAdId;
        this.testDeviceIds = testDeviceIds;

        // Creating a source asks the initializer to initialize whenever isInitialized reports
        // false.
        adInitializer.isInitialized()
                .a((i_2<Boolean>) initialized -> !initialized)
                .c(initialized -> adInitializer.initialize())
                .c();
    }

    @Override
    public k_2<AdInformation> getAdInformation(AdFormat adFormat) {
        String adId = "";

        switch (adFormat) {
            case BANNER:
                adId = bannerAdId;
                break;
            case INTERSTITIAL:
                adId = interstitialAdId;
                break;
            case NATIVE:
            default:
                break;
        }

        AdInformation.Builder builder = AdInformation.builder();
        builder.setAdId(adId);
        builder.setTestDevices(testDeviceIds);

        return k_2.d(builder.build());
    }

    @Override
    public k_2<String> errorMessage(int value) {
        // Codes other than the four listed give an empty message.
        String message = "";
        switch (value) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                message = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                message = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                message = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                message = "ERROR_CODE_NO_FILL";
                break;
            default:
                break;
        }

        return k_2.d(message);
    }
}
