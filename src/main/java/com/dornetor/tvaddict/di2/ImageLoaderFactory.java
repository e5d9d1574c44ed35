/*
 * Supplies an ImageLoader by fetching a Context from its provider and passing it to the module's
 * provideImageLoader, with a non-null check on the result. get() goes through the static proxy, so
 * each call repeats both steps.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ImageLoaderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return proxyProvideImageLoader(module, contextProvider);
  }

  public static ImageLoaderFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader proxyProvideImageLoader(AppModule instance,
      Provider<Context> contextProvider) {
    return provideImageLoader(instance, contextProvider.get());
  }

  /**
   * Callers that already hold a Context can use this static method directly and skip the provider;
   * a null from the module throws NullPointerException.
   */
  public static ImageLoader provideImageLoader(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideImageLoader(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
