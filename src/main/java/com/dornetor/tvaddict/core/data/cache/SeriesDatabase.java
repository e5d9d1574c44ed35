/*
 * A Room database class with four abstract DAO getters, four public methods that return those DAOs
 * to callers, and clearAllTables, which empties all ten tables inside one transaction.
 */
package com.dornetor.tvaddict.core.data.cache;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;

/**
 * The series cache database ("CachedSeriesDatabase", schema version 8); SeriesDatabase_Impl holds
 * the schema and builds the DAOs. The implementation names its four getters differently from
 * the names callers use; the cached...Dao() methods give callers each DAO under its own name.
 */
public abstract class SeriesDatabase extends RoomDatabase {

  public abstract SeriesDao getWatchlistDao();

  public abstract EpisodeDao getSeriesDao();

  public abstract ImageDao getEpisodeDao();

  public abstract CacheDao getImageDao();

  /**
   * Each of the four methods returns the DAO of its own return type from the abstract getter
   * declared with that type, whatever that getter is named.
   */
  public SeriesDao cachedSeriesDao() {
    return getWatchlistDao();
  }

  public EpisodeDao cachedEpisodesDao() {
    return getSeriesDao();
  }

  public ImageDao cachedImagesDao() {
    return getEpisodeDao();
  }

  public CacheDao cacheValidationDao() {
    return getImageDao();
  }

  /**
   * RoomDatabase requires it; SeriesDatabase_Impl does not provide it. Empties every table in one
   * transaction; foreign keys are checked only at commit, so the order of the deletes does not
   * matter.
   */
  @Override
  public void clearAllTables() {
    // Unless main-thread queries are allowed, Room throws here when called on the main thread,
    // before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `CachedSeries`");
      _db.execSQL("DELETE FROM `CachedSeason`");
      _db.execSQL("DELETE FROM `CachedEpisode`");
      _db.execSQL("DELETE FROM `CachedImage`");
      _db.execSQL("DELETE FROM `EpisodeValidity`");
      _db.execSQL("DELETE FROM `EpisodeSeasonValidity`");
      _db.execSQL("DELETE FROM `EpisodeSeriesValidity`");
      _db.execSQL("DELETE FROM `SeriesValidity`");
      _db.execSQL("DELETE FROM `SeasonsValidity`");
      _db.execSQL("DELETE FROM `ImagesValidity`");
      // Reached only if every DELETE ran; an exception skips it, so endTransaction rolls back and
      // no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when a DELETE throws.
      super.endTransaction();
    }
  }
}
