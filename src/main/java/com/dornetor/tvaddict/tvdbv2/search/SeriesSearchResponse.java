/*
 * Represents a search response whose data member is a list of series, and supplies the Gson
 * adapter that reads and writes it.
 */
package com.dornetor.tvaddict.tvdbv2.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SeriesSearchResponse {

  public static TypeAdapter<SeriesSearchResponse> typeAdapter(Gson gson) {
    return new SeriesSearchResponseImpl.SeriesSearchResponseTypeAdapter(gson);
  }

  @SerializedName("data")
  public abstract List<Series> getData();
}
