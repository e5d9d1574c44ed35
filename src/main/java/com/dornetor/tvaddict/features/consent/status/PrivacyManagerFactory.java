/*
 * Builds GoogleConsentRepository objects from an Android Context and a GoogleConsentStatusMapper,
 * each taken from its provider only when get() or newInstance runs.
 */
package com.dornetor.tvaddict.features.consent.status;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyManagerFactory implements Factory<GoogleConsentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<GoogleConsentStatusMapper> preferencesProvider;

  public PrivacyManagerFactory(Provider<Context> contextProvider,
      Provider<GoogleConsentStatusMapper> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static PrivacyManagerFactory create(final Provider<Context> contextProvider,
      final Provider<GoogleConsentStatusMapper> preferencesProvider) {
    return new PrivacyManagerFactory(contextProvider, preferencesProvider);
  }

  public static GoogleConsentRepository newInstance(Provider<Context> contextProvider,
      Provider<GoogleConsentStatusMapper> preferencesProvider) {
    // The Context is passed first and the mapper second. A new repository object is constructed on
    // every call.
    return new GoogleConsentRepository(contextProvider.get(), preferencesProvider.get());
  }

  @Override
  public GoogleConsentRepository get() {
    return newInstance(contextProvider, preferencesProvider);
  }
}
