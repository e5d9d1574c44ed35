/*
 * Concrete data item plus the Gson adapter that turns JSON objects into it and back. Writing emits
 * both fields in a fixed order. Reading walks the object's members, keeps the known ones, skips
 * the others and builds a new instance.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DataItemValue extends AbstractDataItem {
  DataItemValue(
      int lastUpdated,
      int id) {
    super(lastUpdated, id);
  }

  /**
   * Holds one Integer adapter per field, fetched once from the Gson instance that is passed in.
   */
  public static final class DataItemTypeAdapter extends TypeAdapter<DataItem> {
    private final TypeAdapter<Integer> lastUpdatedAdapter;
    private final TypeAdapter<Integer> idAdapter;

    public DataItemTypeAdapter(Gson gson) {
      this.lastUpdatedAdapter = gson.getAdapter(Integer.class);
      this.idAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DataItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lastUpdated");
      lastUpdatedAdapter.write(jsonWriter, object.getLastUpdated());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.endObject();
    }

    @Override
    public DataItem read(JsonReader jsonReader) throws IOException {
      // A JSON null gives a null item instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Absent fields default to 0, so {"id":5} reads as lastUpdated 0 and id 5.
      int lastUpdated = 0;
      int id = 0;
      while (jsonReader.hasNext()) {
        String _name_ = jsonReader.nextName();
        // A null member value is consumed and ignored, leaving that field at 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name_) {
          case "lastUpdated": {
            lastUpdated = lastUpdatedAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown members are skipped whole, nested values included, so the reader stays
            // aligned.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new DataItemValue(
          lastUpdated,
          id);
    }
  }
}
