/*
 * Room data-access object that writes and reads the cache timestamp rows. Writers call the public
 * upsert methods, each a transaction around a REPLACE insert that overwrites any row with the same
 * primary key. Readers get an RxJava Single for one row, which under Room errors when no row
 * matches. EpisodeSeasonValidity rows have a generated key, so they are written only through
 * replaceSeries.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import io.reactivex.Single;

@Dao
public abstract class ValidityDao implements CacheDao {
  /**
   * Package-private, so outside code goes through the transactional upsert wrappers.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertEpisodeValidity(EpisodeValidity validity);

  @Transaction
  public void upsert(EpisodeValidity validity) {
    insertEpisodeValidity(validity);
  }

  @Query("SELECT * FROM SeriesValidity WHERE id = :id")
  public abstract Single<SeriesValidity> observeHeaders(int id);

  /**
   * Matches on seriesId rather than the primary key.
   */
  @Query("SELECT * FROM EpisodeSeriesValidity WHERE seriesId = :seriesId")
  public abstract Single<EpisodeSeriesValidity> observeDetails(int seriesId);

  /**
   * Has no upsert wrapper; only replaceSeries calls it, after clearing rows for the same series
   * and season.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertEpisodeSeasonValidity(EpisodeSeasonValidity validity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertEpisodeSeriesValidity(EpisodeSeriesValidity validity);

  @Transaction
  public void upsert(EpisodeSeriesValidity validity) {
    insertEpisodeSeriesValidity(validity);
  }

  /**
   * Room deletes the row whose primary key equals the passed object's key.
   */
  @Delete
  public abstract void deleteEpisodeValidity(EpisodeValidity validity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertSeriesValidity(SeriesValidity validity);

  @Transaction
  public void upsert(SeriesValidity validity) {
    insertSeriesValidity(validity);
  }

  @Delete
  public abstract void deleteEpisodeSeriesValidity(EpisodeSeriesValidity validity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertSeasonsValidity(SeasonsValidity validity);

  @Transaction
  public void upsert(SeasonsValidity validity) {
    insertSeasonsValidity(validity);
  }

  @Delete
  public abstract void deleteSeriesValidity(SeriesValidity validity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract void insertImagesValidity(ImagesValidity validity);

  @Transaction
  public void upsertImagesValidity(ImagesValidity validity) {
    insertImagesValidity(validity);
  }

  @Delete
  public abstract void deleteSeasonsValidity(SeasonsValidity validity);

  // Replaces any existing validity row for the same series and season.
  @Transaction
  public void replaceSeries(EpisodeSeasonValidity episodeSeasonValidity) {
    // Needed because the generated key makes REPLACE insert a fresh row each time; without this
    // delete, every refresh would add another row for the same series and season.
    deleteRange(episodeSeasonValidity.getSeriesId(), episodeSeasonValidity.getSeasonNum());
    insertEpisodeSeasonValidity(episodeSeasonValidity);
  }

  /**
   * SeasonsValidity keys equal series ids, so callers pass the series id here.
   */
  @Query("SELECT * FROM SeasonsValidity WHERE id = :id")
  public abstract Single<SeasonsValidity> observeGroup(int id);

  @Delete
  public abstract void deleteImagesValidity(ImagesValidity validity);

  /**
   * Finds the row that replaceSeries keeps unique per series and season.
   */
  @Query("SELECT * FROM EpisodeSeasonValidity WHERE seriesId = :seriesId and seasonNum = :seasonNum")
  public abstract Single<EpisodeSeasonValidity> observeSeriesRange(int seriesId, int seasonNum);

  /**
   * Removes every row for the pair and does nothing if none exist.
   */
  @Query("Delete from EpisodeSeasonValidity where seriesId = :seriesId and seasonNum = :seasonNum")
  public abstract void deleteRange(int seriesId, int seasonNum);

  /**
   * Pass the series id, since ImagesValidity uses it as the key.
   */
  @Query("SELECT * FROM ImagesValidity WHERE id = :id")
  public abstract Single<ImagesValidity> observeImagesValidity(int id);

  @Query("SELECT * FROM EpisodeValidity WHERE id = :id")
  public abstract Single<EpisodeValidity> observeEntries(int id);
}
