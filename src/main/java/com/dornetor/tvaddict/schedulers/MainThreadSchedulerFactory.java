/*
 * Dagger factory with no state for the Android main-thread scheduler. create() returns the shared
 * INSTANCE, and get() reaches AppSchedulers.mainThread() through two static calls, with
 * checkNotNull throwing on null.
 */
package com.dornetor.tvaddict.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class MainThreadSchedulerFactory implements Factory<Scheduler> {
  private static final MainThreadSchedulerFactory INSTANCE = new MainThreadSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideMainThread();
  }

  public static MainThreadSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideMainThread() {
    return proxyProvideMainThread();
  }

  public static Scheduler proxyProvideMainThread() {
    return Preconditions.checkNotNull(
        AppSchedulers.mainThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
