/*
 * Tests ValidityStoreImpl on an in-memory Room database, with a clock lambda that reads the
 * mutable field now so each check can move time forward. Each store call records validity for an
 * id at the current clock time. The tests expect every check to answer false with no row, and true
 * only while fewer than the allotted hours have passed. Those hours come from HoursPerDayProvider
 * and HoursPerTwoWeeksProvider.
 */
package com.dornetor.tvaddict.cache.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import com.dornetor.tvaddict.core.data.cache.SeriesDatabase;
import com.dornetor.tvaddict.core.data.cache.series.CachedSeries;
import com.dornetor.tvaddict.logging.Logger;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cache rows are fresh for 24 h (series, episodes) and 336 h (images). */
@RunWith(RobolectricTestRunner.class)
public class ValidityStoreImplTest {
  /**
   * Fixed epoch-millisecond start for the clock; every store below happens at whatever now holds
   * at that moment.
   */
  private static final long START = 1_600_000_000_000L;
  private static final long HOUR = TimeUnit.HOURS.toMillis(1);

  private SeriesDatabase db;
  private long now = START;
  private ValidityStoreImpl store;

  @Before
  public void open() {
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SeriesDatabase.class)
        .allowMainThreadQueries()
        .build();
    // Seeds series 7, the id every test stores and checks validity for.
    db.cachedSeriesDao().insertSeries(new CachedSeries(7, "Lost", 0, 0L, 0f, false, null, null,
        null, null, null, null, null, null, null, null, null, null));
    Logger logger = new Logger() {
      @Override public void error(Object tag, String message) {}
      @Override public void debug(Object tag, String message) {}
      @Override public void info(Object tag, String message) {}
      @Override public void error(Object tag, Throwable t) {}
    };
    // The lambda is read on each call, so assigning now later changes the time the store sees.
    store = new ValidityStoreImpl(logger, () -> now, db.cacheValidationDao(),
        HoursPerDayProvider.proxyProvideHoursPerDay(),
        HoursPerTwoWeeksProvider.proxyProvideHoursPerTwoWeeks());
  }

  @After
  public void close() {
    db.close();
  }

  private boolean at(long hoursLater, io.reactivex.Single<Boolean> check) {
    // The check Single is built before now is set, so these tests rely on the store reading the
    // clock only when blockingGet subscribes. For example, at(23, ...) checks at START + 23 h.
    now = START + hoursLater * HOUR;
    return check.blockingGet();
  }

  @Test
  public void missingRowsAreNotValid() {
    assertFalse(store.isShowValid(7).blockingGet());
    assertFalse(store.isMovieValid(7).blockingGet());
    assertFalse(store.isSeasonsValid(7).blockingGet());
    assertFalse(store.isSeasonValid(7).blockingGet());
    assertFalse(store.isEpisodeRangeValid(7, 1).blockingGet());
  }

  @Test
  public void seriesAndEpisodeRowsLastOneDay() {
    store.storeShowValidity(7).blockingAwait();
    store.storeMovieValidity(7).blockingAwait();
    store.storeEpisodeRangeValidity(7, 1).blockingAwait();

    assertTrue(at(23, store.isShowValid(7)));
    assertTrue(at(23, store.isMovieValid(7)));
    assertTrue(at(23, store.isEpisodeRangeValid(7, 1)));
    assertFalse(at(24, store.isShowValid(7)));
    assertFalse(at(24, store.isMovieValid(7)));
    assertFalse(at(24, store.isEpisodeRangeValid(7, 1)));

    // now is still START + 24 h from the previous at(), so the new row stays valid until +48 h and
    // the check at +47 h passes.
    store.storeEpisodeRangeValidity(7, 1).blockingAwait(); // rewritten at +24 h
    assertTrue(at(47, store.isEpisodeRangeValid(7, 1)));
  }

  @Test
  public void imageRowsLastTwoWeeks() {
    store.storeSeasonValidity(7).blockingAwait();

    assertTrue(at(335, store.isSeasonValid(7)));
    // 336 h is exactly the limit, so the bound is exclusive: valid at 335 h, stale from 336 h.
    assertFalse(at(336, store.isSeasonValid(7)));
  }
}
