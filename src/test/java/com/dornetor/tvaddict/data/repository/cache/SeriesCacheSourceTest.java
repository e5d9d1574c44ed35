/*
 * Checks SeriesCacheSource.fetch, which takes a download Single, a cache Single, a freshness flag,
 * an id and a default value. It emits the cached item first, then the download when the flag is
 * false. Trampoline schedulers let each stream finish inside test(), so values can be asserted at
 * once.
 */
package com.dornetor.tvaddict.data.repository.cache;

import app.scheduler.SchedulerProvider;

import com.dornetor.tvaddict.logging.Logger;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

/** The cached copy comes first; the download follows only when the cache is not fresh. */
public class SeriesCacheSourceTest {

  private final SeriesCacheSource<String> source = new SeriesCacheSource<>(
      new SchedulerProvider() {
        @Override public Scheduler mainThread() { return Schedulers.trampoline(); }
        @Override public Scheduler computation() { return Schedulers.trampoline(); }
        @Override public Scheduler single() { return Schedulers.trampoline(); }
        @Override public Scheduler io() { return Schedulers.trampoline(); }
        @Override public Scheduler fixedThreadPool() { return Schedulers.trampoline(); }
      },
      new Logger() {
        @Override public void error(Object tag, String message) {}
        @Override public void debug(Object tag, String message) {}
        @Override public void info(Object tag, String message) {}
        @Override public void error(Object tag, Throwable t) {}
      });

  @Test
  public void freshCacheIsServedWithoutDownload() {
    // Freshness is true, so only the cached item is emitted and the download never appears.
    source.fetch(Single.just("api"), Single.just("cached"), Single.just(true), 7, "none")
        .test()
        .assertValues("cached");
  }

  @Test
  public void staleCacheIsFollowedByTheDownload() {
    source.fetch(Single.just("api"), Single.just("cached"), Single.just(false), 7, "none")
        .test()
        .assertValues("cached", "api")
        .assertComplete();
  }

  @Test
  public void missingCacheFallsBackToTheDownloadAndItsDefault() {
    // Both sources fail, and each failure is replaced by the default: one "none" for the cache,
    // one for the download. The stream completes instead of erroring.
    source.fetch(Single.<String>error(new RuntimeException("offline")),
            Single.<String>error(new RuntimeException("no row")), Single.just(false), 7, "none")
        .test()
        .assertValues("none", "none")
        .assertComplete();
  }
}
