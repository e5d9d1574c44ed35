/*
 * Declares the writes and single-row lookups over the validity tables: writes return nothing, and
 * each lookup returns a Single for one row, keyed by id, by series, or by series and season.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import io.reactivex.Single;

/**
 * The validity-table operations that ValidityStoreImpl uses; ValidityDao implements them.
 */
public interface CacheDao {
  void upsert(EpisodeValidity validity);

  void upsert(EpisodeSeriesValidity validity);

  void upsert(SeriesValidity validity);

  void upsert(SeasonsValidity validity);

  void upsertImagesValidity(ImagesValidity validity);

  void replaceSeries(EpisodeSeasonValidity episodeSeasonValidity);

  Single<SeriesValidity> observeHeaders(int id);

  /**
   * Keyed by seriesId, not by the row's id as observeHeaders is.
   */
  Single<EpisodeSeriesValidity> observeDetails(int seriesId);

  Single<SeasonsValidity> observeGroup(int id);

  Single<EpisodeSeasonValidity> observeSeriesRange(int seriesId, int seasonNum);

  Single<ImagesValidity> observeImagesValidity(int id);

  Single<EpisodeValidity> observeEntries(int id);
}
