/*
 * Supplies a UserDataRepository by resolving a SeriesSyncRepository Provider on each get and
 * passing the result through ModuleProviders, which returns it unchanged. A null result is
 * rejected with NullPointerException.
 */
package com.dornetor.tvaddict.series.sync;

public final class ProvideUserDataRepositoryFactory implements dagger.internal.Factory<UserDataRepository> {
  private final javax.inject.Provider<SeriesSyncRepository> provider;

  public ProvideUserDataRepositoryFactory(javax.inject.Provider<SeriesSyncRepository> provider) {
    this.provider = provider;
  }

  public static ProvideUserDataRepositoryFactory create(javax.inject.Provider<SeriesSyncRepository> provider) {
    return new ProvideUserDataRepositoryFactory(provider);
  }

  public static UserDataRepository provide(javax.inject.Provider<SeriesSyncRepository> provider) {
    // ModuleProviders makes no copy, so the Provider's get alone decides whether repeated calls
    // yield one shared repository or new ones.
    return provideChecked(provider.get());
  }

  public static UserDataRepository provideChecked(SeriesSyncRepository seriesSyncRepository) {
    UserDataRepository proxyResult = ModuleProviders.provideUserDataRepository(seriesSyncRepository);
    dagger.internal.Preconditions.checkNotNull(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (UserDataRepository) proxyResult;
  }

  @Override
  public UserDataRepository get() {
    return provide(provider);
  }
}
