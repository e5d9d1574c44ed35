/*
 * Supplies an EpisodeStore built from a Context and a Logger: get() hands the module and both
 * providers to the static proxy, which resolves the Context, then the Logger, and calls the
 * module's provideEpisodeStore. A null store fails the non-null check with the @Provides message.
 * Each get() call resolves both providers and calls the module again, since nothing is cached
 * here.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.sync.localdb.EpisodeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageStoreFactory implements Factory<EpisodeStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider rather than an instance, so the Logger is only resolved when a store is
   * built.
   */
  private final Provider<Logger> loggerProvider;

  public ImageStoreFactory(AppModule module, Provider<Context> contextProvider,
  Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EpisodeStore get() {
    return proxyProvideImageStore(module, contextProvider, loggerProvider);
  }

  public static ImageStoreFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new ImageStoreFactory(module, contextProvider, loggerProvider);
  }

  public static EpisodeStore proxyProvideImageStore(AppModule instance,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return provideImageStore(instance, contextProvider.get(), loggerProvider.get());
  }

  public static EpisodeStore provideImageStore(AppModule instance, Context context,
      Logger logger) {
    return Preconditions.checkNotNull(instance.provideEpisodeStore(context, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
