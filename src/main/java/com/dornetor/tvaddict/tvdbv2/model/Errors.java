/*
 * Public abstract shape of the error block: one language string and two string lists, each tied to
 * a JSON name. typeAdapter supplies the Gson streaming adapter for it.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Errors {
  @SerializedName("invalidFilters")
  public abstract List<String> getInvalidFilters();

  @SerializedName("invalidLanguage")
  public abstract String getInvalidLanguage();

  @SerializedName("invalidQueryParams")
  public abstract List<String> getInvalidQueryParams();

  public static TypeAdapter<Errors> typeAdapter(Gson gson) {
    return new ErrorsValue.ErrorsTypeAdapter(gson);
  }
}
