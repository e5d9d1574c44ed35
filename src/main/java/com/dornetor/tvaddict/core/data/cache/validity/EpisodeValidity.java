/*
 * Immutable row of the EpisodeValidity table; ValidityDao_Impl writes it with INSERT OR REPLACE
 * and looks it up by its id, not by episodeId.
 */
package com.dornetor.tvaddict.core.data.cache.validity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * When one episode (row of CachedEpisode) was last downloaded.
 */
@Entity
public class EpisodeValidity {
  /**
   * Chosen by the caller, not generated; storing another row with this id replaces the earlier
   * one.
   */
  @PrimaryKey private int id;
  private int episodeId;
  private long lastUpdatedMillis;

  public EpisodeValidity(int id, int episodeId, long lastUpdatedMillis) {
    this.id = id;
    this.episodeId = episodeId;
    this.lastUpdatedMillis = lastUpdatedMillis;
  }

  public int getId() {
    return id;
  }

  public int getEpisodeId() {
    return episodeId;
  }

  public long getLastUpdatedMillis() {
    return lastUpdatedMillis;
  }
}
