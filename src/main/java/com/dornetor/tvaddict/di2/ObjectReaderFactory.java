/*
 * Supplies a SchedulerProvider by creating a DefaultSchedulerProvider through ObjectStoreFactory
 * and returning it via AppModule.provideSchedulerProvider, which passes it through unchanged. Each
 * get() therefore returns a new instance.
 */
package com.dornetor.tvaddict.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.scheduler.DefaultSchedulerProvider;
import app.scheduler.SchedulerProvider;

public final class ObjectReaderFactory implements Factory<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(ObjectStoreFactory.provide());
  }

  public static SchedulerProvider provideSchedulerProvider(DefaultSchedulerProvider defaultSchedulerProvider) {
    return Preconditions.checkNotNull(AppModule.provideSchedulerProvider(defaultSchedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
