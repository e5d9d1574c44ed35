/*
 * Defines the abstract actors error block as three getters tied to their JSON keys, plus a static
 * factory that returns the streaming adapter used to read and write the type.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ErrorsModel {

    public ErrorsModel() {
    }

    public static TypeAdapter<ErrorsModel> typeAdapter(Gson gson) {
        return new AutoValueErrorsModel.ErrorsModelTypeAdapter(gson);
    }

    @SerializedName("invalidLanguage")
    public abstract String getInvalidLanguage();

    @SerializedName("invalidQueryParams")
    public abstract List<String> getInvalidQueryParams();

    @SerializedName("invalidFilters")
    public abstract List<String> getInvalidFilters();
}
