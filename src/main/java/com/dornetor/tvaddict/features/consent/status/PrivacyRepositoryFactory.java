/*
 * Turns a GoogleConsentRepository provider into a ConsentStatusSource by passing the repository
 * through PrivacyModule.providePrivacyRepository. get() and newInstance resolve the provider, and
 * the static providePrivacyRepository adds a null check around the module call.
 */
package com.dornetor.tvaddict.features.consent.status;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyRepositoryFactory implements Factory<ConsentStatusSource> {
  private final Provider<GoogleConsentRepository> managerProvider;

  public PrivacyRepositoryFactory(
      Provider<GoogleConsentRepository> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static PrivacyRepositoryFactory create(
      final Provider<GoogleConsentRepository> managerProvider) {
    return new PrivacyRepositoryFactory(managerProvider);
  }

  public static ConsentStatusSource newInstance(Provider<GoogleConsentRepository> managerProvider) {
    return providePrivacyRepository(managerProvider.get());
  }

  public static ConsentStatusSource providePrivacyRepository(GoogleConsentRepository repository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    // Because the module returns its argument, that happens when the repository passed in is null.
    return Preconditions.checkNotNull(PrivacyModule.providePrivacyRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ConsentStatusSource get() {
    return newInstance(managerProvider);
  }
}
