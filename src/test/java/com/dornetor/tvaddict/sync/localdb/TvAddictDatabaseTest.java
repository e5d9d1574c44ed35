/*
 * Robolectric test that opens the legacy store through TvAddictDatabase.getInstance and checks
 * that its file exists under the TVAddictDB name. It then writes rows straight into the Series and
 * Episodes tables with raw ContentValues and reads them back through getSeriesList and
 * getEpisodesBySeries. The inserts use the legacy column names, so a renamed table or column
 * leaves the rows unwritten and the size assertions fail.
 */
package com.dornetor.tvaddict.sync.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.model.Series;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Section 5.2: the legacy "TVAddictDB" store opens and gives the migration its series and episodes. */
@RunWith(RobolectricTestRunner.class)
public class TvAddictDatabaseTest {

  /**
   * A logger that drops every message, so the store can be built without app logging.
   */
  private static final Logger LOGGER = new Logger() {
    @Override public void error(Object tag, String message) {}
    @Override public void debug(Object tag, String message) {}
    @Override public void info(Object tag, String message) {}
    @Override public void error(Object tag, Throwable t) {}
  };

  private static void insertSeries(SQLiteDatabase db, long id, String name) {
    ContentValues values = new ContentValues();
    values.put("id", id);
    values.put("SeriesName", name);
    values.put("favorite", 1);
    db.insert("Series", null, values);
  }

  /**
   * Every episode is the same Pilot, season 1 episode 1, so only id, series id and watched differ
   * between rows.
   */
  private static void insertEpisode(SQLiteDatabase db, int id, int seriesId, int watched) {
    ContentValues values = new ContentValues();
    values.put("id", id);
    values.put("seriesid", seriesId);
    values.put("EpisodeNumber", 1);
    values.put("SeasonNumber", 1);
    values.put("EpisodeName", "Pilot");
    values.put("watched", watched);
    values.put("Airs", 1000L);
    db.insert("Episodes", null, values);
  }

  @Test
  public void readsSeriesAndEpisodesFromTheLegacyFile() {
    Context context = RuntimeEnvironment.getApplication();
    TvAddictDatabase store = TvAddictDatabase.getInstance(context, LOGGER);
    assertTrue(context.getDatabasePath("TVAddictDB").exists());

    SQLiteDatabase db = store.getWritableDatabase();
    // Lost is inserted before Fringe, so the order returned by getSeriesList must come from
    // sorting, not from insertion order.
    insertSeries(db, 2, "Lost");
    insertSeries(db, 1, "Fringe");
    insertEpisode(db, 10, 1, 1);
    insertEpisode(db, 11, 1, 0);
    insertEpisode(db, 20, 2, 1);

    List<Series> series = store.getSeriesList();
    assertEquals(2, series.size());
    assertEquals(1, series.get(0).id); // ordered by SeriesName
    assertEquals(2, series.get(1).id);

    // Keyed by series id, then by episode id, both as strings: series 1 holds episodes 10 and 11,
    // and series 2 holds 20.
    HashMap<String, HashMap<String, EpisodeInformation>> episodes = store.getEpisodesBySeries();
    assertEquals(2, episodes.size());
    assertEquals(2, episodes.get("1").size());
    assertEquals(1, episodes.get("1").get("11").getSeriesId());
    assertEquals(20, episodes.get("2").get("20").getId());
  }
}
