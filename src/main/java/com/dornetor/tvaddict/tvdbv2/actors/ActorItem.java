/*
 * Abstract value type for one actor entry in JSON, with one accessor per field named by its
 * SerializedName. Gson handles it through the ActorItemImpl adapter that typeAdapter returns.
 * imageAuthor is the only boxed numeric field, so it alone among the numbers can be null.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ActorItem {

  public static TypeAdapter<ActorItem> typeAdapter(Gson gson) {
    return new ActorItemImpl.ActorItemTypeAdapter(gson);
  }

  @SerializedName("image") public abstract String image();
  @SerializedName("lastUpdated") public abstract String lastUpdated();
  @SerializedName("role") public abstract String role();
  @SerializedName("imageAdded") public abstract String imageAdded();
  @SerializedName("imageAuthor") public abstract Integer imageAuthor();
  @SerializedName("sortOrder") public abstract int sortOrder();
  @SerializedName("name") public abstract String name();
  @SerializedName("id") public abstract int id();
  @SerializedName("removeSeries") public abstract int removeSeries();

}
