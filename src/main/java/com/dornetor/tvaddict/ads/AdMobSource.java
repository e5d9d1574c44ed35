/*
 * Maps ad formats to the configured AdMob unit ids, and AdRequest error codes to their constant
 * names, each returned as a one-item Observable. Construction also subscribes to the initializer's
 * flag and triggers initialize() whenever that flag reports false.
 */
package com.dornetor.tvaddict.ads;

import com.google.android.gms.ads.AdRequest;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.List;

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

        // Runs for every false emission, not just the first. With AdMobInitializer, whose
        // constructor already emits true, the filter lets nothing through.
        adInitializer.isInitialized()
                .filter((Predicate<Boolean>) initialized -> !initialized)
                .flatMapCompletable(initialized -> adInitializer.initialize())
                .subscribe();
    }

    @Override
    public Observable<AdInformation> getAdInformation(AdFormat adFormat) {
        // NATIVE and any unmatched format keep this initial value as the id. build() still accepts
        // it because it is non-null.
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

        return Observable.just(builder.build());
    }

    @Override
    public Observable<String> errorMessage(int value) {
        // Codes other than the four listed come back with this initial message, still as a
        // one-item Observable.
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

        return Observable.just(message);
    }
}
