/*
 * Concrete response plus its Gson adapter. The adapter fetches a list adapter and an error-block
 * adapter from the given Gson, so data is read through whatever Gson resolves for DataItem and
 * errors through its adapter for Errors. Neither field is required, so any subset of members
 * yields a response.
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

final class SeriesUpdateResponseValue extends SeriesUpdateResponseImpl {
  SeriesUpdateResponseValue(
      List<DataItem> data,
      Errors errors) {
    super(data, errors);
  }

  public static final class SeriesUpdateResponseTypeAdapter extends TypeAdapter<SeriesUpdateResponse> {
    private final TypeAdapter<List<DataItem>> dataAdapter;
    private final TypeAdapter<Errors> errorsAdapter;

    @SuppressWarnings("unchecked")
    public SeriesUpdateResponseTypeAdapter(Gson gson) {
      // The list adapter is resolved by element type, so each array element is read by the
      // DataItem adapter this Gson resolves.
      this.dataAdapter = (TypeAdapter<List<DataItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, DataItem.class));
      this.errorsAdapter = gson.getAdapter(Errors.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SeriesUpdateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.name("errors");
      errorsAdapter.write(jsonWriter, object.getErrors());
      jsonWriter.endObject();
    }

    @Override
    public SeriesUpdateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both fields start null, and an absent or JSON-null member leaves its field null, which the
      // constructor accepts. For example, {"data":[]} gives an empty list and null errors.
      List<DataItem> data = null;
      Errors errors = null;
      while (jsonReader.hasNext()) {
        String _name_ = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name_) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "errors": {
            errors = errorsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any member other than data and errors is skipped whole.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new SeriesUpdateResponseValue(
          data,
          errors);
    }
  }
}
