/*
 * Holds the non-null list of series from a search and bases equality, hashing and text on that
 * list alone.
 */
package com.dornetor.tvaddict.tvdbv2.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Value implementation of the {@link SeriesSearchResponse} class. */
@SuppressWarnings("all")
abstract class SeriesSearchResponseValue extends SeriesSearchResponse {

  private final List<Series> series;

  SeriesSearchResponseValue(
      List<Series> series) {
    if (series == null) {
      throw new NullPointerException("Null data");
    }
    // The list is stored as given, without a copy, so later changes to it show through getData.
    this.series = series;
  }

  @SerializedName("data")
  @Override
  public List<Series> getData() {
    return series;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeriesSearchResponse) {
      SeriesSearchResponse that = (SeriesSearchResponse) o;
      // List equality compares elements in order, so the same series in a different order are
      // unequal.
      return this.series.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= series.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SeriesSearchResponse{"
        + "data=" + series
        + "}";
  }

}
