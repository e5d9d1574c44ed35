/*
 * Abstract response type pairing a list of actor items with error details that may be null. Gson
 * handles it through the ActorsResponseImpl adapter that typeAdapter returns.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ActorsResponse {

  public static TypeAdapter<ActorsResponse> typeAdapter(Gson gson) {
    return new ActorsResponseImpl.ActorsResponseTypeAdapter(gson);
  }

  @SerializedName("data") public abstract List<ActorItem> data();
  @SerializedName("errors") public abstract ErrorsModel errors();
}
