/*
 * Stores the response's single data field, rejecting null at construction, and derives equals,
 * hashCode and toString from it.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.annotations.SerializedName;

abstract class SeriesEpisodesSummaryResponseValue extends SeriesEpisodesSummaryResponse {

  private final SeriesEpisodesSummary data;

  SeriesEpisodesSummaryResponseValue(SeriesEpisodesSummary data) {
    // Because data can never be null after this check, equals and hashCode below dereference it
    // without checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("data")
  @Override
  public SeriesEpisodesSummary getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison is against the abstract type, so any SeriesEpisodesSummaryResponse with equal
    // data matches, not only this class.
    if (o instanceof SeriesEpisodesSummaryResponse) {
      SeriesEpisodesSummaryResponse that = (SeriesEpisodesSummaryResponse) o;
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SeriesEpisodesSummaryResponse{"
        + "data=" + data
        + "}";
  }
}
