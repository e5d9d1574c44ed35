package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

final class AutoValue_SeriesEpisodesSummaryResponse extends SeriesEpisodesSummaryResponseValue {

  AutoValue_SeriesEpisodesSummaryResponse(
      SeriesEpisodesSummary data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends s<SeriesEpisodesSummaryResponse> {
    private final s<SeriesEpisodesSummary> summaryAdapter;
    

    public GsonTypeAdapter(f_2 context) {
      // The summary is handled by whatever adapter the context returns for SeriesEpisodesSummary.
      this.summaryAdapter = context.a(SeriesEpisodesSummary.class);
    }

    @Override
    public void a(c_2 writer, SeriesEpisodesSummaryResponse object) throws IOException {
      if (object == null) {
        writer.y();
        return;
      }
      writer.c();
      writer.e("data");
      summaryAdapter.a(writer, object.getData());
      writer.e();
    }

    @Override
    public SeriesEpisodesSummaryResponse a(a_2 reader) throws IOException {
      if (reader.G() == b_2.NULL) {
        reader.E();
        return null;
      }
      reader.c();
      // Stays null if "data" is missing or NULL. The constructor then throws NullPointerException,
      // so such a read fails rather than returning an empty response.
      SeriesEpisodesSummary data = null;
      while (reader.w()) {
        String _name = reader.D();
        if (reader.G() == b_2.NULL) {
          reader.E();
          continue;
        }
        switch (_name) {
          case "data": {
            data = summaryAdapter.a(reader);
            break;
          }
          default: {
            reader.H();
          }
        }
      }
      reader.o();
      return new AutoValue_SeriesEpisodesSummaryResponse(data);
    }
  }

}
