/*
 * Describes one series search result: name, overview, air date text, banner, id, network, status
 * and aliases. It supplies the Gson adapter for the result and orders results by the air date
 * string.
 */
package com.dornetor.tvaddict.tvdbv2.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Series implements Comparable<Series> {

  public static TypeAdapter<Series> typeAdapter(Gson gson) {
    return new SeriesImpl.SeriesTypeAdapter(gson);
  }

  @SerializedName("overview")
  public abstract String getOverview();

  @SerializedName("aliases")
  public abstract List<Object> getAliases();

  @SerializedName("seriesName")
  public abstract String getSeriesName();

  @SerializedName("firstAired")
  public abstract String getFirstAired();

  @SerializedName("banner")
  public abstract String getBanner();

  @SerializedName("id")
  public abstract int getId();

  @SerializedName("network")
  public abstract String getNetwork();

  @SerializedName("status")
  public abstract String getStatus();

  /** Orders by first air date, newest first. */
  @Override
  public int compareTo(Series o) {
    // Compares the strings lexically with the operands swapped, so the larger firstAired string
    // sorts first; this follows date order only where lexical order and date order agree.
    return o.getFirstAired().compareTo(this.getFirstAired());
  }
}
