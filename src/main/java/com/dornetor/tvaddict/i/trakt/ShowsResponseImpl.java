package com.dornetor.tvaddict.i.trakt;

import com.google.gson.f_2;
import com.google.gson.s;
import com.google.gson.stream.a_2;
import com.google.gson.stream.b_2;
import com.google.gson.stream.c_2;

import java.io.IOException;

final class ShowsResponseImpl extends AutoValue_ShowsResponse {

    ShowsResponseImpl(int listCount, Show show) {
        super(listCount, show);
    }

    /**
     * This writes list_count then show, but reading accepts either order.
     */
    public static final class ShowsResponseTypeAdapter extends s<ShowsResponse> {
        private final s<Integer> listCountAdapter;
        private final s<Show> showAdapter;

        public ShowsResponseTypeAdapter(f_2 gson) {
            this.listCountAdapter = gson.a(Integer.class);
            this.showAdapter = gson.a(Show.class);
        }

        @Override public void a(c_2 out, ShowsResponse value)
                throws IOException {
            // A null response stops after out.y(), with no keys written.
            if (value == null) {
                out.y();
                return;
            }
            out.c();
            out.e("list_count");
            listCountAdapter.a(out, value.getListCount());
            out.e("show");
            showAdapter.a(out, value.getShow());
            out.e();
        }

        @Override public ShowsResponse a(a_2 in) throws IOException {
            // A NULL token at the start yields a null response.
            if (in.G() == b_2.NULL) {
                in.E();
                return null;
            }
            in.c();
            // Absent or NULL keys leave listCount at 0 and show null.
            int listCount = 0;
            Show show = null;
            while (in.w()) {
                String _name = in.D();
                // Skipping NULL values keeps listCount from being unboxed from null.
                if (in.G() == b_2.NULL) {
                    in.E();
                    continue;
                }
                // Duplicate keys keep the last value, and unknown names go to in.H().
                switch (_name) {
                    case "list_count": {
                        listCount = listCountAdapter.a(in);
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
            return new ShowsResponseImpl(
                    listCount,
                    show);
        }
    }
}
