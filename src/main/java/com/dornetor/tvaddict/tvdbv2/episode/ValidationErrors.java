/*
 * Abstract holder for the API's validation errors: the rejected filters and query parameters as
 * lists of strings, and the rejected language as one string; typeAdapter gives Gson the
 * ValidationErrorsValue adapter.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class ValidationErrors {

    public static TypeAdapter<ValidationErrors> typeAdapter(Gson gson) {
        return new ValidationErrorsValue.ValidationErrorsTypeAdapter(gson);
    }

    @SerializedName("invalidFilters")
    public abstract List<String> getInvalidFilters();

    @SerializedName("invalidLanguage")
    public abstract String getInvalidLanguage();

    @SerializedName("invalidQueryParams")
    public abstract List<String> getInvalidQueryParams();
}
