/*
 * Parses one series JSON object into an immutable Series and writes it back out. The adapter holds
 * one delegate adapter per member, reads members in any order into locals, and passes them to the
 * value superclass only after the object closes. Writing always emits all eight keys in a fixed
 * order and hands null field values to the delegate adapters.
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

/** Concrete implementation of the {@link Series} class. */
@SuppressWarnings("all")
final class SeriesImpl extends SeriesValue {
  /**
   * Arguments are matched by position, and several are Strings, so swapping overview, seriesName,
   * banner, network or status still compiles but stores the wrong fields.
   */
  SeriesImpl(
      String overview,
      List<Object> aliases,
      String seriesName,
      String firstAired,
      String banner,
      int id,
      String network,
      String status) {
    super(overview, aliases, seriesName, firstAired, banner, id, network, status);
  }


  /** TypeAdapter for {@link Series} objects. */
  public static final class SeriesTypeAdapter extends TypeAdapter<Series> {
    private final TypeAdapter<String> overviewAdapter;
    private final TypeAdapter<List<Object>> aliasesAdapter;
    private final TypeAdapter<String> seriesNameAdapter;
    private final TypeAdapter<String> firstAiredAdapter;
    private final TypeAdapter<String> bannerAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> networkAdapter;
    private final TypeAdapter<String> statusAdapter;

    public SeriesTypeAdapter(Gson gson) {
      this.overviewAdapter = gson.getAdapter(String.class);
      // The unchecked cast is needed because getParameterized returns a wildcard-typed token.
      // Elements go through Gson's Object adapter, so aliases hold plain JSON values such as
      // strings, numbers as Double, lists or maps.
      this.aliasesAdapter = (TypeAdapter<List<Object>>) gson.getAdapter(TypeToken.getParameterized(List.class, Object.class));
      this.seriesNameAdapter = gson.getAdapter(String.class);
      this.firstAiredAdapter = gson.getAdapter(String.class);
      this.bannerAdapter = gson.getAdapter(String.class);
      // id is read through the Integer adapter and unboxed, so the JSON value must be a whole
      // number within int range.
      this.idAdapter = gson.getAdapter(Integer.class);
      this.networkAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override public void write(JsonWriter out, Series object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("overview");
      overviewAdapter.write(out, object.getOverview());
      out.name("aliases");
      aliasesAdapter.write(out, object.getAliases());
      out.name("seriesName");
      seriesNameAdapter.write(out, object.getSeriesName());
      out.name("firstAired");
      firstAiredAdapter.write(out, object.getFirstAired());
      out.name("banner");
      bannerAdapter.write(out, object.getBanner());
      out.name("id");
      // getId returns an int, which is boxed to Integer for the delegate adapter.
      idAdapter.write(out, object.getId());
      out.name("network");
      networkAdapter.write(out, object.getNetwork());
      out.name("status");
      statusAdapter.write(out, object.getStatus());
      out.endObject();
    }

    @Override public Series read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String nextName;
      // When absent or JSON null, string and list members stay null and id stays 0, so a result
      // with no id reads as id 0.
      String overview = null;
      List<Object> aliases = null;
      String seriesName = null;
      String firstAired = null;
      String banner = null;
      int id = 0;
      String network = null;
      String status = null;
      while (in.hasNext()) {
        nextName = in.nextName();
        JsonToken tok = in.peek();
        // Null members are consumed here, so idAdapter never returns null and unboxing into id
        // cannot throw.
        if (tok == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // A key seen twice keeps its last value; the whole value of any key not listed here is
        // skipped.
        switch (nextName) {
          case "overview":
            overview = overviewAdapter.read(in);
            break;
          case "aliases":
            aliases = aliasesAdapter.read(in);
            break;
          case "seriesName":
            seriesName = seriesNameAdapter.read(in);
            break;
          case "firstAired":
            firstAired = firstAiredAdapter.read(in);
            break;
          case "banner":
            banner = bannerAdapter.read(in);
            break;
          case "id":
            id = idAdapter.read(in);
            break;
          case "network":
            network = networkAdapter.read(in);
            break;
          case "status":
            status = statusAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new SeriesImpl(overview, aliases, seriesName, firstAired, banner, id, network, status);
    }
  }

}
