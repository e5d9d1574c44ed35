/*
 * Stores and reads the timestamp rows that say when each kind of cached series data was last
 * fetched, across six tables. The constructor sets up one INSERT OR REPLACE adapter per table,
 * id-matched delete adapters for five of them, and one shared DELETE for season rows keyed by
 * series and season number. Each write method runs a single adapter or statement in its own
 * transaction, while the upsert and replaceSeries overrides open the transaction and defer to the
 * base class, so the base logic commits as a unit. Each observe method binds its arguments at once
 * and returns a Single that queries for one row when subscribed.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.concurrent.Callable;

/**
 * Room implementation of ValidityDao, written in the form of the tree's other generated DAOs
 * (SeriesDaoImpl, EpisodeDaoImpl): inserts replace rows with the same primary key, deletes match
 * on id, and each read runs when its Single is subscribed and fails with EmptyResultSetException
 * when no row matches.
 */
@SuppressWarnings("unchecked")
public final class ValidityDao_Impl extends ValidityDao {
  /**
   * Every adapter, statement and transaction below works through this one database; each method
   * opens and closes its own transaction, never holding one across calls.
   */
  private final RoomDatabase __db;
  /**
   * One insert adapter per validity table; each compiles its INSERT OR REPLACE and binds one
   * entity per call, so a row whose primary key already exists is removed and the new one takes
   * its place.
   */
  private final EntityInsertionAdapter<EpisodeValidity> __insertionAdapterOfEpisodeValidity;
  private final EntityInsertionAdapter<EpisodeSeasonValidity> __insertionAdapterOfEpisodeSeasonValidity;
  private final EntityInsertionAdapter<EpisodeSeriesValidity> __insertionAdapterOfEpisodeSeriesValidity;
  private final EntityInsertionAdapter<SeriesValidity> __insertionAdapterOfSeriesValidity;
  private final EntityInsertionAdapter<SeasonsValidity> __insertionAdapterOfSeasonsValidity;
  private final EntityInsertionAdapter<ImagesValidity> __insertionAdapterOfImagesValidity;
  /**
   * Delete adapters exist for five tables, all matching on id alone; EpisodeSeasonValidity has
   * none and is cleared through deleteRange instead.
   */
  private final EntityDeletionOrUpdateAdapter<EpisodeValidity> __deletionAdapterOfEpisodeValidity;
  private final EntityDeletionOrUpdateAdapter<EpisodeSeriesValidity> __deletionAdapterOfEpisodeSeriesValidity;
  private final EntityDeletionOrUpdateAdapter<SeriesValidity> __deletionAdapterOfSeriesValidity;
  private final EntityDeletionOrUpdateAdapter<SeasonsValidity> __deletionAdapterOfSeasonsValidity;
  private final EntityDeletionOrUpdateAdapter<ImagesValidity> __deletionAdapterOfImagesValidity;
  /**
   * Holds the one compiled DELETE used by deleteRange so repeated calls can reuse it through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRange;
  /**
   * Only builds the adapters and the shared statement; each supplies its SQL through createQuery,
   * and no query touches the database until a method below is called.
   */
  public ValidityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeValidity = new EntityInsertionAdapter<EpisodeValidity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the three binds below share one order: index 1 is id, 2 is
        // episodeId, 3 is lastUpdatedMillis; changing one without the other writes values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `EpisodeValidity`(`id`,`episodeId`,`lastUpdatedMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEpisodeId());
        stmt.bindLong(3, value.getLastUpdatedMillis());
      }
    };
    this.__insertionAdapterOfEpisodeSeasonValidity = new EntityInsertionAdapter<EpisodeSeasonValidity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, and SQLite then picks a fresh key: an entity
        // with id 0 adds a new row, while one with id 7 replaces row 7 if it exists.
        return "INSERT OR REPLACE INTO `EpisodeSeasonValidity`(`id`,`seriesId`,`seasonNum`,`lastUpdatedMillis`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeSeasonValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeriesId());
        stmt.bindLong(3, value.getSeasonNum());
        stmt.bindLong(4, value.getLastUpdatedMillis());
      }
    };
    this.__insertionAdapterOfEpisodeSeriesValidity = new EntityInsertionAdapter<EpisodeSeriesValidity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the season table above, the id here is bound as is, so 0 is a real key: two
        // writes with id 0 end as one row holding the later values.
        return "INSERT OR REPLACE INTO `EpisodeSeriesValidity`(`id`,`seriesId`,`lastUpdatedMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeSeriesValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeriesId());
        stmt.bindLong(3, value.getLastUpdatedMillis());
      }
    };
    this.__insertionAdapterOfSeriesValidity = new EntityInsertionAdapter<SeriesValidity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeriesValidity`(`id`,`seriesId`,`lastUpdatedMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeriesId());
        stmt.bindLong(3, value.getLastUpdatedMillis());
      }
    };
    this.__insertionAdapterOfSeasonsValidity = new EntityInsertionAdapter<SeasonsValidity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeasonsValidity`(`id`,`seriesId`,`lastUpdatedMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonsValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeriesId());
        stmt.bindLong(3, value.getLastUpdatedMillis());
      }
    };
    this.__insertionAdapterOfImagesValidity = new EntityInsertionAdapter<ImagesValidity>(__db) {
      @Override
      public String createQuery() {
        // Same direct binding of id as the series tables; ImagesValidity objects receive their id
        // only through setId, as observeImagesValidity shows.
        return "INSERT OR REPLACE INTO `ImagesValidity`(`id`,`seriesId`,`lastUpdatedMillis`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesValidity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeriesId());
        stmt.bindLong(3, value.getLastUpdatedMillis());
      }
    };
    this.__deletionAdapterOfEpisodeValidity = new EntityDeletionOrUpdateAdapter<EpisodeValidity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the other fields of the object passed play no part; an id with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `EpisodeValidity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeValidity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfEpisodeSeriesValidity = new EntityDeletionOrUpdateAdapter<EpisodeSeriesValidity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EpisodeSeriesValidity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpisodeSeriesValidity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfSeriesValidity = new EntityDeletionOrUpdateAdapter<SeriesValidity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SeriesValidity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeriesValidity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfSeasonsValidity = new EntityDeletionOrUpdateAdapter<SeasonsValidity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SeasonsValidity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeasonsValidity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfImagesValidity = new EntityDeletionOrUpdateAdapter<ImagesValidity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ImagesValidity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagesValidity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRange = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every EpisodeSeasonValidity row for one series and season at once, which matters
        // because id-0 inserts can leave more than one row for the same pair.
        final String _query = "Delete from EpisodeSeasonValidity where seriesId = ? and seasonNum = ?";
        return _query;
      }
    };
  }

  /**
   * Package-private, unlike the delete methods, so only code in this package can write rows
   * directly.
   */
  @Override
  void insertEpisodeValidity(EpisodeValidity validity) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the write back before the exception leaves the method.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Because of nullif, calling this twice for series 5, season 2 with id 0 leaves two rows for
   * that pair unless deleteRange(5, 2) runs in between.
   */
  @Override
  void insertEpisodeSeasonValidity(EpisodeSeasonValidity validity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeSeasonValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertEpisodeSeriesValidity(EpisodeSeriesValidity validity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpisodeSeriesValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertSeriesValidity(SeriesValidity validity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeriesValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertSeasonsValidity(SeasonsValidity validity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeasonsValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertImagesValidity(ImagesValidity validity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfImagesValidity.insert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows it removed; that count is dropped, so the caller learns nothing
   * about whether the row existed.
   */
  @Override
  public void deleteEpisodeValidity(EpisodeValidity validity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEpisodeValidity.handle(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEpisodeSeriesValidity(EpisodeSeriesValidity validity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEpisodeSeriesValidity.handle(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeriesValidity(SeriesValidity validity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeriesValidity.handle(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeasonsValidity(SeasonsValidity validity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeasonsValidity.handle(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImagesValidity(ImagesValidity validity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfImagesValidity.handle(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps ValidityDao's own upsert in a transaction: any transaction opened inside it, as the
   * insert methods do, nests in this one, and nothing is committed until this outer endTransaction
   * runs after success.
   */
  @Override
  public void upsert(EpisodeValidity validity) {
    __db.beginTransaction();
    try {
      super.upsert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(EpisodeSeriesValidity validity) {
    __db.beginTransaction();
    try {
      super.upsert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(SeriesValidity validity) {
    __db.beginTransaction();
    try {
      super.upsert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(SeasonsValidity validity) {
    __db.beginTransaction();
    try {
      super.upsert(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same wrapping as the upsert overloads, for the ImagesValidity base method, which has its own
   * name instead of being an overload.
   */
  @Override
  public void upsertImagesValidity(ImagesValidity validity) {
    __db.beginTransaction();
    try {
      super.upsertImagesValidity(validity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every statement the base replaceSeries runs shares this transaction, so if any of them throws,
   * all of its changes are rolled back together.
   */
  @Override
  public void replaceSeries(EpisodeSeasonValidity episodeSeasonValidity) {
    __db.beginTransaction();
    try {
      super.replaceSeries(episodeSeasonValidity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRange(int seriesId, int seasonNum) {
    // The compiled statement is borrowed before the transaction starts and handed back in the
    // finally after it ends, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRange.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // seriesId binds to the first placeholder and seasonNum to the second, matching the order in
      // the WHERE clause.
      _stmt.bindLong(_argIndex, seriesId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, seasonNum);
      // Matching zero rows is not an error; the number of deleted rows that this returns is
      // ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRange.release(_stmt);
    }
  }

  @Override
  public Single<SeriesValidity> observeHeaders(int id) {
    // The query is bound here, when observeHeaders is called, not at subscription, so the id is
    // fixed for every subscriber of the returned Single.
    final String _sql = "SELECT * FROM SeriesValidity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // fromCallable defers the query to subscription and runs it on the subscribing thread, again
    // for each subscriber; applySchedulers in RxStreams moves that work to the io scheduler.
    return Single.fromCallable(new Callable<SeriesValidity>() {
      @Override
      public SeriesValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException, which
          // reaches the subscriber as onError.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final SeriesValidity _result;
          // Only the first row is read; with id as the primary key at most one row can match here.
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            _result = new SeriesValidity(_tmpId,_tmpSeriesId,_tmpLastUpdatedMillis);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty result becomes an error: observeHeaders(42)
          // with no row 42 ends in onError with EmptyResultSetException, and resumeStreamIfError
          // from RxStreams would turn that into a Single that never signals.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed on every path, including the throw just above.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is garbage collected, which
        // keeps it bound for resubscription until then.
        _statement.release();
      }
    });
  }

  @Override
  public Single<EpisodeSeriesValidity> observeDetails(int seriesId) {
    // Filters on seriesId, not on the table's key, so more than one row can match; moveToFirst
    // below keeps the first one SQLite returns, with no ORDER BY deciding which.
    final String _sql = "SELECT * FROM EpisodeSeriesValidity WHERE seriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, seriesId);
    return Single.fromCallable(new Callable<EpisodeSeriesValidity>() {
      @Override
      public EpisodeSeriesValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final EpisodeSeriesValidity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            _result = new EpisodeSeriesValidity(_tmpId,_tmpSeriesId,_tmpLastUpdatedMillis);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<SeasonsValidity> observeGroup(int id) {
    // Looks up by the row's id; the seriesId stored alongside is not part of the filter.
    final String _sql = "SELECT * FROM SeasonsValidity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<SeasonsValidity>() {
      @Override
      public SeasonsValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final SeasonsValidity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            // SeasonsValidity's constructor takes no id, so the key read from the row is put back
            // with setId on the next line; leaving that out would drop the stored key from the
            // result.
            _result = new SeasonsValidity(_tmpSeriesId,_tmpLastUpdatedMillis);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<EpisodeSeasonValidity> observeSeriesRange(int seriesId, int seasonNum) {
    // Both the series and the season number must match; the pair is not the key, and id-0 inserts
    // through nullif can give one pair several rows.
    final String _sql = "SELECT * FROM EpisodeSeasonValidity WHERE seriesId = ? and seasonNum = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, seriesId);
    _statement.bindLong(2, seasonNum);
    return Single.fromCallable(new Callable<EpisodeSeasonValidity>() {
      @Override
      public EpisodeSeasonValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNum = _cursor.getColumnIndexOrThrow("seasonNum");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final EpisodeSeasonValidity _result;
          // With several rows for the pair, for example two inserts of series 5, season 2 with id
          // 0, the one SQLite yields first is returned and the rest are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final int _tmpSeasonNum = _cursor.getInt(_cursorIndexOfSeasonNum);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            // The id is not a constructor argument here either, so it is restored from the row
            // with setId.
            _result = new EpisodeSeasonValidity(_tmpSeriesId,_tmpSeasonNum,_tmpLastUpdatedMillis);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<ImagesValidity> observeImagesValidity(int id) {
    // Reads by id, the same key the insert adapter binds directly, so a row written with id 0 is
    // found only by passing 0.
    final String _sql = "SELECT * FROM ImagesValidity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<ImagesValidity>() {
      @Override
      public ImagesValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final ImagesValidity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            _result = new ImagesValidity(_tmpSeriesId,_tmpLastUpdatedMillis);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<EpisodeValidity> observeEntries(int id) {
    // The filter is the row's own id, not episodeId; a caller holding only an episode id finds
    // nothing unless that value was used as the row id when writing.
    final String _sql = "SELECT * FROM EpisodeValidity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Single.fromCallable(new Callable<EpisodeValidity>() {
      @Override
      public EpisodeValidity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("episodeId");
          final int _cursorIndexOfLastUpdatedMillis = _cursor.getColumnIndexOrThrow("lastUpdatedMillis");
          final EpisodeValidity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final long _tmpLastUpdatedMillis = _cursor.getLong(_cursorIndexOfLastUpdatedMillis);
            // EpisodeValidity takes its id through the constructor, so no setId follows, unlike
            // the season and images reads.
            _result = new EpisodeValidity(_tmpId,_tmpEpisodeId,_tmpLastUpdatedMillis);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
