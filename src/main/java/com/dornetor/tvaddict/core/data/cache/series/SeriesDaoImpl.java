/*
 * Implements the series cache on a RoomDatabase: CachedSeries and CachedSeason rows are written
 * with insert-or-replace statements and removed with three shared delete statements. All of these
 * statements are built once in the constructor and reused. Each write runs in its own transaction,
 * and replaceSeasons wraps the inherited delete-then-insert in an outer transaction so that both
 * steps commit or roll back together. Reads bind the series id into a pooled query right away, but
 * run it only when the returned Single is subscribed, and map the cursor rows into new objects.
 * getSeasons gives an empty list when nothing matches, while getSeries signals an error.
 */
package com.dornetor.tvaddict.core.data.cache.series;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDaoImpl extends SeriesDao {
  // Database that owns the connection; each statement and transaction below goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCachedSeries;

  private final EntityInsertionAdapter __insertionAdapterOfCachedSeason;

  // Each shared delete statement is acquired before use and released in a finally block, so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSeasonsForSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;

  public SeriesDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Series rows use OR REPLACE, so writing a series that conflicts with an existing key
    // overwrites the whole row, including columns that the new object leaves null.
    this.__insertionAdapterOfCachedSeries = new EntityInsertionAdapter<CachedSeries>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CachedSeries`(`id`,`seriesName`,`siteRatingCount`,`lastUpdated`,`siteRating`,`isContinuing`,`banner`,`firstAired`,`network`,`networkId`,`runtime`,`overview`,`airsDayOfWeek`,`airsTime`,`rating`,`imdbId`,`zap2itId`,`added`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSeries value) {
        stmt.bindLong(1, value.getId());
        if (value.getSeriesName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesName());
        }
        stmt.bindLong(3, value.getSiteRatingCount());
        stmt.bindLong(4, value.getLastUpdated());
        stmt.bindDouble(5, value.getSiteRating());
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false.
        _tmp = value.isContinuing() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getBanner() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBanner());
        }
        if (value.getFirstAired() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstAired());
        }
        if (value.getNetwork() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNetwork());
        }
        if (value.getNetworkId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNetworkId());
        }
        if (value.getRuntime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRuntime());
        }
        if (value.getOverview() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOverview());
        }
        if (value.getAirsDayOfWeek() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAirsDayOfWeek());
        }
        if (value.getAirsTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAirsTime());
        }
        if (value.getRating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRating());
        }
        if (value.getImdbId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getImdbId());
        }
        if (value.getZap2itId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getZap2itId());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAdded());
        }
      }
    };
    this.__insertionAdapterOfCachedSeason = new EntityInsertionAdapter<CachedSeason>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a season whose id is still 0 is written without an
        // explicit id, while a nonzero id such as 7 is written as 7 and, through OR REPLACE,
        // overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `CachedSeason`(`id`,`seasonNumber`,`seriesId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSeason value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSeasonNumber());
        stmt.bindLong(3, value.getSeriesId());
      }
    };
    new EntityDeletionOrUpdateAdapter<CachedSeason>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CachedSeason` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedSeason value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Removes every season whose seriesId matches; a series with no seasons simply deletes zero
    // rows.
    this.__preparedStmtOfDeleteSeasonsForSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CachedSeason where seriesId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CachedSeries where id = ?";
        return _query;
      }
    };
    // No WHERE clause: this clears every row of CachedSeries.
    this.__preparedStmtOfDeleteAllSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from CachedSeries";
        return _query;
      }
    };
  }

  @Override
  public void insertSeasons(List<CachedSeason> seasons) {
    // The whole list commits together or, if any insert throws, none of it does.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSeason.insert(seasons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSeries(CachedSeries... series) {
    // The varargs are written as one batch in one transaction; a call with no arguments commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedSeries.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceSeasons(List<CachedSeason> seasons, int seriesId) {
    // One outer transaction spans the inherited delete-then-insert, and the transactions opened by
    // deleteSeasonsForSeries and insertSeasons nest inside it. If insertSeasons throws, the outer
    // setTransactionSuccessful is skipped and endTransaction also rolls back the delete, so the
    // series keeps its previous seasons instead of ending up with none.
    __db.beginTransaction();
    try {
      super.replaceSeasons(seasons,seriesId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSeasonsForSeries(int seriesId) {
    // The statement is acquired before the transaction starts and released in finally after the
    // transaction ends, so it returns to the pool even when execute throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeasonsForSeries.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, seriesId);
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeasonsForSeries.release(_stmt);
    }
  }

  @Override
  public void deleteSeries(int seriesId) {
    // Same acquire, bind, execute and release steps as deleteSeasonsForSeries, matched on the
    // series id instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeries.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, seriesId);
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSeries.release(_stmt);
    }
  }

  @Override
  public void deleteAllSeries() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSeries.acquire();
    __db.beginTransaction();
    try {
      // Nothing to bind, because the statement has no placeholders.
      _stmt.execute();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSeries.release(_stmt);
    }
  }

  @Override
  public Single<List<CachedSeason>> getSeasons(int seriesId) {
    final String _sql = "SELECT * FROM CachedSeason WHERE seriesId = ?";
    // Acquired and bound when getSeasons is called; the query itself waits for a subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesId);
    // Each subscription runs the query again, so a Single that is subscribed later sees the
    // seasons stored at that moment.
    return Single.fromCallable(new Callable<List<CachedSeason>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CachedSeason> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("seasonNumber");
          final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
          // No matching rows gives an empty list rather than an error.
          final List<CachedSeason> _result = new ArrayList<CachedSeason>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedSeason _item;
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            // The constructor takes only the season number and series id, so the id is read
            // separately and applied with setId afterwards.
            _item = new CachedSeason(_tmpSeasonNumber,_tmpSeriesId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<CachedSeries> getSeries(int seriesId) {
    final String _sql = "SELECT * FROM CachedSeries WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesId);
    return Single.fromCallable(new Callable<CachedSeries>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CachedSeries call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSeriesName = _cursor.getColumnIndexOrThrow("seriesName");
          final int _cursorIndexOfSiteRatingCount = _cursor.getColumnIndexOrThrow("siteRatingCount");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfSiteRating = _cursor.getColumnIndexOrThrow("siteRating");
          final int _cursorIndexOfIsContinuing = _cursor.getColumnIndexOrThrow("isContinuing");
          final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          final int _cursorIndexOfNetwork = _cursor.getColumnIndexOrThrow("network");
          final int _cursorIndexOfNetworkId = _cursor.getColumnIndexOrThrow("networkId");
          final int _cursorIndexOfRuntime = _cursor.getColumnIndexOrThrow("runtime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfAirsDayOfWeek = _cursor.getColumnIndexOrThrow("airsDayOfWeek");
          final int _cursorIndexOfAirsTime = _cursor.getColumnIndexOrThrow("airsTime");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfImdbId = _cursor.getColumnIndexOrThrow("imdbId");
          final int _cursorIndexOfZap2itId = _cursor.getColumnIndexOrThrow("zap2itId");
          final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
          final CachedSeries _result;
          // Only the first row is read; any further rows the query returns are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSeriesName;
            _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
            final int _tmpSiteRatingCount;
            _tmpSiteRatingCount = _cursor.getInt(_cursorIndexOfSiteRatingCount);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final float _tmpSiteRating;
            _tmpSiteRating = _cursor.getFloat(_cursorIndexOfSiteRating);
            final boolean _tmpIsContinuing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsContinuing);
            // Any nonzero stored value maps to true, e.g. 1 gives true and 0 gives false, which
            // reverses the 1/0 written on insert.
            _tmpIsContinuing = _tmp != 0;
            final String _tmpBanner;
            _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            final String _tmpNetwork;
            _tmpNetwork = _cursor.getString(_cursorIndexOfNetwork);
            final String _tmpNetworkId;
            _tmpNetworkId = _cursor.getString(_cursorIndexOfNetworkId);
            final String _tmpRuntime;
            _tmpRuntime = _cursor.getString(_cursorIndexOfRuntime);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpAirsDayOfWeek;
            _tmpAirsDayOfWeek = _cursor.getString(_cursorIndexOfAirsDayOfWeek);
            final String _tmpAirsTime;
            _tmpAirsTime = _cursor.getString(_cursorIndexOfAirsTime);
            final String _tmpRating;
            _tmpRating = _cursor.getString(_cursorIndexOfRating);
            final String _tmpImdbId;
            _tmpImdbId = _cursor.getString(_cursorIndexOfImdbId);
            final String _tmpZap2itId;
            _tmpZap2itId = _cursor.getString(_cursorIndexOfZap2itId);
            final String _tmpAdded;
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            // Arguments follow the CachedSeries constructor order, in which isContinuing comes
            // before banner.
            _result = new CachedSeries(_tmpId,_tmpSeriesName,_tmpSiteRatingCount,_tmpLastUpdated,_tmpSiteRating,_tmpIsContinuing,_tmpBanner,_tmpFirstAired,_tmpNetwork,_tmpNetworkId,_tmpRuntime,_tmpOverview,_tmpAirsDayOfWeek,_tmpAirsTime,_tmpRating,_tmpImdbId,_tmpZap2itId,_tmpAdded);
          } else {
            _result = null;
          }
          // A missing series becomes an EmptyResultSetException whose message includes the query's
          // SQL, and the Single delivers it to subscribers as an error instead of a value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released whether the row maps or the empty-result
          // exception is thrown.
          _cursor.close();
        }
      }
    });
  }
}
