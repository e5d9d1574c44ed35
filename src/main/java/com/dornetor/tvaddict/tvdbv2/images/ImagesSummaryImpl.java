/*
 * Reads and writes the wrapper object that holds image counts under data. The adapter hands the
 * inner object to whatever adapter Gson gives for ImageCounts, so nested parsing follows that
 * adapter's rules. The wrapper is built only after its closing brace.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Concrete implementation of the {@link ImagesSummary} class. */
@SuppressWarnings("all")
final class ImagesSummaryImpl extends ImagesSummaryValue {
  ImagesSummaryImpl(
      ImageCounts data) {
    super(data);
  }


  /** TypeAdapter for {@link ImagesSummary} objects. */
  public static final class ImagesSummaryTypeAdapter extends TypeAdapter<ImagesSummary> {
    private final TypeAdapter<ImageCounts> dataAdapter;

    public ImagesSummaryTypeAdapter(Gson gson) {
      // Fetched once when the adapter is built; this adapter reads and writes every nested data
      // object.
      this.dataAdapter = gson.getAdapter(ImageCounts.class);
    }

    @Override public void write(JsonWriter out, ImagesSummary object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("data");
      dataAdapter.write(out, object.getData());
      out.endObject();
    }

    @Override public ImagesSummary read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String nextName;
      // Stays null when data is missing or JSON null, and in that case the value superclass throws
      // NullPointerException on construction.
      ImageCounts data = null;
      while (in.hasNext()) {
        nextName = in.nextName();
        JsonToken tok = in.peek();
        if (tok == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (nextName) {
          case "data":
            data = dataAdapter.read(in);
            break;
          default:
            // Any other member is skipped as a whole, however deeply it is nested.
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new ImagesSummaryImpl(data);
    }
  }

}
