/*
 * Wraps one set of image counts under the JSON key data and supplies the Gson adapter that reads
 * and writes this wrapper.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ImagesSummary {

  public static TypeAdapter<ImagesSummary> typeAdapter(Gson gson) {
    return new ImagesSummaryImpl.ImagesSummaryTypeAdapter(gson);
  }

  @SerializedName("data")
  public abstract ImageCounts getData();
}
