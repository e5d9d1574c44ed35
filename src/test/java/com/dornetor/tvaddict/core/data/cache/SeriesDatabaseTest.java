/*
 * Round-trips rows through an in-memory Room SeriesDatabase that is built fresh for each test and
 * closed after it. Main-thread queries are allowed so DAO calls can run and their Rx results can
 * be blocked on inline. The tests cover series and seasons, episode queries by season, air time
 * and id, and image lookup by series id. The helpers build complete rows, so equality checks
 * compare every column.
 */
package com.dornetor.tvaddict.core.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.room.Room;

import com.dornetor.tvaddict.core.data.cache.episode.EpisodeCacheEntry;
import com.dornetor.tvaddict.core.data.cache.image.ImageCacheEntry;
import com.dornetor.tvaddict.core.data.cache.series.CachedSeason;
import com.dornetor.tvaddict.core.data.cache.series.CachedSeries;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Room cache stores and reads series, seasons, episodes and images. */
@RunWith(RobolectricTestRunner.class)
public class SeriesDatabaseTest {
  private SeriesDatabase db;

  @Before
  public void open() {
    db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SeriesDatabase.class)
        .allowMainThreadQueries()
        .build();
  }

  @After
  public void close() {
    db.close();
  }

  private static CachedSeries series(int id, String name) {
    // Every column is non-null, so the equals check below shows each field survives the round
    // trip.
    return new CachedSeries(id, name, 10, 1000L, 8.5f, true, "banner.jpg", "2010-01-01", "HBO",
        "1", "60", "overview", "Monday", "21:00", "TV-MA", "tt1", "z1", "2020");
  }

  // id, seriesId, dvdSeason, lastUpdated, absoluteNumber, airedEpisodeNumber, airedSeason,
  // dvdEpisodeNumber, airedTime, overview, episodeName, firstAired (the DAO's column order)
  private static EpisodeCacheEntry episode(int id, int seriesId, int season, int number, long aired) {
    // season fills both dvdSeason and airedSeason, number becomes airedEpisodeNumber, and aired
    // becomes airedTime, the value the time-based queries below compare against.
    return new EpisodeCacheEntry(id, seriesId, season, 0, 0, number, season, 0f, aired, "", "E" + id, "");
  }

  @Test
  public void storesAndReadsSeriesAndSeasons() {
    db.cachedSeriesDao().insertSeries(series(7, "Lost"));
    assertEquals(series(7, "Lost"), db.cachedSeriesDao().getSeries(7).blockingGet());

    db.cachedSeriesDao().replaceSeasons(Arrays.asList(new CachedSeason(1, 7), new CachedSeason(2, 7)), 7);
    // The second replaceSeasons removes the series' earlier seasons, leaving only season 3. Its
    // row id is generated, so the test checks only that it is positive.
    db.cachedSeriesDao().replaceSeasons(Arrays.asList(new CachedSeason(3, 7)), 7);
    List<CachedSeason> seasons = db.cachedSeriesDao().getSeasons(7).blockingGet();
    assertEquals(1, seasons.size());
    assertEquals(3, seasons.get(0).getSeasonNumber());
    assertTrue(seasons.get(0).getId() > 0);

    // A missing series makes the Single fail rather than emit an empty value.
    db.cachedSeriesDao().getSeries(8).test().assertError(EmptyResultSetException.class);
  }

  @Test
  public void storesAndReadsEpisodes() {
    db.cachedSeriesDao().insertSeries(series(7, "Lost"));
    // Inserted out of order, so the season query must sort them: episode 100 (number 1) comes
    // before 101 (number 2).
    db.cachedEpisodesDao().insert(
        episode(101, 7, 1, 2, 2000L), episode(100, 7, 1, 1, 1000L), episode(200, 7, 2, 1, 5000L));

    List<EpisodeCacheEntry> season1 = db.cachedEpisodesDao().getEpisodesForSeason(7, 1).blockingGet();
    assertEquals(100, season1.get(0).getEpisodeId());
    assertEquals(101, season1.get(1).getEpisodeId());
    assertEquals(2, season1.size());
    // After time 3000 the next episode is 200, aired at 5000; 100 and 101 aired earlier.
    assertEquals(200,
        db.cachedEpisodesDao().getNextEpisode(7, 3000L).blockingGet().get(0).getEpisodeId());
    // The bound is inclusive: episodes aired at 1000 and at 2000 both count, giving two.
    assertEquals(2, db.cachedEpisodesDao().getEpisodesAiredUntil(7, 2000L).blockingGet().size());
    assertEquals("E101", db.cachedEpisodesDao().findById(101).blockingGet().getEpisodeName());

    // logout deletes the series; its episodes go with it
    db.cachedSeriesDao().deleteAllSeries();
    assertEquals(0, db.cachedEpisodesDao().getEpisodesForSeries(7).blockingGet().size());
  }

  @Test
  public void storesAndReadsImages() {
    // The second image belongs to series 8, so the lookup for series 7 must filter it out.
    db.cachedImagesDao().insertImages(Arrays.asList(
        new ImageCacheEntry(1, 7, "poster", "", "a.jpg", "680x1000", 7.5f, 3, "t/a.jpg"),
        new ImageCacheEntry(2, 8, "poster", "", "b.jpg", "680x1000", 6f, 1, "t/b.jpg")));

    List<ImageCacheEntry> images = db.cachedImagesDao().findBySeriesId(7).blockingGet();
    assertEquals(1, images.size());
    assertEquals("a.jpg", images.get(0).getFileName());
    // A zero delta means the float score must come back exactly.
    assertEquals(7.5f, images.get(0).getScore(), 0f);
  }
}
