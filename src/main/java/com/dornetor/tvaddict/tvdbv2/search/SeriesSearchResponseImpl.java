/*
 * Reads and writes the search response object; data is its only handled member. The list goes to
 * Gson's List adapter for Series, which reads each element with whatever adapter Gson has for
 * Series. The response is built once the object closes.
 */
package com.dornetor.tvaddict.tvdbv2.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/** Concrete implementation of the {@link SeriesSearchResponse} class. */
@SuppressWarnings("all")
final class SeriesSearchResponseImpl extends SeriesSearchResponseValue {
  SeriesSearchResponseImpl(
      List<Series> data) {
    super(data);
  }


  /** TypeAdapter for {@link SeriesSearchResponse} objects. */
  public static final class SeriesSearchResponseTypeAdapter extends TypeAdapter<SeriesSearchResponse> {
    private final TypeAdapter<List<Series>> seriesAdapter;

    public SeriesSearchResponseTypeAdapter(Gson gson) {
      // getParameterized yields a wildcard-typed token, so the result needs an unchecked cast to
      // the List of Series adapter; it is fetched once per adapter instance.
      this.seriesAdapter = (TypeAdapter<List<Series>>) gson.getAdapter(TypeToken.getParameterized(List.class, Series.class));
    }

    @Override public void write(JsonWriter out, SeriesSearchResponse object)
        throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("data");
      seriesAdapter.write(out, object.getData());
      out.endObject();
    }

    @Override public SeriesSearchResponse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String nextName;
      // Stays null if data is absent or JSON null, and the value superclass then throws
      // NullPointerException; an empty array gives an empty list instead.
      List<Series> series = null;
      while (in.hasNext()) {
        nextName = in.nextName();
        JsonToken tok = in.peek();
        if (tok == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (nextName) {
          case "data":
            series = seriesAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new SeriesSearchResponseImpl(series);
    }
  }

}
