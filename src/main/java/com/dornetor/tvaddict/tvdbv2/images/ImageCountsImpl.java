/*
 * Turns a JSON object of image counts into an immutable ImageCounts and writes one back out. The
 * adapter walks the object's members once and keeps a local int for each known key. Only after the
 * closing brace does it build the value through this class's constructor, which passes the five
 * counts to the value superclass that stores them. Writing emits the same five keys in a fixed
 * order.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Concrete implementation of the {@link ImageCounts} class. */
@SuppressWarnings("all")
final class ImageCountsImpl extends ImageCountsValue {
  /**
   * Arguments must follow the superclass order of series, fanart, season, poster, seasonwide;
   * swapping two ints still compiles but mixes up the counts.
   */
  ImageCountsImpl(
      int seriesCount, int fanartCount, int seasonCount, int posterCount, int seasonWideCount) {
    super(seriesCount, fanartCount, seasonCount, posterCount, seasonWideCount);
  }


  /** TypeAdapter for {@link ImageCounts} objects. */
  public static final class ImageCountsTypeAdapter extends TypeAdapter<ImageCounts> {
    private final TypeAdapter<Integer> seriesAdapter;
    private final TypeAdapter<Integer> fanartAdapter;
    private final TypeAdapter<Integer> seasonAdapter;
    private final TypeAdapter<Integer> posterAdapter;
    private final TypeAdapter<Integer> seasonWideAdapter;

    /**
     * Each of the five fields holds the adapter Gson returns for Integer.class, fetched once here
     * so that read and write do no lookups.
     */
    public ImageCountsTypeAdapter(Gson gson) {
      this.seriesAdapter = gson.getAdapter(Integer.class);
      this.fanartAdapter = gson.getAdapter(Integer.class);
      this.seasonAdapter = gson.getAdapter(Integer.class);
      this.posterAdapter = gson.getAdapter(Integer.class);
      this.seasonWideAdapter = gson.getAdapter(Integer.class);
    }

    @Override public void write(JsonWriter out, ImageCounts object) throws IOException {
      // A null value is written as a JSON null, not as an empty object.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("series");
      seriesAdapter.write(out, object.getSeriesCount());
      out.name("fanart");
      fanartAdapter.write(out, object.getFanartCount());
      out.name("season");
      seasonAdapter.write(out, object.getSeasonCount());
      out.name("poster");
      posterAdapter.write(out, object.getPosterCount());
      out.name("seasonwide");
      seasonWideAdapter.write(out, object.getSeasonWideCount());
      out.endObject();
    }

    @Override public ImageCounts read(JsonReader in) throws IOException {
      // A top-level JSON null yields null instead of a value with every count at zero.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String nextName;
      // A key that is absent or null leaves its count at 0, so {poster: 3} reads as all zeros
      // except a poster count of 3.
      int seriesCount = 0;
      int fanartCount = 0;
      int seasonCount = 0;
      int posterCount = 0;
      int seasonWideCount = 0;
      while (in.hasNext()) {
        nextName = in.nextName();
        JsonToken tok = in.peek();
        // Null members are consumed and skipped here, so the Integer adapters below only see
        // non-null tokens and their results can be unboxed into ints.
        if (tok == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // A repeated key overwrites the earlier value, so the last occurrence wins; for an unknown
        // key the whole value is skipped.
        switch (nextName) {
          case "series":
            seriesCount = seriesAdapter.read(in);
            break;
          case "fanart":
            fanartCount = fanartAdapter.read(in);
            break;
          case "season":
            seasonCount = seasonAdapter.read(in);
            break;
          case "poster":
            posterCount = posterAdapter.read(in);
            break;
          case "seasonwide":
            seasonWideCount = seasonWideAdapter.read(in);
            break;
          default:
            in.skipValue();
            break;
        }
      }
      in.endObject();
      return new ImageCountsImpl(seriesCount, fanartCount, seasonCount, posterCount, seasonWideCount);
    }
  }

}
