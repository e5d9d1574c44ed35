/*
 * Dagger factory for the ValidityStore binding. Each get() pulls a ValidityStoreImpl from the
 * delegate provider and passes it through ClockModule.bindFactory, which returns that same object
 * typed as the interface.
 */
package com.dornetor.tvaddict.cache.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindingProvider implements Factory<ValidityStore> {
  private final Provider<ValidityStoreImpl> delegateProvider;

  public BindingProvider(Provider<ValidityStoreImpl> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public ValidityStore get() {
    return proxyProvideBinding(delegateProvider);
  }

  public static BindingProvider create(Provider<ValidityStoreImpl> delegateProvider) {
    return new BindingProvider(delegateProvider);
  }

  public static ValidityStore proxyProvideBinding(Provider<ValidityStoreImpl> delegate) {
    return provideBinding(delegate.get());
  }

  public static ValidityStore provideBinding(ValidityStoreImpl delegate) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of handing null to the object graph.
    return Preconditions.checkNotNull(
        ClockModule.bindFactory(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
