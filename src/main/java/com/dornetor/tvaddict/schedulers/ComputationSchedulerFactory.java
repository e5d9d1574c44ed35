/*
 * Dagger factory with no state for the computation scheduler. create() returns the shared
 * INSTANCE, and get() goes through provideComputation and its proxy to
 * AppSchedulers.computation(). A null result throws a NullPointerException with the standard
 * message.
 */
package com.dornetor.tvaddict.schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;

public final class ComputationSchedulerFactory implements Factory<Scheduler> {
  private static final ComputationSchedulerFactory INSTANCE = new ComputationSchedulerFactory();

  @Override
  public Scheduler get() {
    return provideComputation();
  }

  public static ComputationSchedulerFactory create() {
    return INSTANCE;
  }

  public static Scheduler provideComputation() {
    return proxyProvideComputation();
  }

  public static Scheduler proxyProvideComputation() {
    return Preconditions.checkNotNull(
        AppSchedulers.computation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
