package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

final class ShowImpl extends AutoValue_Show {

    ShowImpl(int year, Ids ids, String title) {
        super(year, ids, title);
    }

    /**
     * Keys are written in the order year, ids, title, but reading accepts any order.
     */
    public static final class ShowTypeAdapter extends s<Show> {
        private final s<Integer> yearAdapter;
        private final s<Ids> idsAdapter;
        private final s<String> titleAdapter;

        public ShowTypeAdapter(f_2 gson) {
            this.yearAdapter = gson.a(Integer.class);
            this.idsAdapter = gson.a(Ids.class);
            this.titleAdapter = gson.a(String.class);
        }

        @Override public void a(c_2 out, Show value)
                throws IOException {
            // A null Show stops after out.y(), with no keys written.
            if (value == null) {
                out.y();
                return;
            }
            out.c();
            out.e("year");
            yearAdapter.a(out, value.getYear());
            out.e("ids");
            idsAdapter.a(out, value.getIds());
            out.e("title");
            titleAdapter.a(out, value.getTitle());
            out.e();
        }

        @Override public Show a(a_2 in) throws IOException {
            // A NULL token at the start yields a null Show.
            if (in.G() == b_2.NULL) {
                in.E();
                return null;
            }
            in.c();
            // Absent or NULL keys leave year at 0 and ids and title null.
            int year = 0;
            Ids ids = null;
            String title = null;
            while (in.w()) {
                String _name = in.D();
                // Skipping NULL values here keeps year from being unboxed from null.
                if (in.G() == b_2.NULL) {
                    in.E();
                    continue;
                }
                // A later duplicate of a key overwrites the earlier one, and other names go to
                // in.H().
                switch (_name) {
                    case "year": {
                        year = yearAdapter.a(in);
                        continue;
                    }
                    case "ids": {
                        ids = idsAdapter.a(in);
                        continue;
                    }
                    case "title": {
                        title = titleAdapter.a(in);
                        continue;
                    }
                    default: {
                        in.H();
                        continue;
                    }
                }
            }
            in.o();
            return new ShowImpl(
                    year,
                    ids,
                    title);
        }
    }
}
