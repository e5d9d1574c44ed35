/*
 * Concrete Ids built by its nested Gson adapter. The adapter writes the six fields as JSON keys in
 * a fixed order. When reading, it fills local defaults, overwrites them from matching keys, and
 * skips any other key. It then constructs an IdsImpl from whatever was found.
 */
package com.dornetor.tvaddict.i.trakt;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class IdsImpl extends AutoValue_Ids {

    IdsImpl(Integer tmdb, String imdb, int tvdb, Object tvrage, int trakt, String slug) {
        super(tmdb, imdb, tvdb, tvrage, trakt, slug);
    }

    public static final class IdsTypeAdapter extends TypeAdapter<Ids> {
        private final TypeAdapter<Integer> tmdbAdapter;
        private final TypeAdapter<String> imdbAdapter;
        private final TypeAdapter<Integer> tvdbAdapter;
        private final TypeAdapter<Object> tvrageAdapter;
        private final TypeAdapter<Integer> traktAdapter;
        private final TypeAdapter<String> slugAdapter;

        /**
         * Each field adapter is fetched once from Gson here and reused for every read and write.
         */
        public IdsTypeAdapter(Gson gson) {
            this.tmdbAdapter = gson.getAdapter(Integer.class);
            this.imdbAdapter = gson.getAdapter(String.class);
            // tvdb and trakt use the Integer adapter, so writing boxes the int getter and reading
            // unboxes the result into an int.
            this.tvdbAdapter = gson.getAdapter(Integer.class);
            this.tvrageAdapter = gson.getAdapter(Object.class);
            this.traktAdapter = gson.getAdapter(Integer.class);
            this.slugAdapter = gson.getAdapter(String.class);
        }

        @Override public void write(JsonWriter out,
                Ids value) throws IOException {
            // A null Ids is written as JSON null rather than as an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys go out in the order tmdb, imdb, tvdb, tvrage, trakt, slug. Null values are
            // handed to the field adapters as they are.
            out.beginObject();
            out.name("tmdb");
            tmdbAdapter.write(out, value.getTmdb());
            out.name("imdb");
            imdbAdapter.write(out, value.getImdb());
            out.name("tvdb");
            tvdbAdapter.write(out, value.getTvdb());
            out.name("tvrage");
            tvrageAdapter.write(out, value.getTvrage());
            out.name("trakt");
            traktAdapter.write(out, value.getTrakt());
            out.name("slug");
            slugAdapter.write(out, value.getSlug());
            out.endObject();
        }

        @Override public Ids read(JsonReader in) throws IOException {
            // A JSON null in place of the whole object reads back as a null Ids.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Integer tmdb = null;
            String imdb = null;
            // These defaults survive for any key that is absent or null: null for the object
            // fields, and 0 for tvdb and trakt.
            int tvdb = 0;
            Object tvrage = null;
            int trakt = 0;
            String slug = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value for any key is consumed and ignored. For example,
                // {"tvdb":null,"trakt":7} leaves tvdb at 0 and sets trakt to 7.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch (_name) {
                    case "tmdb": {
                        tmdb = tmdbAdapter.read(in);
                        continue;
                    }
                    case "imdb": {
                        imdb = imdbAdapter.read(in);
                        continue;
                    }
                    case "tvdb": {
                        tvdb = tvdbAdapter.read(in);
                        continue;
                    }
                    case "tvrage": {
                        tvrage = tvrageAdapter.read(in);
                        continue;
                    }
                    case "trakt": {
                        trakt = traktAdapter.read(in);
                        continue;
                    }
                    case "slug": {
                        slug = slugAdapter.read(in);
                        continue;
                    }
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects and arrays, so extra server fields do not break parsing.
                    default: {
                        in.skipValue();
                        continue;
                    }
                }
            }
            in.endObject();
            // Missing keys keep their defaults. For example, {"slug":"x"} yields tmdb null, imdb
            // null, tvdb 0, tvrage null, trakt 0 and slug "x".
            return new IdsImpl(
                    tmdb,
                    imdb,
                    tvdb,
                    tvrage,
                    trakt,
                    slug);
        }
    }
}
