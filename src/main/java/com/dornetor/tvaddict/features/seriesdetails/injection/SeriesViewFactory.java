/*
 * Exposes a SeriesSyncRepository as a UserDataRepository for Dagger: get() resolves the provider
 * once per call, and provideInstance returns that same object after a null check.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import com.dornetor.tvaddict.series.sync.SeriesSyncRepository;
import com.dornetor.tvaddict.series.sync.UserDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SeriesViewFactory implements Factory<UserDataRepository> {
  private final SeriesDetailsModule module;
  /**
   * Supplies the SeriesSyncRepository that becomes the UserDataRepository; its own scoping decides
   * whether repeated calls share one object.
   */
  private final Provider<SeriesSyncRepository> viewProvider;

  public SeriesViewFactory(SeriesDetailsModule module, Provider<SeriesSyncRepository> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static SeriesViewFactory create(SeriesDetailsModule module,
      Provider<SeriesSyncRepository> viewProvider) {
    return new SeriesViewFactory(module, viewProvider);
  }

  public static UserDataRepository proxyProvideSeriesView(SeriesDetailsModule module,
      Provider<SeriesSyncRepository> viewProvider) {
    return provideInstance(module, viewProvider.get());
  }

  public static UserDataRepository provideInstance(SeriesDetailsModule module,
      SeriesSyncRepository view) {
    // the module hands back the repository itself, so it is checked and returned directly
    module.provideSeriesView(view);
    // A null from viewProvider raises NullPointerException here with this message.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  @Override public UserDataRepository get() {
    return proxyProvideSeriesView(module, viewProvider);
  }
}
