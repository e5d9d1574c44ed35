/*
 * Creates DefaultSchedulerProvider instances. get(), provide() and provideRequestFactory() form
 * one chain that ends in AppModule.provideRequestFactory, which constructs a new object on each
 * call.
 */
package com.dornetor.tvaddict.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.scheduler.DefaultSchedulerProvider;

public final class ObjectStoreFactory implements Factory<DefaultSchedulerProvider> {
  // An instance is created when the class is initialized; it is not kept.
  static {
    new ObjectStoreFactory();
  }

  @Override
  public DefaultSchedulerProvider get() {
    return provide();
  }

  public static DefaultSchedulerProvider provide() {
    return provideRequestFactory();
  }

  public static DefaultSchedulerProvider provideRequestFactory() {
    // Fails with a NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(AppModule.provideRequestFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
