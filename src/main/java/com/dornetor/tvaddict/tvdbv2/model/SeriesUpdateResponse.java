/*
 * Public abstract top-level response: a list of data items and an error block, both mapped to JSON
 * names. typeAdapter gives Gson the streaming adapter that builds it.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SeriesUpdateResponse {
  @SerializedName("data")
  public abstract List<DataItem> getData();

  @SerializedName("errors")
  public abstract Errors getErrors();

  public static TypeAdapter<SeriesUpdateResponse> typeAdapter(Gson gson) {
    return new SeriesUpdateResponseValue.SeriesUpdateResponseTypeAdapter(gson);
  }
}
