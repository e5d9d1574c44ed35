/*
 * Room entity for one cached season: the constructor fixes the season number and owning series,
 * and only id can change afterwards, through setId.
 */
package com.dornetor.tvaddict.core.data.cache.series;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached season of a series (table CachedSeason). The id is left at 0 by the constructor and
 * assigned by the table on insert.
 */
@Entity
public class CachedSeason {
  @PrimaryKey(autoGenerate = true) private int id;
  private int seasonNumber;
  /**
   * No foreign key is declared, so a season row can exist with or without a matching series row.
   */
  private int seriesId;

  public CachedSeason(int seasonNumber, int seriesId) {
    this.seasonNumber = seasonNumber;
    this.seriesId = seriesId;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getSeasonNumber() {
    return seasonNumber;
  }

  public int getSeriesId() {
    return seriesId;
  }
}
