/*
 * Implements the episode cache on a Room database, storing and reading rows of the CachedEpisode
 * table as EpisodeCacheEntry objects. Writes go through one insertion adapter inside a transaction
 * and run at once on the calling thread. Every read builds and binds its SQL as soon as it is
 * called, but defers the query itself to a Single, so the table is read each time that Single is
 * subscribed. Each read maps the same twelve columns by name into the entry constructor. Only the
 * lookup by id turns an empty result into an error; the list reads yield an empty list instead.
 */
package com.dornetor.tvaddict.core.data.cache.episode;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class EpisodeDaoImpl implements EpisodeDao {
  /**
   * The one database that both adapters and every query in this class run against; it supplies the
   * transaction in insert and the cursors in the reads.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an entry that conflicts with a stored row on a unique constraint
   * replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<EpisodeCacheEntry> __insertionAdapterOfEpisodeCacheEntry;

  /**
   * Builds a delete keyed on id alone: only the entity's episode id is bound, so its other fields
   * play no part in choosing the row to remove.
   */
  private final EntityDeletionOrUpdateAdapter<EpisodeCacheEntry> __deletionAdapterOfEpisodeCacheEntry;

  /**
   * Both adapters are built once here against the same database and reused by every later call on
   * this object.
   */
  public EpisodeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeCacheEntry = new EntityInsertionAdapter<EpisodeCacheEntry>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list in order, and bind below must fill
        // positions 1 to 12 in exactly that order; adding or moving a column means changing this
        // string and bind together.
        return "INSERT OR REPLACE INTO `CachedEpisode`(`id`,`seriesId`,`dvdSeason`,`lastUpdated`,`absoluteNumber`,`airedEpisodeNumber`,`airedSeason`,`dvdEpisodeNumber`,`airedTime`,`overview`,`episodeName`,`firstAired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EpisodeCacheEntry entity) {
        // The episode id fills the id column, which is also the only value the delete statement
        // matches on.
        statement.bindLong(1, entity.getEpisodeId());
        statement.bindLong(2, entity.getSeriesId());
        statement.bindLong(3, entity.getDvdSeason());
        statement.bindLong(4, entity.getLastUpdated());
        statement.bindLong(5, entity.getAbsoluteNumber());
        statement.bindLong(6, entity.getAiredEpisodeNumber());
        statement.bindLong(7, entity.getAiredSeason());
        // dvdEpisodeNumber is the only numeric column bound as a double; every read takes it back
        // with getFloat, so it is stored at double width but returned as a float.
        statement.bindDouble(8, entity.getDvdEpisodeNumber());
        // airedTime holds getAiredMillis; the read queries compare this stored number directly
        // against the time bounds callers pass, so both must use the same scale.
        statement.bindLong(9, entity.getAiredMillis());
        // Nullable text fields are bound as SQL NULL rather than as a string; the reads get them
        // back as null through getString, so a null overview, name or first-aired value survives a
        // round trip.
        if (entity.getOverview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOverview());
        }
        if (entity.getEpisodeName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getEpisodeName());
        }
        if (entity.getFirstAired() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getFirstAired());
        }
      }
    };
    this.__deletionAdapterOfEpisodeCacheEntry = new EntityDeletionOrUpdateAdapter<EpisodeCacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CachedEpisode` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EpisodeCacheEntry entity) {
        statement.bindLong(1, entity.getEpisodeId());
      }
    };
  }

  /**
   * Stores all given entries in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls the whole batch back, so either every entry is
   * stored or none is. A call with no entries still opens and closes a transaction but writes
   * nothing.
   */
  @Override
  public void insert(EpisodeCacheEntry... episodes) {
    __db.beginTransaction();
    try {
      // The adapter's varargs insert runs its prepared statement once per entry, binding each one
      // through bind above.
      __insertionAdapterOfEpisodeCacheEntry.insert(episodes);
      // Marking success must come after the whole batch; the transaction commits only if this line
      // was reached before endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every cached entry of one series. The query has no ORDER BY, so the SQL fixes no row
   * order. A series with no rows gives an empty list, not an error.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getEpisodesForSeries(int series) {
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ?";
    // The query object is acquired and bound when this method is called, but nothing touches the
    // table until the returned Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    // Single.fromCallable runs call on every subscription, so subscribing twice queries the table
    // twice and can see different rows each time.
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        // The query runs on whatever thread subscribes; the Single is returned without a scheduler
        // of its own.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, before the loop.
          // getColumnIndexOrThrow throws if a name is absent, which fails the Single rather than
          // returning partial entries.
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          // Sizing the list to getCount avoids regrowth while rows are added; a cursor with zero
          // rows gives an empty list.
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          // A new cursor sits before the first row, so moveToNext visits each row exactly once and
          // ends the loop when the rows run out.
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            // The dvdSeason column, not airedSeason, feeds the third constructor argument, held
            // here as _tmpSeasonNumber.
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            // The constructor arguments come in the same order as the insert's column list. If the
            // constructor changes, this call must change identically in every read method below.
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor whether mapping succeeds or throws. The query
          // object is not released here, so its bound arguments stay in place for later
          // subscriptions.
          _cursor.close();
        }
      }

      // Releases the acquired query object only when the callable is finalized, never after a
      // single run. This keeps the bound arguments intact for any number of subscriptions to the
      // returned Single.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Filters on airedSeason, not dvdSeason, and sorts by airedEpisodeNumber. A call for series 10,
   * season 2 returns that season's rows in aired episode order, and rows with equal episode
   * numbers have no fixed order between them.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getEpisodesForSeason(int series, int season) {
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ? AND airedSeason = ? ORDER BY airedEpisodeNumber";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    // Placeholders are numbered from 1 in the order they appear in the SQL: position 1 takes the
    // series and position 2 the season. Swapping them would silently query the wrong rows.
    _argIndex = 2;
    _statement.bindLong(_argIndex, season);
    // The values are bound at call time, so the Single always queries the series and season given
    // to this call.
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          // The cursor delivers rows in ORDER BY order, and appending each row in turn keeps that
          // order in the returned list.
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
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

  /**
   * Returns the series' entries with a positive airedSeason whose airedTime lies between 1 and
   * endTime, both ends included, sorted by season and then episode. For endTime 1000, rows aired
   * at 1 and at 1000 are kept, and rows at 0 or at 1001 are not.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getEpisodesAiredUntil(int series, long endTime) {
    // Because the lower bound is fixed at 1, a row whose airedTime is 0 or negative is never
    // returned, whatever endTime is. An endTime below 1 matches no rows and yields an empty list.
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ? AND airedSeason > 0 AND airedTime BETWEEN 1 AND ? ORDER BY airedSeason ASC, airedEpisodeNumber ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        // Each subscription reads the table afresh; rows cached after an earlier subscription show
        // up in a later one.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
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

  /**
   * Returns the series' entries with airedSeason above 0, with no ORDER BY. The SQL tests seriesId
   * twice, so there are two placeholders.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getAiredEpisodes(int series) {
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ? AND airedSeason > 0 AND seriesId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    // Both placeholders must receive the series. With two different values the two seriesId tests
    // could never both hold, and the list would always be empty.
    _argIndex = 2;
    _statement.bindLong(_argIndex, series);
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        // Same mapping as the other list reads; only the filter in the SQL above sets this method
        // apart.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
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

  /**
   * Looks up one entry by id. The Single either succeeds with that entry or fails with
   * EmptyResultSetException when no row matches, so callers handle the error path instead of
   * checking for null.
   */
  @Override
  public Single<EpisodeCacheEntry> findById(int id) {
    final String _sql = "SELECT * FROM CachedEpisode WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Unlike the other reads, the callable here returns one entry rather than a list.
    return Single.fromCallable(new Callable<EpisodeCacheEntry>() {
      @Override
      public EpisodeCacheEntry call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          final EpisodeCacheEntry _result;
          // moveToFirst is false on an empty cursor. Only the first row is mapped, so if several
          // rows matched, the later ones would be ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _result = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
          } else {
            _result = null;
          }
          // Throwing here rather than returning null gives the Single a named error. Its message
          // carries the SQL text from getSql, not the bound id.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on both the success path and the empty-result throw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a list of at most one entry. Among the series' rows with a positive season whose
   * airedTime is between start and end, both ends included, it picks the one with the lowest
   * season and then the lowest episode number. An empty list, not an error, means nothing in the
   * cache aired in that window.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getFirstEpisodeAiredBetween(int series, long start, long end) {
    // LIMIT 1 applies after ORDER BY, so the chosen row is the first by season and episode number,
    // not by air time. With start 100 and end 200, an S1E3 aired at 190 wins over an S2E1 aired at
    // 110.
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ? AND airedSeason > 0 AND airedTime BETWEEN ? AND ? ORDER BY airedSeason ASC, airedEpisodeNumber ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    // Position 2 is the lower bound and position 3 the upper. If start is greater than end,
    // BETWEEN matches nothing and the list is empty.
    _statement.bindLong(_argIndex, end);
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          // With LIMIT 1, getCount is 0 or 1, so the loop below runs at most once.
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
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

  /**
   * Returns at most one entry: among the series' rows with a positive season that aired strictly
   * after start, the one with the lowest season and then episode number. With start 500, an S1E5
   * aired at 1200 is returned ahead of an S2E1 aired at 900, because the sort ignores airedTime.
   */
  @Override
  public Single<List<EpisodeCacheEntry>> getNextEpisode(int series, long start) {
    // The test is strictly greater-than, so an episode whose airedTime equals start is excluded.
    // If nothing aired after start, the result is an empty list.
    final String _sql = "SELECT * FROM CachedEpisode WHERE seriesId = ? AND airedSeason > 0 AND airedTime > ? ORDER BY airedSeason ASC, airedEpisodeNumber ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, series);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    return Single.fromCallable(new Callable<List<EpisodeCacheEntry>>() {
      @Override
      public List<EpisodeCacheEntry> call() throws Exception {
        // The series and start values bound above are read from the same query object on every
        // subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfShowId = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("dvdSeason");
          final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("lastUpdated");
          final int _cursorIndexOfAbsoluteNumber = _cursor.getColumnIndexOrThrow("absoluteNumber");
          final int _cursorIndexOfEpisodeNumber = _cursor.getColumnIndexOrThrow("airedEpisodeNumber");
          final int _cursorIndexOfAiredSeason = _cursor.getColumnIndexOrThrow("airedSeason");
          final int _cursorIndexOfDvdEpisodeNumber = _cursor.getColumnIndexOrThrow("dvdEpisodeNumber");
          final int _cursorIndexOfAiredMillis = _cursor.getColumnIndexOrThrow("airedTime");
          final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
          final int _cursorIndexOfEpisodeName = _cursor.getColumnIndexOrThrow("episodeName");
          final int _cursorIndexOfFirstAired = _cursor.getColumnIndexOrThrow("firstAired");
          final List<EpisodeCacheEntry> _result = new ArrayList<EpisodeCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EpisodeCacheEntry _item;
            final int _tmpEpisodeId;
            _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
            final int _tmpShowId;
            _tmpShowId = _cursor.getInt(_cursorIndexOfShowId);
            final int _tmpSeasonNumber;
            _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
            final int _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getInt(_cursorIndexOfLastUpdated);
            final int _tmpAbsoluteNumber;
            _tmpAbsoluteNumber = _cursor.getInt(_cursorIndexOfAbsoluteNumber);
            final int _tmpEpisodeNumber;
            _tmpEpisodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
            final int _tmpAiredSeason;
            _tmpAiredSeason = _cursor.getInt(_cursorIndexOfAiredSeason);
            final float _tmpDvdEpisodeNumber;
            _tmpDvdEpisodeNumber = _cursor.getFloat(_cursorIndexOfDvdEpisodeNumber);
            final long _tmpAiredMillis;
            _tmpAiredMillis = _cursor.getLong(_cursorIndexOfAiredMillis);
            final String _tmpOverview;
            _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
            final String _tmpEpisodeName;
            _tmpEpisodeName = _cursor.getString(_cursorIndexOfEpisodeName);
            final String _tmpFirstAired;
            _tmpFirstAired = _cursor.getString(_cursorIndexOfFirstAired);
            _item = new EpisodeCacheEntry(_tmpEpisodeId,_tmpShowId,_tmpSeasonNumber,_tmpLastUpdated,_tmpAbsoluteNumber,_tmpEpisodeNumber,_tmpAiredSeason,_tmpDvdEpisodeNumber,_tmpAiredMillis,_tmpOverview,_tmpEpisodeName,_tmpFirstAired);
            _result.add(_item);
          }
          // An empty list reaches the subscriber as a normal success value, so a caller reading
          // the first element must check for emptiness first.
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
