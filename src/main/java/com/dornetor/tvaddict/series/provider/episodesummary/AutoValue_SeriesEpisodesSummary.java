/*
 * Concrete value type for SeriesEpisodesSummary plus the Gson TypeAdapter that converts it to and
 * from JSON. The adapter looks up its per-field adapters from the given Gson once, at
 * construction. It writes the four fields under fixed names and reads them back in any order into
 * local variables, then constructs a new instance. Absent, null or unknown members never stop
 * parsing; absent or null ones simply stay null.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_SeriesEpisodesSummary extends SeriesEpisodesSummaryValue {

  /**
   * Only forwards to SeriesEpisodesSummaryValue, which stores the values without null checks.
   */
  AutoValue_SeriesEpisodesSummary(
      String dvdEpisodes,
      List<String> dvdSeasons,
      List<String> airedSeasons,
      String airedEpisodes) {
    super(dvdEpisodes, dvdSeasons, airedSeasons, airedEpisodes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SeriesEpisodesSummary> {
    private final TypeAdapter<String> dvdEpisodesAdapter;
    private final TypeAdapter<List<String>> dvdSeasonsAdapter;
    private final TypeAdapter<List<String>> airedSeasonsAdapter;
    private final TypeAdapter<String> airedEpisodesAdapter;
    

    public GsonTypeAdapter(Gson context) {
      this.dvdEpisodesAdapter = context.getAdapter(String.class);
      // TypeToken.getParameterized returns a wildcard token, hence the unchecked cast; the lookup
      // yields Gson's adapter for List<String>.
      this.dvdSeasonsAdapter = (TypeAdapter<List<String>>) context.getAdapter(com.google.gson.reflect.TypeToken
          .getParameterized(List.class, String.class));
      this.airedSeasonsAdapter = (TypeAdapter<List<String>>) context.getAdapter(com.google.gson.reflect.TypeToken
          .getParameterized(List.class, String.class));
      this.airedEpisodesAdapter = context.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, SeriesEpisodesSummary object) throws IOException {
      // A null summary is written as a JSON null rather than an empty object.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("dvdEpisodes");
      dvdEpisodesAdapter.write(writer, object.getDvdEpisodes());
      writer.name("dvdSeasons");
      dvdSeasonsAdapter.write(writer, object.getDvdSeasons());
      writer.name("airedSeasons");
      airedSeasonsAdapter.write(writer, object.getAiredSeasons());
      writer.name("airedEpisodes");
      airedEpisodesAdapter.write(writer, object.getAiredEpisodes());
      writer.endObject();
    }

    @Override
    public SeriesEpisodesSummary read(JsonReader reader) throws IOException {
      // Mirrors write: a JSON null yields a null summary instead of an instance.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String dvdEpisodes = null;
      List<String> dvdSeasons = null;
      List<String> airedSeasons = null;
      String airedEpisodes = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed here so the adapters below never see it; the matching local
        // variable stays null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "dvdEpisodes": {
            dvdEpisodes = dvdEpisodesAdapter.read(reader);
            break;
          }
          case "dvdSeasons": {
            dvdSeasons = dvdSeasonsAdapter.read(reader);
            break;
          }
          case "airedSeasons": {
            airedSeasons = airedSeasonsAdapter.read(reader);
            break;
          }
          case "airedEpisodes": {
            airedEpisodes = airedEpisodesAdapter.read(reader);
            break;
          }
          // Unrecognised names are skipped, e.g. {"airedEpisodes":"12","extra":[1]} yields
          // airedEpisodes "12" with the other three fields null.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_SeriesEpisodesSummary(dvdEpisodes, dvdSeasons, airedSeasons, airedEpisodes);
    }
  }

}
