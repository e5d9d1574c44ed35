/*
 * Builds AdMob requests in a fixed order: register the test devices, consult ConsentStatusSource,
 * then build. createInterstitial continues by creating an InterstitialAd, setting its unit id and
 * starting its load. Both public methods depend on fetchStatus, so an error there fails the whole
 * chain.
 */
package com.dornetor.tvaddict.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dornetor.tvaddict.features.consent.status.ConsentLevel;
import com.dornetor.tvaddict.features.consent.status.ConsentStatus;
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public class AdMobLoader implements AdLoader {

    private final ConsentStatusSource consentStore;

    AdMobLoader(ConsentStatusSource consentStore) {
        this.consentStore = consentStore;
    }

    @Override
    public Single<AdRequest> createAdRequest(AdInformation adInformation) {
        return Single
                .just(new AdRequest.Builder())
                .map(builder -> addTestDevices(builder, adInformation))
                .flatMap((Function<AdRequest.Builder, Single<AdRequest.Builder>>) this::withConsent)
                .map(AdRequest.Builder::build);
    }

    /**
     * Starts the load with the finished request and returns the same ad. The Single therefore
     * emits as soon as loadAd returns and does not wait for any load callback.
     */
    private InterstitialAd loadInterstitial(AdRequest adRequest, InterstitialAd interstitialAd) {
        interstitialAd.loadAd(adRequest);
        return interstitialAd;
    }

    private InterstitialAd applyAdUnitId(AdInformation adInformation, InterstitialAd interstitialAd) {
        interstitialAd.setAdUnitId(adInformation.getAdId());
        return interstitialAd;
    }

    // Marks the request as non-personalized for AdMob.
    private AdRequest.Builder addNonPersonalizedExtras(AdRequest.Builder adRequestBuilder) {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        return adRequestBuilder;
    }

    @Override
    public Single<InterstitialAd> createInterstitial(AdInformation adInformation, Context context) {
        return Single
                .just(new AdRequest.Builder())
                .map(builder -> addTestDevices(builder, adInformation))
                .flatMap((Function<AdRequest.Builder, Single<AdRequest.Builder>>) this::withConsent)
                .map(AdRequest.Builder::build)
                .flatMap((Function<AdRequest, SingleSource<? extends InterstitialAd>>) adRequest -> (
                        Single.just(new InterstitialAd(context))
                        .map(interstitialAd -> applyAdUnitId(adInformation, interstitialAd))
                        .map(interstitialAd -> loadInterstitial(adRequest, interstitialAd))
                ));
    }

    /**
     * Adds every id from the list, and an empty list adds none. The list is never null here
     * because AdInformation's builder rejects a null list.
     */
    private AdRequest.Builder addTestDevices(AdRequest.Builder adRequestBuilder, AdInformation adInformation) {
        for (String deviceId: adInformation.getTestDevices()) {
            adRequestBuilder.addTestDevice(deviceId);
        }
        return adRequestBuilder;
    }

    /**
     * Logs each fetched status, then adds the non-personalized extras for any level other than
     * PERSONALIZED. For PERSONALIZED the filter leaves the Maybe empty, and defaultIfEmpty returns
     * the builder unchanged. Either way, a successful fetch yields the same builder object.
     */
    private Single<AdRequest.Builder> withConsent(AdRequest.Builder adRequestBuilder) {
        return consentStore.fetchStatus()
                .doOnSuccess(consentState -> {
                    Log.d(AdMobLoader.class.getSimpleName(), "Status = " + consentState);
                })
                .filter((Predicate<ConsentStatus>) consentState -> consentState.getStatus() != ConsentLevel.PERSONALIZED)
                .map((Function<ConsentStatus, AdRequest.Builder>) value -> addNonPersonalizedExtras(adRequestBuilder))
                .defaultIfEmpty(adRequestBuilder)
                .toSingle();
    }
}
