/*
 * Produces a SeasonsPresenter by resolving seven providers and passing their values, along with
 * the SeasonsModule it holds directly, to module.provideSeasonsScreen. get() goes through
 * proxyProvideSeasonsPresenter, which calls each provider's get() once, and then through
 * provideSeasonsPresenter, which rejects a null result. Because providers are resolved on every
 * call, each get() builds a new presenter from whatever instances the providers return at that
 * time.
 */
package com.dornetor.tvaddict.features.seasons.di;

import com.dornetor.tvaddict.ads.AdSource;
import com.dornetor.tvaddict.data.common.AppSettings;
import com.dornetor.tvaddict.features.seasons.SeasonsPresenter;
import com.dornetor.tvaddict.features.seasons.data.SeasonLoader;
import com.dornetor.tvaddict.features.seasons.data.SeasonsDataSource;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;
import com.dornetor.tvaddict.tvdbv2.TvdbApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeasonsPresenterFactory implements Factory<SeasonsPresenter> {
  /**
   * Held as a plain reference rather than a Provider, so every presenter this factory creates
   * comes from the same module instance.
   */
  private final SeasonsModule module;

  private final Provider<RemoteDataSource> database;

  private final Provider<TvdbApi> tvdbClient;

  private final Provider<AdSource> analytics;

  private final Provider<Logger> imageLoader;

  private final Provider<SeasonLoader> seasonLoader;

  private final Provider<SeasonsDataSource> screenArgs;

  private final Provider<AppSettings> settings;

  /**
   * Only stores the module and the seven providers without calling any of them; nothing is
   * resolved until get() runs.
   */
  public SeasonsPresenterFactory(
      SeasonsModule module,
      Provider<RemoteDataSource> database,
      Provider<TvdbApi> tvdbClient,
      Provider<AdSource> analytics,
      Provider<Logger> imageLoader,
      Provider<SeasonLoader> seasonLoader,
      Provider<SeasonsDataSource> screenArgs,
      Provider<AppSettings> settings) {
    this.module = module;
    this.database = database;
    this.tvdbClient = tvdbClient;
    this.analytics = analytics;
    this.imageLoader = imageLoader;
    this.seasonLoader = seasonLoader;
    this.screenArgs = screenArgs;
    this.settings = settings;
  }

  @Override
  public SeasonsPresenter get() {
    return proxyProvideSeasonsPresenter(module, database, tvdbClient, analytics, imageLoader,
        seasonLoader, screenArgs, settings);
  }

  public static SeasonsPresenterFactory create(
      SeasonsModule module,
      Provider<RemoteDataSource> database,
      Provider<TvdbApi> tvdbClient,
      Provider<AdSource> analytics,
      Provider<Logger> imageLoader,
      Provider<SeasonLoader> seasonLoader,
      Provider<SeasonsDataSource> screenArgs,
      Provider<AppSettings> settings) {
    return new SeasonsPresenterFactory(module, database, tvdbClient, analytics, imageLoader,
        seasonLoader, screenArgs, settings);
  }

  public static SeasonsPresenter proxyProvideSeasonsPresenter(
      SeasonsModule module,
      Provider<RemoteDataSource> database,
      Provider<TvdbApi> tvdbClient,
      Provider<AdSource> analytics,
      Provider<Logger> imageLoader,
      Provider<SeasonLoader> seasonLoader,
      Provider<SeasonsDataSource> screenArgs,
      Provider<AppSettings> settings) {
    // Providers are resolved left to right in parameter order; if one throws, the later providers
    // are never called and no presenter is built.
    return provideSeasonsPresenter(module, database.get(), tvdbClient.get(), analytics.get(), imageLoader.get(), seasonLoader.get(),
        screenArgs.get(), settings.get());
  }

  public static SeasonsPresenter provideSeasonsPresenter(
      SeasonsModule module,
      RemoteDataSource database,
      TvdbApi tvdbClient,
      AdSource analytics,
      Logger imageLoader,
      SeasonLoader seasonLoader,
      SeasonsDataSource screenArgs,
      AppSettings settings) {
    // Preconditions.checkNotNull throws NullPointerException with the given message when
    // provideSeasonsScreen returns null, so callers of get() never receive a null presenter.
    return Preconditions.checkNotNull(module.provideSeasonsScreen(database, tvdbClient, analytics, imageLoader, seasonLoader, screenArgs, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
