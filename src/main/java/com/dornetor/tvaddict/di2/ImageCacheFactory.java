/*
 * Supplies an EventLogger built from an Android Context. get() runs through
 * proxyProvideImageCache, which takes the Context from its provider, and then provideEventLogger,
 * which calls the module and rejects a null result. No logger is held, so each get() builds
 * through the module again.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.h.analytics.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCacheFactory implements Factory<EventLogger> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ImageCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return proxyProvideImageCache(module, contextProvider);
  }

  public static ImageCacheFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ImageCacheFactory(module, contextProvider);
  }

  public static EventLogger proxyProvideImageCache(AppModule instance,
      Provider<Context> contextProvider) {
    // The Context is pulled here, on request, rather than stored by the constructor.
    return provideEventLogger(instance, contextProvider.get());
  }

  public static EventLogger provideEventLogger(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideEventLogger(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
