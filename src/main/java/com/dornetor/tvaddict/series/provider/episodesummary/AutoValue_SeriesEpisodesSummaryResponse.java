/*
 * Concrete value type for SeriesEpisodesSummaryResponse with a Gson adapter that writes and reads
 * a single "data" member, delegating the nested object to whatever adapter the Gson instance
 * supplies for SeriesEpisodesSummary.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SeriesEpisodesSummaryResponse extends SeriesEpisodesSummaryResponseValue {

  AutoValue_SeriesEpisodesSummaryResponse(
      SeriesEpisodesSummary data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SeriesEpisodesSummaryResponse> {
    private final TypeAdapter<SeriesEpisodesSummary> summaryAdapter;
    

    public GsonTypeAdapter(Gson context) {
      this.summaryAdapter = context.getAdapter(SeriesEpisodesSummary.class);
    }

    @Override
    public void write(JsonWriter writer, SeriesEpisodesSummaryResponse object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("data");
      summaryAdapter.write(writer, object.getData());
      writer.endObject();
    }

    @Override
    public SeriesEpisodesSummaryResponse read(JsonReader reader) throws IOException {
      // Only a top-level JSON null yields a null response; an object without data does not.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      SeriesEpisodesSummary data = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            data = summaryAdapter.read(reader);
            break;
          }
          // Other members are skipped, so extra fields around data are tolerated.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // If "data" was missing or null, data is still null here and the superclass constructor
      // throws NullPointerException("Null data"), so {} or {"data":null} fails instead of
      // returning a response.
      return new AutoValue_SeriesEpisodesSummaryResponse(data);
    }
  }

}
