/*
 * Built from two int arguments through its public constructor, as SeriesIdsFactory does.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

public class SeriesIds {

  public SeriesIds(int seriesCount, int episodeCount) {

  }
}
