/*
 * Room table row holding the millisecond time at which the season list of one series was last
 * cached.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeasonsValidity {
  /**
   * The key is the series id, so repeated upserts for one series leave a single row whose
   * timestamp is the newest one written.
   */
  @PrimaryKey private int id;
  private int seriesId;
  private long lastUpdatedMillis;

  public SeasonsValidity(int seriesId, long lastUpdatedMillis) {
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
