/*
 * Room table row recording, in milliseconds, when cached episodes for one season of one series
 * were last refreshed.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class EpisodeSeasonValidity {
  /**
   * Room assigns this on insert, so two rows for the same series and season get different keys and
   * REPLACE cannot merge them; ValidityDao.replaceSeries handles this.
   */
  @PrimaryKey(autoGenerate = true) private int id;
  private int seriesId;
  private int seasonNum;
  private long lastUpdatedMillis;

  public EpisodeSeasonValidity(int seriesId, int seasonNum, long lastUpdatedMillis) {
    this.seriesId= seriesId;
    this.seasonNum = seasonNum;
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

  public int getSeasonNum() {
    return seasonNum;
  }
}
