package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

/**
 * This is the concrete Ids that the adapter below returns when reading.
 */
final class IdsImpl extends AutoValue_Ids {

    IdsImpl(Integer tmdb, String imdb, int tvdb, Object tvrage, int trakt, String slug) {
        super(tmdb, imdb, tvdb, tvrage, trakt, slug);
    }

    /**
     * Each field's adapter is fetched once in the constructor. The int fields use the Integer
     * adapter, so their values are boxed when written.
     */
    public static final class IdsTypeAdapter extends s<Ids> {
        private final s<Integer> tmdbAdapter;
        private final s<String> imdbAdapter;
        private final s<Integer> tvdbAdapter;
        private final s<Object> tvrageAdapter;
        private final s<Integer> traktAdapter;
        private final s<String> slugAdapter;

        public IdsTypeAdapter(f_2 gson) {
            this.tmdbAdapter = gson.a(Integer.class);
            this.imdbAdapter = gson.a(String.class);
            this.tvdbAdapter = gson.a(Integer.class);
            this.tvrageAdapter = gson.a(Object.class);
            this.traktAdapter = gson.a(Integer.class);
            this.slugAdapter = gson.a(String.class);
        }

        @Override public void a(c_2 out,
                Ids value) throws IOException {
            // A null Ids stops after out.y(), so no keys are written for it.
            if (value == null) {
                out.y();
                return;
            }
            // Keys are always written in this fixed order, but the reader below accepts them in
            // any order.
            out.c();
            out.e("tmdb");
            tmdbAdapter.a(out, value.getTmdb());
            out.e("imdb");
            imdbAdapter.a(out, value.getImdb());
            out.e("tvdb");
            tvdbAdapter.a(out, value.getTvdb());
            out.e("tvrage");
            tvrageAdapter.a(out, value.getTvrage());
            out.e("trakt");
            traktAdapter.a(out, value.getTrakt());
            out.e("slug");
            slugAdapter.a(out, value.getSlug());
            out.e();
        }

        @Override public Ids a(a_2 in) throws IOException {
            // A NULL token where the object should start yields a null Ids.
            if (in.G() == b_2.NULL) {
                in.E();
                return null;
            }
            in.c();
            // Keys that are absent or NULL keep these defaults: null for references and 0 for tvdb
            // and trakt.
            Integer tmdb = null;
            String imdb = null;
            int tvdb = 0;
            Object tvrage = null;
            int trakt = 0;
            String slug = null;
            while (in.w()) {
                String _name = in.D();
                // Skipping NULL values here also keeps the int fields from being unboxed from
                // null.
                if (in.G() == b_2.NULL) {
                    in.E();
                    continue;
                }
                // A repeated key overwrites the earlier value. Names other than these six go to
                // in.H() and are otherwise ignored.
                switch (_name) {
                    case "tmdb": {
                        tmdb = tmdbAdapter.a(in);
                        continue;
                    }
                    case "imdb": {
                        imdb = imdbAdapter.a(in);
                        continue;
                    }
                    case "tvdb": {
                        tvdb = tvdbAdapter.a(in);
                        continue;
                    }
                    case "tvrage": {
                        tvrage = tvrageAdapter.a(in);
                        continue;
                    }
                    case "trakt": {
                        trakt = traktAdapter.a(in);
                        continue;
                    }
                    case "slug": {
                        slug = slugAdapter.a(in);
                        continue;
                    }
                    default: {
                        in.H();
                        continue;
                    }
                }
            }
            in.o();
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
