package com.dornetor.tvaddict.features.home.towatch.injection;

/**
 * A light weight class containing data of an unwatched episode. It holds only minimal information
 * to be shown in the "To Watch" section.
 */
public abstract class UnwatchedEpisode {
  /**
   * EpisodeDiffCallback.b treats two entries with the same id as the same item.
   */
  public abstract int getId();

  public abstract String getEpisodeTitle();

  public abstract String getSeriesName();
}
