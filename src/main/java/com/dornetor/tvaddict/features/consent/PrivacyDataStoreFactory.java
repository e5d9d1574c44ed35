/*
 * Supplies ConsentAcceptor objects, each built from the AppPreferences its single provider returns
 * at call time; get() routes through the static newInstance, so building by hand and building
 * through the graph follow the same path.
 */
package com.dornetor.tvaddict.features.consent;

import com.dornetor.tvaddict.logging.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyDataStoreFactory implements Factory<ConsentAcceptor> {
  private final Provider<AppPreferences> storeProvider;

  public PrivacyDataStoreFactory(Provider<AppPreferences> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static PrivacyDataStoreFactory create(
      final Provider<AppPreferences> storeProvider) {
    return new PrivacyDataStoreFactory(storeProvider);
  }

  public static ConsentAcceptor newInstance(Provider<AppPreferences> storeProvider) {
    return new ConsentAcceptor(storeProvider.get());
  }

  @Override
  public ConsentAcceptor get() {
    return newInstance(storeProvider);
  }
}
