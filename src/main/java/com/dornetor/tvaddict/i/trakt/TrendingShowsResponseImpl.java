package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

final class TrendingShowsResponseImpl extends AutoValue_TrendingShowsResponse {

    TrendingShowsResponseImpl(
            int watchers,
            Show show) {
        super(
                watchers,
                show);
    }

    /**
     * This writes watchers then show. Reading accepts either order, so key order in the input does
     * not matter.
     */
    public static final class TrendingShowsResponseTypeAdapter extends s<TrendingShowsResponse> {
        private final s<Integer> watchersAdapter;
        private final s<Show> showAdapter;

        public TrendingShowsResponseTypeAdapter(f_2 gson) {
            this.watchersAdapter = gson.a(Integer.class);
            this.showAdapter = gson.a(Show.class);
        }

        @Override public void a(c_2 out, TrendingShowsResponse value)
                throws IOException {
            // A null response stops after out.y(), and no keys are written.
            if (value == null) {
                out.y();
                return;
            }
            out.c();
            out.e("watchers");
            watchersAdapter.a(out, value.getWatchers());
            out.e("show");
            showAdapter.a(out, value.getShow());
            out.e();
        }

        @Override public TrendingShowsResponse a(a_2 in) throws IOException {
            // A NULL token where the object should start yields a null response.
            if (in.G() == b_2.NULL) {
                in.E();
                return null;
            }
            in.c();
            // Absent or NULL keys leave watchers at 0 and show null.
            int watchers = 0;
            Show show = null;
            while (in.w()) {
                String _name = in.D();
                // Skipping NULL values keeps watchers from being unboxed from null.
                if (in.G() == b_2.NULL) {
                    in.E();
                    continue;
                }
                // Duplicate keys keep the last value, and unknown names go to in.H().
                switch (_name) {
                    case "watchers": {
                        watchers = watchersAdapter.a(in);
                        continue;
                    }
                    case "show": {
                        show = showAdapter.a(in);
                        continue;
                    }
                    default: {
                        in.H();
                        continue;
                    }
                }
            }
            in.o();
            return new TrendingShowsResponseImpl(
                    watchers,
                    show);
        }
    }
}
