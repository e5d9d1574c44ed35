package com.dornetor.tvaddict.ads;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dornetor.tvaddict.features.consent.status.ConsentLevel;
import com.dornetor.tvaddict.features.consent.status.ConsentState;
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;

import f.a.q;
import f.a.u;
import f.a.x.g_2;
import f.a.x.i_2;

/**
 * Every request carries the test devices, and the consent state decides whether the request is
 * non-personalized.
 */
public class AdMobLoader implements AdLoader {

    private final ConsentStatusSource consentStore;

    AdMobLoader(ConsentStatusSource consentStore) {
        this.consentStore = consentStore;
    }

    @Override
    public q<AdRequest> createAdRequest(AdInformation adInformation) {
        // Order matters. Test devices and consent extras are added to the builder before build,
        // because anything added after build is not in the AdRequest.
        return q
                .b(new AdRequest.Builder())
                .d(builder -> addTestDevices(builder, adInformation))
                .a((g_2<AdRequest.Builder, q<AdRequest.Builder>>) this::withConsent)
                .d(AdRequest.Builder::build);
    }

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
    public q<InterstitialAd> createInterstitial(AdInformation adInformation, Context context) {
        return q
                .b(new AdRequest.Builder())
                .d(builder -> addTestDevices(builder, adInformation))
                .a((g_2<AdRequest.Builder, q<AdRequest.Builder>>) this::withConsent)
                .d(AdRequest.Builder::build)
                .a((g_2<AdRequest, u<? extends InterstitialAd>>) adRequest -> (
                        q.b(new InterstitialAd(context))
                        .d(interstitialAd -> applyAdUnitId(adInformation, interstitialAd))
                        .d(interstitialAd -> loadInterstitial(adRequest, interstitialAd))
                ));
    }

    private AdRequest.Builder addTestDevices(AdRequest.Builder adRequestBuilder, AdInformation adInformation) {
        for (String deviceId: adInformation.getTestDevices()) {
            adRequestBuilder.addTestDevice(deviceId);
        }
        return adRequestBuilder;
    }

    /**
     * Consent is fetched again for each request. Any status other than PERSONALIZED adds the npa
     * extras. Either way the same builder instance goes on.
     */
    private q<AdRequest.Builder> withConsent(AdRequest.Builder adRequestBuilder) {
        return consentStore.fetchStatus()
                .c(consentState -> {
                    Log.d(AdMobLoader.class.getSimpleName(), "Status = " + consentState);
                })
                .a((i_2<ConsentState>) consentState -> consentState.getStatus() != ConsentLevel.PERSONALIZED)
                .c((g_2<ConsentState, AdRequest.Builder>) value -> addNonPersonalizedExtras(adRequestBuilder))
                .a(adRequestBuilder)
                .b();
    }
}
