/*
 * Creates AdMobLoader instances from a Provider of ConsentStatusSource. get() resolves the
 * provider on each call, so every call yields a new loader using whatever source the provider
 * returns at that moment.
 */
package com.dornetor.tvaddict.ads;

import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdMobLoaderFactory implements Factory<AdMobLoader> {
  private final Provider<ConsentStatusSource> consentStoreProvider;

  public AdMobLoaderFactory(Provider<ConsentStatusSource> consentStoreProvider) {
    this.consentStoreProvider = consentStoreProvider;
  }

  @Override
  public AdMobLoader get() {
    return newInstance(consentStoreProvider);
  }

  public static AdMobLoaderFactory create(Provider<ConsentStatusSource> consentStoreProvider) {
    return new AdMobLoaderFactory(consentStoreProvider);
  }

  /**
   * Static route for callers that hold the provider directly; it resolves the provider once per
   * call.
   */
  public static AdMobLoader newInstance(Provider<ConsentStatusSource> consentStoreProvider) {
    return new AdMobLoader(consentStoreProvider.get());
  }
}
