/*
 * Yields Android Resources by resolving the Context provider and asking
 * AppModule.provideResources, which returns context.getResources(). The component caches the
 * result in a DoubleCheck provider.
 */
package com.dornetor.tvaddict.di2;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider);
  }

  public static ResourcesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  /**
   * This overload resolves the Context and defers to the Context overload below, which adds the
   * null check.
   */
  public static Resources provideResources(AppModule instance, Provider<Context> contextProvider) {
    return provideResources(instance, contextProvider.get());
  }

  public static Resources provideResources(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResources(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
