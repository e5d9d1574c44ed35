// Stand-in for AdMob's AdMobAdapter: only its class is used, as the key of the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
