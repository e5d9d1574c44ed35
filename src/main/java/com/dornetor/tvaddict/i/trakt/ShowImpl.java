/*
 * Concrete Show built by its nested Gson adapter. The adapter writes year, ids and title as JSON
 * keys. When reading, it delegates the nested ids object to whatever adapter this Gson supplies
 * for Ids. Unknown and null-valued keys are skipped, and absent fields keep their defaults.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ShowImpl extends AutoValue_Show {

    ShowImpl(int year, Ids ids, String title) {
        super(year, ids, title);
    }

    public static final class ShowTypeAdapter extends TypeAdapter<Show> {
        private final TypeAdapter<Integer> yearAdapter;
        private final TypeAdapter<Ids> idsAdapter;
        private final TypeAdapter<String> titleAdapter;

        /**
         * The ids adapter comes from Gson's lookup for Ids.class, so nested ids follow that
         * adapter's rules.
         */
        public ShowTypeAdapter(Gson gson) {
            this.yearAdapter = gson.getAdapter(Integer.class);
            this.idsAdapter = gson.getAdapter(Ids.class);
            this.titleAdapter = gson.getAdapter(String.class);
        }

        @Override public void write(JsonWriter out, Show value)
                throws IOException {
            // A null Show is written as JSON null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("year");
            // The int year is boxed for the Integer adapter.
            yearAdapter.write(out, value.getYear());
            out.name("ids");
            idsAdapter.write(out, value.getIds());
            out.name("title");
            titleAdapter.write(out, value.getTitle());
            out.endObject();
        }

        @Override public Show read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads back as a null Show.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // An absent or null year stays 0, and absent ids or title stay null.
            int year = 0;
            Ids ids = null;
            String title = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed, so the matching field keeps its default; "ids":null
                // therefore leaves ids as null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "year": {
                        year = yearAdapter.read(in);
                        continue;
                    }
                    case "ids": {
                        ids = idsAdapter.read(in);
                        continue;
                    }
                    case "title": {
                        title = titleAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are skipped with their whole value. A repeated known key keeps
                    // the last value read.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // For example, {"title":"T","year":2010} gives year 2010, ids null and title "T".
            return new ShowImpl(
                    year,
                    ids,
                    title);
        }
    }
}
