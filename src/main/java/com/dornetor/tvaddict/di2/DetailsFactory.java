/*
 * Supplies an ImageApi by calling provideImageApi on the module it holds, with no other inputs;
 * each get() calls the module again, and a null return throws a NullPointerException carrying the
 * @Provides message.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.api.image.ImageApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsFactory implements Factory<ImageApi> {
  private final AppModule module;

  public DetailsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ImageApi get() {
    return proxyProvideImageApi(module);
  }

  public static DetailsFactory create(AppModule module) {
    return new DetailsFactory(module);
  }

  public static ImageApi proxyProvideImageApi(AppModule instance) {
    return provideImageApi(instance);
  }

  public static ImageApi provideImageApi(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideImageApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
