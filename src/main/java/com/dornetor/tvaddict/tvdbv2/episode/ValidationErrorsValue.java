/*
 * Concrete ValidationErrors type plus its streaming Gson adapter. write emits invalidLanguage,
 * invalidQueryParams and invalidFilters in that order, with the two lists going through Gson's
 * List<String> adapter. read takes the keys in any order, leaves missing or null keys as null,
 * skips unknown keys, and passes the values to the ErrorsValue constructor.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class ValidationErrorsValue extends ErrorsValue {
    /**
     * The constructor takes its arguments in the order language, query parameters, filters, and
     * read calls it with that same order.
     */
    ValidationErrorsValue(String invalidLanguage, List<String> invalidQueryParams, List<String> invalidFilters) {
        super(invalidLanguage, invalidQueryParams, invalidFilters);
    }

    static public final class ValidationErrorsTypeAdapter extends TypeAdapter<ValidationErrors> {
        private final TypeAdapter<String> invalidLanguageAdapter;
        private final TypeAdapter<List<String>> invalidQueryParamsAdapter;
        private final TypeAdapter<List<String>> invalidFiltersAdapter;

        @SuppressWarnings("unchecked")
        public ValidationErrorsTypeAdapter(Gson gson) {
            this.invalidLanguageAdapter = gson.getAdapter(String.class);
            // getParameterized builds the List<String> type at run time, so getAdapter returns an
            // adapter of unknown type and the cast is unchecked; the annotation on the constructor
            // silences that warning.
            this.invalidQueryParamsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            this.invalidFiltersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }

        @Override
        public void write(JsonWriter writer, ValidationErrors object) throws IOException {
            // A null holder is written as a JSON null instead of an object with null members.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("invalidLanguage");
            this.invalidLanguageAdapter.write(writer, object.getInvalidLanguage());
            writer.name("invalidQueryParams");
            this.invalidQueryParamsAdapter.write(writer, object.getInvalidQueryParams());
            writer.name("invalidFilters");
            this.invalidFiltersAdapter.write(writer, object.getInvalidFilters());
            writer.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public ValidationErrors read(JsonReader reader) throws IOException {
            // A JSON null in place of the object is consumed and returns null, so the errors
            // getters on the response types can yield null.
            JsonToken jsonToken = reader.peek();
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String invalidLanguage = null;
            List<String> invalidQueryParams = null;
            List<String> invalidFilters = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Example: {"invalidFilters":["x"],"extra":1} yields filters ["x"], the unknown
                // key is skipped, and language and query params are left null.
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "invalidLanguage": {
                            invalidLanguage = this.invalidLanguageAdapter.read(reader);
                            continue;
                        }
                        case "invalidQueryParams": {
                            invalidQueryParams = this.invalidQueryParamsAdapter.read(reader);
                            continue;
                        }
                        case "invalidFilters": {
                            invalidFilters = this.invalidFiltersAdapter.read(reader);
                            continue;
                        }
                        default: {
                            // Skipping an unknown value, even a nested array or object, keeps the
                            // reader positioned at the next name.
                            reader.skipValue();
                        }
                    }
                    continue;
                }
                // This consumes a null value so that the field keeps its null default.
                reader.nextNull();
            }
            reader.endObject();
            return new ValidationErrorsValue(invalidLanguage, invalidQueryParams, invalidFilters);
        }
    }
}
