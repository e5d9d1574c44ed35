/*
 * Stores ImageCacheEntry objects in the CachedImage table of a RoomDatabase and reads them back by
 * series. Writes use one prepared insert-or-replace statement whose nine placeholders are filled
 * from the entry's getters, and insertImages runs the whole list in a single transaction. Reads
 * take a pooled query with the series id bound at once, but run it only when the returned Single
 * is subscribed, then map each cursor row into a new entry. The column names in the SQL, the bind
 * positions and the cursor lookups must stay in step, because each side relies on that same
 * mapping.
 */
package com.dornetor.tvaddict.core.data.cache.image;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageDaoImpl implements ImageDao {
  private final RoomDatabase __db;

  // Insert statement for entries, built once in the constructor and reused by each insertImages
  // call.
  private final EntityInsertionAdapter __insertionAdapterOfImageCacheEntry;

  public ImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageCacheEntry = new EntityInsertionAdapter<ImageCacheEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing key or unique constraint
        // overwrite that row instead of failing the batch.
        return "INSERT OR REPLACE INTO `CachedImage`(`id`,`seriesId`,`keyType`,`subKey`,`fileName`,`resolution`,`averageRating`,`ratingCount`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          ImageCacheEntry value) {
        // Positions follow the column list above: getIndex fills seriesId, getScore fills
        // averageRating and getSortOrder fills ratingCount, so a change to the list or to these
        // calls must be made on both sides.
        stmt.bindLong(1, value.getImageId());
        stmt.bindLong(2, value.getIndex());
        // Nullable strings go through bindNull because bindString rejects null; the same check
        // repeats for each text column.
        if (value.getKeyType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyType());
        }
        if (value.getSubKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubKey());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        if (value.getResolution() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResolution());
        }
        stmt.bindDouble(7, value.getScore());
        stmt.bindLong(8, value.getSortOrder());
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ImageCacheEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CachedImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImageCacheEntry value) {
        stmt.bindLong(1, value.getImageId());
      }
    };
  }

  @Override
  public void insertImages(List<ImageCacheEntry> images) {
    // The list commits as one unit: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already written, while an empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImageCacheEntry.insert(images);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<ImageCacheEntry>> findBySeriesId(final int seriesId) {
    final String _sql = "SELECT * FROM CachedImage WHERE seriesId = ?";
    // The pooled query is taken and bound when findBySeriesId is called, not when the Single runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, seriesId);
    // fromCallable defers the read until subscription, and each subscription runs the same bound
    // query again.
    return Single.fromCallable(new Callable<List<ImageCacheEntry>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ImageCacheEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before the loop; a missing column throws
          // IllegalArgumentException instead of reading the wrong slot.
          final int _cursorIndexOfImageId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIndex = _cursor.getColumnIndexOrThrow("seriesId");
          final int _cursorIndexOfKeyType = _cursor.getColumnIndexOrThrow("keyType");
          final int _cursorIndexOfSubKey = _cursor.getColumnIndexOrThrow("subKey");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
          final int _cursorIndexOfResolution = _cursor.getColumnIndexOrThrow("resolution");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("averageRating");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("ratingCount");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          // Sized from the row count; a series with no cached images gives an empty list, not an
          // error.
          final List<ImageCacheEntry> _result = new ArrayList<ImageCacheEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImageCacheEntry _item;
            final int _tmpImageId;
            _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpKeyType;
            _tmpKeyType = _cursor.getString(_cursorIndexOfKeyType);
            final String _tmpSubKey;
            _tmpSubKey = _cursor.getString(_cursorIndexOfSubKey);
            final String _tmpFileName;
            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            final String _tmpResolution;
            _tmpResolution = _cursor.getString(_cursorIndexOfResolution);
            final float _tmpScore;
            _tmpScore = _cursor.getFloat(_cursorIndexOfScore);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            // Constructor arguments follow the bind order: id, seriesId, keyType, subKey,
            // fileName, resolution, averageRating, ratingCount, thumbnail.
            _item = new ImageCacheEntry(_tmpImageId,_tmpIndex,_tmpKeyType,_tmpSubKey,_tmpFileName,_tmpResolution,_tmpScore,_tmpSortOrder,_tmpThumbnail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a lookup or a row read throws.
          _cursor.close();
        }
      }
    });
  }
}
