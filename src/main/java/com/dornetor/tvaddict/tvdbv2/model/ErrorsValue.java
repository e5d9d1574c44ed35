/*
 * Concrete error block plus its Gson adapter. Writing emits the three members in a fixed order,
 * delegating strings and lists to adapters taken from the given Gson. Reading collects known
 * members into locals and skips unknown ones. It then passes all three to the constructor, whose
 * null checks run only after the whole object has been consumed.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class ErrorsValue extends ErrorsImpl {
  ErrorsValue(
      String invalidLanguage,
      List<String> invalidQueryParams,
      List<String> invalidFilters) {
    super(invalidLanguage, invalidQueryParams, invalidFilters);
  }

  public static final class ErrorsTypeAdapter extends TypeAdapter<Errors> {
    private final TypeAdapter<String> invalidLanguageAdapter;
    private final TypeAdapter<List<String>> invalidQueryParamsAdapter;
    private final TypeAdapter<List<String>> invalidFiltersAdapter;

    /**
     * The cast is unchecked because getParameterized returns a TypeToken of unknown type. The
     * token describes a List of String, so the adapter matches the field type.
     */
    @SuppressWarnings("unchecked")
    public ErrorsTypeAdapter(Gson gson) {
      this.invalidLanguageAdapter = gson.getAdapter(String.class);
      this.invalidQueryParamsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.invalidFiltersAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, Errors object) throws IOException {
      // A null block is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("invalidLanguage");
      invalidLanguageAdapter.write(jsonWriter, object.getInvalidLanguage());
      jsonWriter.name("invalidQueryParams");
      invalidQueryParamsAdapter.write(jsonWriter, object.getInvalidQueryParams());
      jsonWriter.name("invalidFilters");
      invalidFiltersAdapter.write(jsonWriter, object.getInvalidFilters());
      jsonWriter.endObject();
    }

    @Override
    public Errors read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start null, and a member that is absent or JSON null stays null. The constructor
      // then throws NullPointerException, so read returns only when all three members are present
      // and non-null. For example, {"invalidLanguage":"x","invalidQueryParams":[]} fails with
      // "Null invalidFilters".
      String invalidLanguage = null;
      List<String> invalidQueryParams = null;
      List<String> invalidFilters = null;
      while (jsonReader.hasNext()) {
        String _name_ = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name_) {
          case "invalidLanguage": {
            invalidLanguage = invalidLanguageAdapter.read(jsonReader);
            break;
          }
          case "invalidQueryParams": {
            invalidQueryParams = invalidQueryParamsAdapter.read(jsonReader);
            break;
          }
          case "invalidFilters": {
            invalidFilters = invalidFiltersAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised members are skipped whole so the loop stays on member boundaries.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new ErrorsValue(
          invalidLanguage,
          invalidQueryParams,
          invalidFilters);
    }
  }
}
