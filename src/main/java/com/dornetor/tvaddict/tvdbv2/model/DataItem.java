/*
 * Public abstract view of a data item with two int fields. typeAdapter gives Gson the streaming
 * adapter that reads and writes it.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class DataItem {
  @SerializedName("lastUpdated")
  public abstract int getLastUpdated();

  @SerializedName("id")
  public abstract int getId();

  public static TypeAdapter<DataItem> typeAdapter(Gson gson) {
    return new DataItemValue.DataItemTypeAdapter(gson);
  }
}
