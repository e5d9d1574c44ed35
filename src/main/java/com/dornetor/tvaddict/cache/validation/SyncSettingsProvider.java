/*
 * Builds ValidityStoreImpl objects from five injected providers: a Logger, a Clock, a CacheDao and
 * two boxed hour counts. Each get() resolves every provider again and constructs a new store, and
 * the factory keeps nothing but the providers themselves. create() and the public constructor
 * produce the same thing.
 */
package com.dornetor.tvaddict.cache.validation;

import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;
import com.dornetor.tvaddict.logging.Logger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SyncSettingsProvider implements Factory<ValidityStoreImpl> {
  /**
   * Supplies the Logger passed as the store's first constructor argument.
   */
  private final Provider<Logger> appSettingsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<CacheDao> cacheStoreProvider;

  /**
   * The two hour counts arrive boxed; intValue() in provideSyncSettings throws a
   * NullPointerException if either provider yields null.
   */
  private final Provider<Integer> hoursPerDayProvider;

  private final Provider<Integer> hoursPerTwoWeeksProvider;

  public SyncSettingsProvider(
      Provider<Logger> appSettingsProvider,
      Provider<Clock> clockProvider,
      Provider<CacheDao> cacheStoreProvider,
      Provider<Integer> hoursPerDayProvider,
      Provider<Integer> hoursPerTwoWeeksProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.clockProvider = clockProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.hoursPerDayProvider = hoursPerDayProvider;
    this.hoursPerTwoWeeksProvider = hoursPerTwoWeeksProvider;
  }

  @Override
  public ValidityStoreImpl get() {
    return provideSyncSettings(
        appSettingsProvider,
        clockProvider,
        cacheStoreProvider,
        hoursPerDayProvider,
        hoursPerTwoWeeksProvider);
  }

  public static SyncSettingsProvider create(
      Provider<Logger> appSettingsProvider,
      Provider<Clock> clockProvider,
      Provider<CacheDao> cacheStoreProvider,
      Provider<Integer> hoursPerDayProvider,
      Provider<Integer> hoursPerTwoWeeksProvider) {
    return new SyncSettingsProvider(
        appSettingsProvider,
        clockProvider,
        cacheStoreProvider,
        hoursPerDayProvider,
        hoursPerTwoWeeksProvider);
  }

  public static ValidityStoreImpl provideSyncSettings(
      Provider<Logger> appSettingsProvider,
      Provider<Clock> clockProvider,
      Provider<CacheDao> cacheStoreProvider,
      Provider<Integer> hoursPerDayProvider,
      Provider<Integer> hoursPerTwoWeeksProvider) {
    // Arguments are positional and must match the ValidityStoreImpl constructor. The day count
    // comes before the two-week count, and since both are ints, swapping them would go unnoticed
    // by the compiler. No null check is needed here because new never returns null.
    return new ValidityStoreImpl(
        appSettingsProvider.get(),
        clockProvider.get(),
        cacheStoreProvider.get(),
        hoursPerDayProvider.get().intValue(),
        hoursPerTwoWeeksProvider.get().intValue());
  }
}
