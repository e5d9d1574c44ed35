/*
 * Room table row holding the time, in milliseconds, that one series' images were last cached, with
 * at most one row per series.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ImagesValidity {
  /**
   * Because the key equals seriesId, a REPLACE insert for series 42 overwrites the earlier row for
   * 42 instead of adding another.
   */
  @PrimaryKey private int id;
  private int seriesId;
  private long lastUpdatedMillis;

  public ImagesValidity(int seriesId, long lastUpdatedMillis) {
    // Keyed by the series id.
    this.id = seriesId;
    this.seriesId = seriesId;
    this.lastUpdatedMillis = lastUpdatedMillis;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getSeriesId() {
    return seriesId;
  }

  public long getLastUpdatedMillis() {
    return lastUpdatedMillis;
  }
}
