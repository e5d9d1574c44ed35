/*
 * Dagger factory for the Clock binding. get() takes a SystemClock from the delegate provider and
 * returns it through ClockModule.bindClock, which hands back the same instance as a Clock.
 */
package com.dornetor.tvaddict.cache.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClockBindingProvider implements Factory<Clock> {
  private final Provider<SystemClock> delegateProvider;

  public ClockBindingProvider(Provider<SystemClock> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public Clock get() {
    return proxyProvideClock(delegateProvider);
  }

  public static ClockBindingProvider create(Provider<SystemClock> delegateProvider) {
    return new ClockBindingProvider(delegateProvider);
  }

  public static Clock proxyProvideClock(Provider<SystemClock> delegate) {
    return provideClock(delegate.get());
  }

  public static Clock provideClock(SystemClock delegate) {
    // A null from bindClock fails here with a NullPointerException and this message, so it never
    // reaches a caller.
    return Preconditions.checkNotNull(
        ClockModule.bindClock(delegate),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
