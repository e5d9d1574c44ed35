/*
 * Static access points for RxJava schedulers: the Android main thread, the shared io and
 * computation schedulers, and a fixed pool.
 */
package com.dornetor.tvaddict.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

public class AppSchedulers {

  public static Scheduler mainThread() {
    return AndroidSchedulers.mainThread();
  }

  public static Scheduler io() {
    return Schedulers.io();
  }

  public static Scheduler computation() {
    return Schedulers.computation();
  }

  public static Scheduler fixedThreadPool() {
    // Each call creates a new four-thread executor and a new scheduler over it.
    return Schedulers.from(Executors.newFixedThreadPool(4));
  }
}
