package com.dornetor.tvaddict.series.sync;

/**
 * Stateless singleton. Every get() goes through ModuleProviders and yields a new SeriesUserMapper.
 */
public final class ProvideSeriesUserMapperFactory implements e.c.b_2<SeriesUserMapper> {
  private static final ProvideSeriesUserMapperFactory instance = new ProvideSeriesUserMapperFactory();

  public static ProvideSeriesUserMapperFactory getInstance() {
    return instance;
  }

  public static SeriesUserMapper provide() {
    return provideChecked();
  }

  public static SeriesUserMapper provideChecked() {
    SeriesUserMapper proxyResult = ModuleProviders.provideSeriesUserMapper();
    e.c.c_2.a(proxyResult,
        "Cannot return null from a non-@Nullable @Provides method");
    return (SeriesUserMapper) proxyResult;
  }

  @Override
  public SeriesUserMapper get() {
    return provide();
  }
}
