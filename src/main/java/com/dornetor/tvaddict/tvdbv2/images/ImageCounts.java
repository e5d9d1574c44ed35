/*
 * Describes the five per-kind image counts held in the JSON members series, fanart, season, poster
 * and seasonwide, and hands Gson the streaming adapter that builds and writes them.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ImageCounts {

  /**
   * Gson calls this to get the adapter, which looks up its Integer delegates from the given Gson
   * once, when it is built.
   */
  public static TypeAdapter<ImageCounts> typeAdapter(Gson gson) {
    return new ImageCountsImpl.ImageCountsTypeAdapter(gson);
  }

  @SerializedName("series")
  public abstract int getSeriesCount();

  @SerializedName("fanart")
  public abstract int getFanartCount();

  @SerializedName("season")
  public abstract int getSeasonCount();

  @SerializedName("poster")
  public abstract int getPosterCount();

  @SerializedName("seasonwide")
  public abstract int getSeasonWideCount();

  /**
   * Has one constant for each count getter above, in the same order.
   */
  public enum ImageType {
    SERIES,
    FAN_ART,
    SEASON,
    POSTER,
    SEASON_WIDE
  }

}
