/*
 * Immutable row of the EpisodeSeriesValidity table; ValidityDao_Impl writes it with INSERT OR
 * REPLACE and reads it back by seriesId, not by id.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the episodes of a whole series were last downloaded.
 */
@Entity
public class EpisodeSeriesValidity {
  /**
   * Chosen by the caller, not generated; a second row with the same id overwrites the first.
   */
  @PrimaryKey private int id;
  private int seriesId;
  private long lastUpdatedMillis;

  public EpisodeSeriesValidity(int id, int seriesId, long lastUpdatedMillis) {
    this.id = id;
    this.seriesId = seriesId;
    this.lastUpdatedMillis = lastUpdatedMillis;
  }

  public int getId() {
    return id;
  }

  public int getSeriesId() {
    return seriesId;
  }

  public long getLastUpdatedMillis() {
    return lastUpdatedMillis;
  }
}
