/*
 * Concrete TrendingShowsResponse built by its nested Gson adapter. The adapter maps "watchers" and
 * a nested "show" object, delegating the show to Gson's adapter for Show. While reading, it skips
 * null-valued and unknown keys and keeps defaults for absent ones. A repeated key keeps its last
 * value.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TrendingShowsResponseImpl extends AutoValue_TrendingShowsResponse {

    TrendingShowsResponseImpl(
            int watchers,
            Show show) {
        super(
                watchers,
                show);
    }

    public static final class TrendingShowsResponseTypeAdapter extends TypeAdapter<TrendingShowsResponse> {
        private final TypeAdapter<Integer> watchersAdapter;
        private final TypeAdapter<Show> showAdapter;

        public TrendingShowsResponseTypeAdapter(Gson gson) {
            // Both field adapters are fetched once at construction and reused for every call.
            this.watchersAdapter = gson.getAdapter(Integer.class);
            this.showAdapter = gson.getAdapter(Show.class);
        }

        @Override public void write(JsonWriter out, TrendingShowsResponse value)
                throws IOException {
            // A null response is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("watchers");
            // The int watcher count is boxed for the Integer adapter.
            watchersAdapter.write(out, value.getWatchers());
            out.name("show");
            showAdapter.write(out, value.getShow());
            out.endObject();
        }

        @Override public TrendingShowsResponse read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads back as a null response.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // An absent or null "watchers" stays 0, and an absent or null show stays null.
            int watchers = 0;
            Show show = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed here, so the Integer adapter never returns null for the
                // unboxing below.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "watchers": {
                        watchers = watchersAdapter.read(in);
                        continue;
                    }
                    case "show": {
                        show = showAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are skipped with their whole value, including nested
                    // structures.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // For example, {"watchers":12,"show":{"title":"T"}} gives watchers 12 and a show whose
            // title is "T".
            return new TrendingShowsResponseImpl(
                    watchers,
                    show);
        }
    }
}
