/*
 * Immutable row of the SeriesValidity table, also reached through the Kotlin alias MovieValidity;
 * ValidityDao_Impl writes it with INSERT OR REPLACE and reads it by id in observeHeaders.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When the details of a series were last downloaded.
 */
@Entity
public class SeriesValidity {
  /**
   * Set by the caller, so the same id written twice leaves one row holding the later values.
   */
  @PrimaryKey private int id;
  private int seriesId;
  private long lastUpdatedMillis;

  public SeriesValidity(int id, int seriesId, long lastUpdatedMillis) {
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
