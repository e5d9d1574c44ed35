/*
 * Exposes ModuleProviders.provideSeriesUserMapper as an injection Factory through one shared,
 * stateless instance. get runs provide and then provideChecked, which throws NullPointerException
 * on a null result and otherwise returns a new mapper on each call.
 */
package com.dornetor.tvaddict.series.sync;

public final class ProvideSeriesUserMapperFactory implements dagger.internal.Factory<SeriesUserMapper> {
  private static final ProvideSeriesUserMapperFactory instance = new ProvideSeriesUserMapperFactory();

  public static ProvideSeriesUserMapperFactory getInstance() {
    return instance;
  }

  public static SeriesUserMapper provide() {
    return provideChecked();
  }

  public static SeriesUserMapper provideChecked() {
    SeriesUserMapper proxyResult = ModuleProviders.provideSeriesUserMapper();
    dagger.internal.Preconditions.checkNotNull(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (SeriesUserMapper) proxyResult;
  }

  @Override
  public SeriesUserMapper get() {
    return provide();
  }
}
