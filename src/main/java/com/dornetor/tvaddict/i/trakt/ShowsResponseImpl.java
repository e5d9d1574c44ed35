/*
 * Concrete ShowsResponse built by its nested Gson adapter. The adapter maps the list count to and
 * from the JSON key "list_count". It maps the nested show through Gson's adapter for Show.
 * Null-valued and unknown keys are skipped while reading, and absent fields keep their defaults.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ShowsResponseImpl extends AutoValue_ShowsResponse {

    ShowsResponseImpl(int listCount, Show show) {
        super(listCount, show);
    }

    public static final class ShowsResponseTypeAdapter extends TypeAdapter<ShowsResponse> {
        private final TypeAdapter<Integer> listCountAdapter;
        private final TypeAdapter<Show> showAdapter;

        public ShowsResponseTypeAdapter(Gson gson) {
            this.listCountAdapter = gson.getAdapter(Integer.class);
            // The show adapter comes from Gson's lookup for Show.class, so the nested show is
            // parsed by that adapter.
            this.showAdapter = gson.getAdapter(Show.class);
        }

        @Override public void write(JsonWriter out, ShowsResponse value)
                throws IOException {
            // A null response is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The JSON key is "list_count", which differs from the Java name listCount.
            out.name("list_count");
            listCountAdapter.write(out, value.getListCount());
            out.name("show");
            showAdapter.write(out, value.getShow());
            out.endObject();
        }

        @Override public ShowsResponse read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads back as a null response.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // An absent or null "list_count" stays 0, and an absent show stays null.
            int listCount = 0;
            Show show = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed and ignored, so "show":null leaves show as null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "list_count": {
                        listCount = listCountAdapter.read(in);
                        continue;
                    }
                    case "show": {
                        show = showAdapter.read(in);
                        continue;
                    }
                    // Unknown keys, such as a "listCount" spelled in Java style, are skipped with
                    // their whole value.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // For example, {"list_count":4} gives listCount 4 and show null.
            return new ShowsResponseImpl(
                    listCount,
                    show);
        }
    }
}
