/*
 * Dagger factory with no state for the pool scheduler. create() returns the shared INSTANCE, and
 * every get() calls AppSchedulers.fixedThreadPool(), so each call yields a scheduler over its own
 * new four-thread pool. A null result would throw a NullPointerException.
 */
package com.dornetor.tvaddict.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class FixedThreadPoolSchedulerFactory implements Factory<Scheduler> {
  private static final FixedThreadPoolSchedulerFactory INSTANCE =
      new FixedThreadPoolSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideFixedThreadPool();
  }

  public static FixedThreadPoolSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideFixedThreadPool() {
    return proxyProvideFixedThreadPool();
  }

  public static Scheduler proxyProvideFixedThreadPool() {
    return Preconditions.checkNotNull(
        AppSchedulers.fixedThreadPool(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
