package com.dornetor.tvaddict.series.sync;

/**
 * Yields whatever SeriesSyncRepository the provider gives, typed as UserDataRepository. It calls
 * provider.get() once per request, so whether instances are shared depends on that provider.
 */
public final class ProvideUserDataRepositoryFactory implements e.c.b_2<UserDataRepository> {
  private final g.a.a_2<SeriesSyncRepository> provider;

  public ProvideUserDataRepositoryFactory(g.a.a_2<SeriesSyncRepository> provider) {
    this.provider = provider;
  }

  public static ProvideUserDataRepositoryFactory create(g.a.a_2<SeriesSyncRepository> provider) {
    return new ProvideUserDataRepositoryFactory(provider);
  }

  public static UserDataRepository provide(g.a.a_2<SeriesSyncRepository> provider) {
    return provideChecked(provider.get());
  }

  public static UserDataRepository provideChecked(SeriesSyncRepository seriesSyncRepository) {
    UserDataRepository proxyResult = ModuleProviders.provideUserDataRepository(seriesSyncRepository);
    e.c.c_2.a(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (UserDataRepository) proxyResult;
  }

  @Override
  public UserDataRepository get() {
    return provide(provider);
  }
}
