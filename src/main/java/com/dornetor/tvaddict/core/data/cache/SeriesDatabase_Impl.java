/*
 * Defines the SQLite schema for a local series cache on Room and hands out the data-access objects
 * that read and write it. createOpenHelper wraps a RoomOpenHelper delegate. Its callbacks create
 * or drop the ten cache tables and turn on foreign keys each time the database opens. After a
 * migration they check every table against the expected columns, foreign keys and indices.
 * createInvalidationTracker registers the same ten tables so changes to them can be observed, and
 * the four getters each build one DAO on first use, passing this database, and reuse it on later
 * calls from any thread.
 */
package com.dornetor.tvaddict.core.data.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dornetor.tvaddict.core.data.cache.validity.CacheDao;
import com.dornetor.tvaddict.core.data.cache.validity.ValidityDao_Impl;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDao;
import com.dornetor.tvaddict.core.data.cache.episode.EpisodeDaoImpl;
import com.dornetor.tvaddict.core.data.cache.image.ImageDao;
import com.dornetor.tvaddict.core.data.cache.image.ImageDaoImpl;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;
import com.dornetor.tvaddict.core.data.cache.series.SeriesDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Six tables reference CachedSeries.id and EpisodeValidity references CachedEpisode.id, all with
 * ON DELETE CASCADE, so deleting one series row clears its seasons, episodes, episode validity
 * rows and four series-level validity tables in one statement; CachedImage and ImagesValidity have
 * no such link.
 */
public final class SeriesDatabase_Impl extends SeriesDatabase {
  /**
   * These four fields hold DAOs that are built on first use; volatile lets a thread that takes a
   * getter's unsynchronized fast path see an object fully constructed by another thread.
   */
  private volatile CacheDao cacheDao;

  private volatile EpisodeDao episodeDao;

  private volatile ImageDao imageDao;

  private volatile SeriesDao seriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      DatabaseConfiguration config) {
    // The 8 passed to the delegate is the schema version. The first of the two strings passed
    // after the delegate must equal the value createAllTables writes into room_master_table,
    // because RoomOpenHelper compares it with the stored hash when opening an existing file and
    // refuses a mismatch.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CachedSeries is keyed by a caller-supplied id with no AUTOINCREMENT; only id,
        // siteRatingCount, lastUpdated, siteRating and isContinuing are NOT NULL, so a series row
        // can be stored with every descriptive text column null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedSeries` (`id` INTEGER NOT NULL, `seriesName` TEXT, `siteRatingCount` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `siteRating` REAL NOT NULL, `isContinuing` INTEGER NOT NULL, `banner` TEXT, `firstAired` TEXT, `network` TEXT, `networkId` TEXT, `runtime` TEXT, `overview` TEXT, `airsDayOfWeek` TEXT, `airsTime` TEXT, `rating` TEXT, `imdbId` TEXT, `zap2itId` TEXT, `added` TEXT, PRIMARY KEY(`id`))");
        // CachedSeason gets its id from AUTOINCREMENT; seriesId must name an existing
        // CachedSeries.id once foreign keys are on, and deleting that series deletes its seasons.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedSeason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seasonNumber` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Every CachedEpisode column is NOT NULL, so callers must supply non-null overview,
        // episodeName and firstAired text or the insert fails; the id is supplied by the caller,
        // not generated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedEpisode` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `dvdSeason` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `absoluteNumber` INTEGER NOT NULL, `airedEpisodeNumber` INTEGER NOT NULL, `airedSeason` INTEGER NOT NULL, `dvdEpisodeNumber` REAL NOT NULL, `airedTime` INTEGER NOT NULL, `overview` TEXT NOT NULL, `episodeName` TEXT NOT NULL, `firstAired` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The plain index on seriesId serves per-series lookups, and it also lets SQLite find
        // child rows quickly when a CachedSeries delete cascades into this table.
        _db.execSQL("CREATE  INDEX `index_CachedEpisode_seriesId` ON `CachedEpisode` (`seriesId`)");
        // The fastotes index makes the four-column tuple unique. For example, episode ids 101 and
        // 102 that are both series 7, airedSeason 2, airedEpisodeNumber 5 with equal airedTime
        // collide here even though their primary keys differ.
        _db.execSQL("CREATE UNIQUE INDEX `fastotes` ON `CachedEpisode` (`seriesId`, `airedSeason`, `airedTime`, `airedEpisodeNumber`)");
        // CachedImage declares no foreign key, so its rows survive the deletion of their series,
        // and seriesId may name a series that is absent from CachedSeries.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedImage` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `keyType` TEXT NOT NULL, `subKey` TEXT NOT NULL, `fileName` TEXT NOT NULL, `resolution` TEXT NOT NULL, `averageRating` REAL NOT NULL, `ratingCount` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // EpisodeValidity hangs off CachedEpisode rather than CachedSeries. Deleting series 7
        // cascades to its episodes, and each removed episode cascades in turn to its
        // EpisodeValidity rows, so the chain is cleared in two steps by one delete.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeValidity` (`id` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`episodeId`) REFERENCES `CachedEpisode`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This table gets AUTOINCREMENT ids and adds seasonNum, so it can hold one row per series
        // and season; no unique constraint covers seriesId with seasonNum, so the schema itself
        // allows several rows for the same pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeSeasonValidity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seriesId` INTEGER NOT NULL, `seasonNum` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // EpisodeSeriesValidity, SeriesValidity and SeasonsValidity share one shape: a
        // caller-supplied id, a seriesId that cascades with CachedSeries, and a lastUpdatedMillis
        // value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeSeriesValidity` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesValidity` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeasonsValidity` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesId`) REFERENCES `CachedSeries`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ImagesValidity has the same three columns but no foreign key, matching CachedImage, so
        // deleting a series leaves these rows in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImagesValidity` (`id` INTEGER NOT NULL, `seriesId` INTEGER NOT NULL, `lastUpdatedMillis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42, whose identity_hash RoomOpenHelper
        // reads back on later opens to confirm the file's schema matches this class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at one row: if row 42 already exists, its hash is
        // overwritten instead of the insert failing on the duplicate id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d62c225146b8973d8c2834fcb52920e8\")");
      }

      // The ten cache tables are dropped but room_master_table is kept. When RoomOpenHelper falls
      // back to a destructive rebuild, createAllTables then recreates the tables and rewrites row
      // 42. SQLite drops a table's indexes with it, so both CachedEpisode indexes go too.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CachedSeries`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedSeason`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedEpisode`");
        _db.execSQL("DROP TABLE IF EXISTS `CachedImage`");
        _db.execSQL("DROP TABLE IF EXISTS `EpisodeValidity`");
        _db.execSQL("DROP TABLE IF EXISTS `EpisodeSeasonValidity`");
        _db.execSQL("DROP TABLE IF EXISTS `EpisodeSeriesValidity`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesValidity`");
        _db.execSQL("DROP TABLE IF EXISTS `SeasonsValidity`");
        _db.execSQL("DROP TABLE IF EXISTS `ImagesValidity`");
      }

      // Runs after createAllTables on a brand-new file and forwards to each registered callback in
      // list order; a null callback list is skipped.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before anything else so that the invalidation tracker and the
        // callbacks below work against the connection that has just opened.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is set up on this connection before user callbacks run, so those
        // callbacks already see foreign keys on and tracking in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Runs after RoomOpenHelper has applied migrations to an existing file. For each of the
        // ten tables it builds the expected TableInfo, reads the live one with TableInfo.read, and
        // throws IllegalStateException at the first mismatch, naming the table and printing both
        // descriptions. The map sizes, such as 18 here, are only initial capacities equal to the
        // column counts.
        final HashMap<String, TableInfo.Column> _columnsCachedSeries = new HashMap<String, TableInfo.Column>(18);
        // Each Column gives the name, the declared SQLite type, whether it is NOT NULL, and its
        // primary-key position: 1 for id and 0 for every other column. These must agree with the
        // CREATE statements above, so a schema change has to edit both places.
        _columnsCachedSeries.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCachedSeries.put("seriesName", new TableInfo.Column("seriesName", "TEXT", false, 0));
        _columnsCachedSeries.put("siteRatingCount", new TableInfo.Column("siteRatingCount", "INTEGER", true, 0));
        _columnsCachedSeries.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0));
        _columnsCachedSeries.put("siteRating", new TableInfo.Column("siteRating", "REAL", true, 0));
        _columnsCachedSeries.put("isContinuing", new TableInfo.Column("isContinuing", "INTEGER", true, 0));
        _columnsCachedSeries.put("banner", new TableInfo.Column("banner", "TEXT", false, 0));
        _columnsCachedSeries.put("firstAired", new TableInfo.Column("firstAired", "TEXT", false, 0));
        _columnsCachedSeries.put("network", new TableInfo.Column("network", "TEXT", false, 0));
        _columnsCachedSeries.put("networkId", new TableInfo.Column("networkId", "TEXT", false, 0));
        _columnsCachedSeries.put("runtime", new TableInfo.Column("runtime", "TEXT", false, 0));
        _columnsCachedSeries.put("overview", new TableInfo.Column("overview", "TEXT", false, 0));
        _columnsCachedSeries.put("airsDayOfWeek", new TableInfo.Column("airsDayOfWeek", "TEXT", false, 0));
        _columnsCachedSeries.put("airsTime", new TableInfo.Column("airsTime", "TEXT", false, 0));
        _columnsCachedSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsCachedSeries.put("imdbId", new TableInfo.Column("imdbId", "TEXT", false, 0));
        _columnsCachedSeries.put("zap2itId", new TableInfo.Column("zap2itId", "TEXT", false, 0));
        _columnsCachedSeries.put("added", new TableInfo.Column("added", "TEXT", false, 0));
        // Empty sets declare that CachedSeries is expected to have neither foreign keys nor
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedSeries = new TableInfo("CachedSeries", _columnsCachedSeries, _foreignKeysCachedSeries, _indicesCachedSeries);
        final TableInfo _existingCachedSeries = TableInfo.read(_db, "CachedSeries");
        // The two descriptions are compared as a whole. A migration that left seriesName NOT NULL,
        // for example, produces a Column with notNull true where false is expected, and the check
        // throws here.
        if (! _infoCachedSeries.equals(_existingCachedSeries)) {
          throw new IllegalStateException("Migration didn't properly handle CachedSeries(com.dornetor.tvaddict.core.data.cache.series.CachedSeries).\n"
                  + " Expected:\n" + _infoCachedSeries + "\n"
                  + " Found:\n" + _existingCachedSeries);
        }
        // CachedSeason is described with three columns; the AUTOINCREMENT keyword is not part of
        // the description, so only id's primary-key position is checked for it.
        final HashMap<String, TableInfo.Column> _columnsCachedSeason = new HashMap<String, TableInfo.Column>(3);
        _columnsCachedSeason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCachedSeason.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", true, 0));
        _columnsCachedSeason.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedSeason = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, matching the seriesId clause in
        // the CREATE statement.
        _foreignKeysCachedSeason.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCachedSeason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedSeason = new TableInfo("CachedSeason", _columnsCachedSeason, _foreignKeysCachedSeason, _indicesCachedSeason);
        final TableInfo _existingCachedSeason = TableInfo.read(_db, "CachedSeason");
        if (! _infoCachedSeason.equals(_existingCachedSeason)) {
          throw new IllegalStateException("Migration didn't properly handle CachedSeason(com.dornetor.tvaddict.core.data.cache.series.CachedSeason).\n"
                  + " Expected:\n" + _infoCachedSeason + "\n"
                  + " Found:\n" + _existingCachedSeason);
        }
        // All twelve CachedEpisode columns are expected with notNull true, mirroring the all-NOT
        // NULL DDL.
        final HashMap<String, TableInfo.Column> _columnsCachedEpisode = new HashMap<String, TableInfo.Column>(12);
        _columnsCachedEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCachedEpisode.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsCachedEpisode.put("dvdSeason", new TableInfo.Column("dvdSeason", "INTEGER", true, 0));
        _columnsCachedEpisode.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0));
        _columnsCachedEpisode.put("absoluteNumber", new TableInfo.Column("absoluteNumber", "INTEGER", true, 0));
        _columnsCachedEpisode.put("airedEpisodeNumber", new TableInfo.Column("airedEpisodeNumber", "INTEGER", true, 0));
        _columnsCachedEpisode.put("airedSeason", new TableInfo.Column("airedSeason", "INTEGER", true, 0));
        _columnsCachedEpisode.put("dvdEpisodeNumber", new TableInfo.Column("dvdEpisodeNumber", "REAL", true, 0));
        _columnsCachedEpisode.put("airedTime", new TableInfo.Column("airedTime", "INTEGER", true, 0));
        _columnsCachedEpisode.put("overview", new TableInfo.Column("overview", "TEXT", true, 0));
        _columnsCachedEpisode.put("episodeName", new TableInfo.Column("episodeName", "TEXT", true, 0));
        _columnsCachedEpisode.put("firstAired", new TableInfo.Column("firstAired", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedEpisode = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCachedEpisode.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        // Both expected indices must match by name, uniqueness and column order. Renaming
        // fastotes, dropping its uniqueness or reordering its four columns in a migration would
        // fail this check.
        final HashSet<TableInfo.Index> _indicesCachedEpisode = new HashSet<TableInfo.Index>(2);
        _indicesCachedEpisode.add(new TableInfo.Index("index_CachedEpisode_seriesId", false, Arrays.asList("seriesId")));
        _indicesCachedEpisode.add(new TableInfo.Index("fastotes", true, Arrays.asList("seriesId", "airedSeason", "airedTime", "airedEpisodeNumber")));
        final TableInfo _infoCachedEpisode = new TableInfo("CachedEpisode", _columnsCachedEpisode, _foreignKeysCachedEpisode, _indicesCachedEpisode);
        final TableInfo _existingCachedEpisode = TableInfo.read(_db, "CachedEpisode");
        if (! _infoCachedEpisode.equals(_existingCachedEpisode)) {
          throw new IllegalStateException("Migration didn't properly handle CachedEpisode(com.dornetor.tvaddict.core.data.cache.episodes.CachedEpisode).\n"
                  + " Expected:\n" + _infoCachedEpisode + "\n"
                  + " Found:\n" + _existingCachedEpisode);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedImage = new HashMap<String, TableInfo.Column>(9);
        _columnsCachedImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCachedImage.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsCachedImage.put("keyType", new TableInfo.Column("keyType", "TEXT", true, 0));
        _columnsCachedImage.put("subKey", new TableInfo.Column("subKey", "TEXT", true, 0));
        _columnsCachedImage.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0));
        _columnsCachedImage.put("resolution", new TableInfo.Column("resolution", "TEXT", true, 0));
        _columnsCachedImage.put("averageRating", new TableInfo.Column("averageRating", "REAL", true, 0));
        _columnsCachedImage.put("ratingCount", new TableInfo.Column("ratingCount", "INTEGER", true, 0));
        _columnsCachedImage.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedImage = new TableInfo("CachedImage", _columnsCachedImage, _foreignKeysCachedImage, _indicesCachedImage);
        final TableInfo _existingCachedImage = TableInfo.read(_db, "CachedImage");
        if (! _infoCachedImage.equals(_existingCachedImage)) {
          throw new IllegalStateException("Migration didn't properly handle CachedImage(com.dornetor.tvaddict.core.data.cache.images.CachedImage).\n"
                  + " Expected:\n" + _infoCachedImage + "\n"
                  + " Found:\n" + _existingCachedImage);
        }
        // EpisodeValidity is described with three columns and one foreign key.
        final HashMap<String, TableInfo.Column> _columnsEpisodeValidity = new HashMap<String, TableInfo.Column>(3);
        _columnsEpisodeValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEpisodeValidity.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", true, 0));
        _columnsEpisodeValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeValidity = new HashSet<TableInfo.ForeignKey>(1);
        // This is the only expected foreign key that targets CachedEpisode instead of
        // CachedSeries, which is what makes the two-step cascade possible.
        _foreignKeysEpisodeValidity.add(new TableInfo.ForeignKey("CachedEpisode", "CASCADE", "NO ACTION",Arrays.asList("episodeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEpisodeValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeValidity = new TableInfo("EpisodeValidity", _columnsEpisodeValidity, _foreignKeysEpisodeValidity, _indicesEpisodeValidity);
        final TableInfo _existingEpisodeValidity = TableInfo.read(_db, "EpisodeValidity");
        if (! _infoEpisodeValidity.equals(_existingEpisodeValidity)) {
          throw new IllegalStateException("Migration didn't properly handle EpisodeValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.EpisodeValidity).\n"
                  + " Expected:\n" + _infoEpisodeValidity + "\n"
                  + " Found:\n" + _existingEpisodeValidity);
        }
        // Four columns, including seasonNum, are expected for EpisodeSeasonValidity; the other
        // validity tables are described with three.
        final HashMap<String, TableInfo.Column> _columnsEpisodeSeasonValidity = new HashMap<String, TableInfo.Column>(4);
        _columnsEpisodeSeasonValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEpisodeSeasonValidity.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsEpisodeSeasonValidity.put("seasonNum", new TableInfo.Column("seasonNum", "INTEGER", true, 0));
        _columnsEpisodeSeasonValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeSeasonValidity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEpisodeSeasonValidity.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEpisodeSeasonValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeSeasonValidity = new TableInfo("EpisodeSeasonValidity", _columnsEpisodeSeasonValidity, _foreignKeysEpisodeSeasonValidity, _indicesEpisodeSeasonValidity);
        final TableInfo _existingEpisodeSeasonValidity = TableInfo.read(_db, "EpisodeSeasonValidity");
        if (! _infoEpisodeSeasonValidity.equals(_existingEpisodeSeasonValidity)) {
          throw new IllegalStateException("Migration didn't properly handle EpisodeSeasonValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.EpisodeSeasonValidity).\n"
                  + " Expected:\n" + _infoEpisodeSeasonValidity + "\n"
                  + " Found:\n" + _existingEpisodeSeasonValidity);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisodeSeriesValidity = new HashMap<String, TableInfo.Column>(3);
        _columnsEpisodeSeriesValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEpisodeSeriesValidity.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsEpisodeSeriesValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisodeSeriesValidity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEpisodeSeriesValidity.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEpisodeSeriesValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisodeSeriesValidity = new TableInfo("EpisodeSeriesValidity", _columnsEpisodeSeriesValidity, _foreignKeysEpisodeSeriesValidity, _indicesEpisodeSeriesValidity);
        final TableInfo _existingEpisodeSeriesValidity = TableInfo.read(_db, "EpisodeSeriesValidity");
        if (! _infoEpisodeSeriesValidity.equals(_existingEpisodeSeriesValidity)) {
          throw new IllegalStateException("Migration didn't properly handle EpisodeSeriesValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.EpisodeSeriesValidity).\n"
                  + " Expected:\n" + _infoEpisodeSeriesValidity + "\n"
                  + " Found:\n" + _existingEpisodeSeriesValidity);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesValidity = new HashMap<String, TableInfo.Column>(3);
        _columnsSeriesValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeriesValidity.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsSeriesValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesValidity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSeriesValidity.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSeriesValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesValidity = new TableInfo("SeriesValidity", _columnsSeriesValidity, _foreignKeysSeriesValidity, _indicesSeriesValidity);
        final TableInfo _existingSeriesValidity = TableInfo.read(_db, "SeriesValidity");
        if (! _infoSeriesValidity.equals(_existingSeriesValidity)) {
          throw new IllegalStateException("Migration didn't properly handle SeriesValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.SeriesValidity).\n"
                  + " Expected:\n" + _infoSeriesValidity + "\n"
                  + " Found:\n" + _existingSeriesValidity);
        }
        final HashMap<String, TableInfo.Column> _columnsSeasonsValidity = new HashMap<String, TableInfo.Column>(3);
        _columnsSeasonsValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSeasonsValidity.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsSeasonsValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeasonsValidity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSeasonsValidity.add(new TableInfo.ForeignKey("CachedSeries", "CASCADE", "NO ACTION",Arrays.asList("seriesId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSeasonsValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeasonsValidity = new TableInfo("SeasonsValidity", _columnsSeasonsValidity, _foreignKeysSeasonsValidity, _indicesSeasonsValidity);
        final TableInfo _existingSeasonsValidity = TableInfo.read(_db, "SeasonsValidity");
        if (! _infoSeasonsValidity.equals(_existingSeasonsValidity)) {
          throw new IllegalStateException("Migration didn't properly handle SeasonsValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.SeasonsValidity).\n"
                  + " Expected:\n" + _infoSeasonsValidity + "\n"
                  + " Found:\n" + _existingSeasonsValidity);
        }
        final HashMap<String, TableInfo.Column> _columnsImagesValidity = new HashMap<String, TableInfo.Column>(3);
        _columnsImagesValidity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsImagesValidity.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", true, 0));
        _columnsImagesValidity.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", true, 0));
        // Like CachedImage, ImagesValidity is expected to carry no foreign key, so a migration
        // that adds one would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagesValidity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImagesValidity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImagesValidity = new TableInfo("ImagesValidity", _columnsImagesValidity, _foreignKeysImagesValidity, _indicesImagesValidity);
        final TableInfo _existingImagesValidity = TableInfo.read(_db, "ImagesValidity");
        if (! _infoImagesValidity.equals(_existingImagesValidity)) {
          throw new IllegalStateException("Migration didn't properly handle ImagesValidity(com.dornetor.tvaddict.core.data.cache.cachevalidation.ImagesValidity).\n"
                  + " Expected:\n" + _infoImagesValidity + "\n"
                  + " Found:\n" + _existingImagesValidity);
        }
      }
    }, "d62c225146b8973d8c2834fcb52920e8", "4e253bdbd5e52dcb46e321b3a0e20414");
    // The helper configuration carries the context, the database file name and the RoomOpenHelper
    // callback, which handles create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory from Room's configuration builds the actual helper, so the SQLite implementation
    // is chosen by that configuration rather than in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This list must name all ten created tables; a table left out would not notify observers when
    // its rows change.
    return new InvalidationTracker(this, "CachedSeries", "CachedSeason", "CachedEpisode", "CachedImage", "EpisodeValidity", "EpisodeSeasonValidity", "EpisodeSeriesValidity", "SeriesValidity", "SeasonsValidity", "ImagesValidity");
  }

  @Override
  public SeriesDao getWatchlistDao() {
    // Double-checked locking: the unsynchronized read of the volatile field returns an existing
    // DAO cheaply, and the second null check inside the lock stops two racing threads from each
    // building one. This getter returns the SeriesDao, backed by SeriesDaoImpl.
    if (seriesDao != null) {
      return seriesDao;
    } else {
      // All four getters lock on the same database object, so DAO creation is serialized across
      // them.
      synchronized(this) {
        if(seriesDao == null) {
          seriesDao = new SeriesDaoImpl(this);
        }
        return seriesDao;
      }
    }
  }

  @Override
  public EpisodeDao getSeriesDao() {
    // Returns the EpisodeDao, built once as an EpisodeDaoImpl over this database, using the same
    // locking as the getter above.
    if (episodeDao != null) {
      return episodeDao;
    } else {
      synchronized(this) {
        if(episodeDao == null) {
          episodeDao = new EpisodeDaoImpl(this);
        }
        return episodeDao;
      }
    }
  }

  @Override
  public ImageDao getEpisodeDao() {
    // Returns the ImageDao, built once as an ImageDaoImpl over this database.
    if (imageDao != null) {
      return imageDao;
    } else {
      synchronized(this) {
        if(imageDao == null) {
          imageDao = new ImageDaoImpl(this);
        }
        return imageDao;
      }
    }
  }

  @Override
  public CacheDao getImageDao() {
    // Returns the CacheDao, whose single instance is a ValidityDao_Impl over this database.
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized(this) {
        if(cacheDao == null) {
          cacheDao = new ValidityDao_Impl(this);
        }
        return cacheDao;
      }
    }
  }
}
