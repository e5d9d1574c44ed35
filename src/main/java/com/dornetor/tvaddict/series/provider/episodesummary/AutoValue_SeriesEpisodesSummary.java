package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;
import java.util.List;

final class AutoValue_SeriesEpisodesSummary extends SeriesEpisodesSummaryValue {

  AutoValue_SeriesEpisodesSummary(
      String dvdEpisodes,
      List<String> dvdSeasons,
      List<String> airedSeasons,
      String airedEpisodes) {
    super(dvdEpisodes, dvdSeasons, airedSeasons, airedEpisodes);
  }

  /**
   * Key strings here must stay identical to the names on SeriesEpisodesSummary's getters, or
   * reading and writing stop matching.
   */
  public static final class GsonTypeAdapter extends s<SeriesEpisodesSummary> {
    private final s<String> dvdEpisodesAdapter;
    private final s<List<String>> dvdSeasonsAdapter;
    private final s<List<String>> airedSeasonsAdapter;
    private final s<String> airedEpisodesAdapter;
    

    public GsonTypeAdapter(f_2 context) {
      this.dvdEpisodesAdapter = context.a(String.class);
      // Both season lists use a list-of-String type so each element is handled as a String.
      this.dvdSeasonsAdapter = context.a(com.google.gson.w.a_2
          .a(List.class, String.class));
      this.airedSeasonsAdapter = context.a(com.google.gson.w.a_2
          .a(List.class, String.class));
      this.airedEpisodesAdapter = context.a(String.class);
    }

    @Override
    public void a(c_2 writer, SeriesEpisodesSummary object) throws IOException {
      // A null summary takes this branch and no field keys are written.
      if (object == null) {
        writer.y();
        return;
      }
      writer.c();
      writer.e("dvdEpisodes");
      dvdEpisodesAdapter.a(writer, object.getDvdEpisodes());
      writer.e("dvdSeasons");
      dvdSeasonsAdapter.a(writer, object.getDvdSeasons());
      writer.e("airedSeasons");
      airedSeasonsAdapter.a(writer, object.getAiredSeasons());
      writer.e("airedEpisodes");
      airedEpisodesAdapter.a(writer, object.getAiredEpisodes());
      writer.e();
    }

    @Override
    public SeriesEpisodesSummary a(a_2 reader) throws IOException {
      // A NULL token in place of the object reads as a null summary.
      if (reader.G() == b_2.NULL) {
        reader.E();
        return null;
      }
      reader.c();
      String dvdEpisodes = null;
      List<String> dvdSeasons = null;
      List<String> airedSeasons = null;
      String airedEpisodes = null;
      // Fields start as null, so any key that is absent, NULL-valued or unmatched leaves its field
      // null.
      while (reader.w()) {
        String _name = reader.D();
        // A NULL value is consumed and skipped, never passed to the field adapters.
        if (reader.G() == b_2.NULL) {
          reader.E();
          continue;
        }
        switch (_name) {
          case "dvdEpisodes": {
            dvdEpisodes = dvdEpisodesAdapter.a(reader);
            break;
          }
          case "dvdSeasons": {
            dvdSeasons = dvdSeasonsAdapter.a(reader);
            break;
          }
          case "airedSeasons": {
            airedSeasons = airedSeasonsAdapter.a(reader);
            break;
          }
          case "airedEpisodes": {
            airedEpisodes = airedEpisodesAdapter.a(reader);
            break;
          }
          default: {
            // Keys other than the four fields land here and are never assigned.
            reader.H();
          }
        }
      }
      reader.o();
      return new AutoValue_SeriesEpisodesSummary(dvdEpisodes, dvdSeasons, airedSeasons, airedEpisodes);
    }
  }

}
