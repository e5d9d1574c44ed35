/*
 * Converts the error block of an actors response between JSON and ErrorsModel values using Gson's
 * streaming API. The nested adapter looks up delegate adapters for one String field and two
 * List<String> fields once, at construction, and reuses them on every call. Reading walks the
 * object key by key, sends each known name to its delegate and builds an AutoValueErrorsModel at
 * the end. Writing emits the three getters under the same names in a fixed order.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Instances come from ErrorsModelTypeAdapter.read, which passes an empty string or list for any
 * field that is absent or null in the JSON.
 */
final class AutoValueErrorsModel extends ActorsErrorsBase {

    /**
     * Hands the three values straight to ActorsErrorsBase; nothing is checked here.
     */
    AutoValueErrorsModel(String invalidLanguage, List<String> invalidQueryParams, List<String> invalidFilters) {
        super(invalidLanguage, invalidQueryParams, invalidFilters);
    }

    /**
     * Keeps no per-call state beyond these final delegates, so nested values use whatever String
     * and List adapters the given Gson instance has registered.
     */
    public static final class ErrorsModelTypeAdapter extends TypeAdapter<ErrorsModel> {
        private final TypeAdapter<String> invalidLanguageAdapter;
        private final TypeAdapter<List<String>> invalidQueryParamsAdapter;
        private final TypeAdapter<List<String>> invalidFiltersAdapter;

        /**
         * getParameterized yields a TypeToken<?>, so getAdapter returns TypeAdapter<?>; narrowing
         * that to TypeAdapter<List<String>> needs an unchecked cast, and this annotation
         * suppresses its warning.
         */
        @SuppressWarnings("unchecked")
        public ErrorsModelTypeAdapter(Gson gson) {
            this.invalidLanguageAdapter = gson.getAdapter(String.class);
            this.invalidQueryParamsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            this.invalidFiltersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }

        /**
         * A null model becomes a JSON null. Otherwise all three names are written on every call,
         * and a null getter result is handed to its delegate unchanged.
         */
        @Override
        public void write(JsonWriter cache, ErrorsModel object) throws IOException {
            if (object == null) {
                cache.nullValue();
                return;
            }
            cache.beginObject();
            cache.name("invalidLanguage");
            this.invalidLanguageAdapter.write(cache, object.getInvalidLanguage());
            cache.name("invalidQueryParams");
            this.invalidQueryParamsAdapter.write(cache, object.getInvalidQueryParams());
            cache.name("invalidFilters");
            this.invalidFiltersAdapter.write(cache, object.getInvalidFilters());
            cache.endObject();
        }

        @Override
        public ErrorsModel read(JsonReader gson) throws IOException {
            // A top-level JSON null is consumed before returning, so the reader ends up past the
            // token for its caller.
            if (gson.peek() == JsonToken.NULL) {
                gson.nextNull();
                return null;
            }
            gson.beginObject();
            String invalidLanguage = "";
            List<String> invalidQueryParams = Collections.emptyList();
            List<String> invalidFilters = Collections.emptyList();
            while (gson.hasNext()) {
                String _name = gson.nextName();
                // The null is consumed here so the delegates never see it, and the field keeps its
                // empty default.
                if (gson.peek() == JsonToken.NULL) {
                    gson.nextNull();
                    continue;
                }
                // Dispatch has two steps: the switch on hashCode picks a candidate name and equals
                // confirms it, so an unrelated key with the same hash keeps hash at -1 and reaches
                // the default branch.
                int hash = -1;
                switch (_name.hashCode()) {
                    case 1409483375:
                        if (_name.equals("invalidLanguage")) {
                            hash = 0;
                            break;
                        }
                        break;
                    case 2130374135:
                        if (_name.equals("invalidQueryParams")) {
                            hash = 1;
                            break;
                        }
                        break;
                    case -1172670972:
                        if (_name.equals("invalidFilters")) {
                            hash = 2;
                            break;
                        }
                        break;
                }
                // Indexes 0, 1 and 2 stand for the three fields; if a key appears twice, the later
                // value overwrites the earlier one.
                switch (hash) {
                    case 0:
                        invalidLanguage = this.invalidLanguageAdapter.read(gson);
                        break;
                    case 1:
                        invalidQueryParams = this.invalidQueryParamsAdapter.read(gson);
                        break;
                    case 2:
                        invalidFilters = this.invalidFiltersAdapter.read(gson);
                        break;
                    default:
                        // An unknown key's value is skipped whole, even a nested object or array,
                        // so the loop stays aligned on the next name.
                        gson.skipValue();
                }
            }
            gson.endObject();
            return new AutoValueErrorsModel(invalidLanguage,
                    invalidQueryParams,
                    invalidFilters);
        }
    }
}
