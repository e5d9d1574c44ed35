package com.dornetor.tvaddict.ads;

import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource;

import e.c.b_2;

import g.a.a_2;

/**
 * Each get() creates a new AdMobLoader, reading the ConsentStatusSource from the provider at that
 * moment.
 */
public final class AdMobLoaderFactory implements b_2<AdMobLoader> {
  private final a_2<ConsentStatusSource> consentStoreProvider;

  public AdMobLoaderFactory(a_2<ConsentStatusSource> consentStoreProvider) {
    this.consentStoreProvider = consentStoreProvider;
  }

  @Override
  public AdMobLoader get() {
    return newInstance(consentStoreProvider);
  }

  public static AdMobLoaderFactory create(a_2<ConsentStatusSource> consentStoreProvider) {
    return new AdMobLoaderFactory(consentStoreProvider);
  }

  /**
   * The provider is read once per call, so each loader keeps whatever ConsentStatusSource it was
   * given.
   */
  public static AdMobLoader newInstance(a_2<ConsentStatusSource> consentStoreProvider) {
    return new AdMobLoader(consentStoreProvider.get());
  }
}
