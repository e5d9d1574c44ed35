/*
 * Converts SeriesData to and from a JSON object with Gson's streaming API. SeriesDataTypeAdapter
 * fetches one delegate adapter per field from the Gson it is built with. write emits every field
 * in a fixed order. read walks the object's keys in any order, keeps the last value for each known
 * key, skips unknown ones and passes the collected values to SeriesDataImpl. The abstract class
 * only forwards its constructor arguments to SeriesDataBase, which enforces the null rules.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class SeriesDataGsonBase extends SeriesDataBase {
    SeriesDataGsonBase(int id, int siteRatingCount, long lastUpdated, float siteRating, String seriesName, String banner,
                       String status, String firstAired, String network, String networkId, String runtime,
                       String overview, String airsDayOfWeek, String airsTime, String rating, String imdbId,
                       String zap2itId, String added, List<String> seriesAliases, List<String> genres) {
        super(id, siteRatingCount, lastUpdated, siteRating, seriesName, banner, status, firstAired, network, networkId,
                runtime, overview, airsDayOfWeek, airsTime, rating, imdbId, zap2itId, added, seriesAliases, genres);
    }

    /**
     * Holds no per-call state; every value being read or written lives in locals of read and
     * write.
     */
    public static final class SeriesDataTypeAdapter extends TypeAdapter<SeriesData> {
        /**
         * Each field gets its own delegate even where types repeat. Each delegate is whatever
         * adapter the Gson instance resolves for that type, which is the built-in one unless
         * another is registered.
         */
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Integer> siteRatingCountAdapter;
        private final TypeAdapter<Long> lastUpdatedAdapter;
        private final TypeAdapter<Float> siteRatingAdapter;
        private final TypeAdapter<String> seriesNameAdapter;
        private final TypeAdapter<String> bannerAdapter;
        private final TypeAdapter<String> statusAdapter;
        private final TypeAdapter<String> firstAiredAdapter;
        private final TypeAdapter<String> networkAdapter;
        private final TypeAdapter<String> networkIdAdapter;
        private final TypeAdapter<String> runtimeAdapter;
        private final TypeAdapter<String> overviewAdapter;
        private final TypeAdapter<String> airsDayOfWeekAdapter;
        private final TypeAdapter<String> airsTimeAdapter;
        private final TypeAdapter<String> ratingAdapter;
        private final TypeAdapter<String> imdbIdAdapter;
        private final TypeAdapter<String> zap2itIdAdapter;
        private final TypeAdapter<String> addedAdapter;
        private final TypeAdapter<List<String>> aliasesAdapter;
        private final TypeAdapter<List<String>> genresAdapter;

        /**
         * Looks every delegate up once here, so read and write do no lookups.
         */
        public SeriesDataTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Integer.class);
            siteRatingCountAdapter = gson.getAdapter(Integer.class);
            lastUpdatedAdapter = gson.getAdapter(Long.class);
            siteRatingAdapter = gson.getAdapter(Float.class);
            seriesNameAdapter = gson.getAdapter(String.class);
            bannerAdapter = gson.getAdapter(String.class);
            statusAdapter = gson.getAdapter(String.class);
            firstAiredAdapter = gson.getAdapter(String.class);
            networkAdapter = gson.getAdapter(String.class);
            networkIdAdapter = gson.getAdapter(String.class);
            runtimeAdapter = gson.getAdapter(String.class);
            overviewAdapter = gson.getAdapter(String.class);
            airsDayOfWeekAdapter = gson.getAdapter(String.class);
            airsTimeAdapter = gson.getAdapter(String.class);
            ratingAdapter = gson.getAdapter(String.class);
            imdbIdAdapter = gson.getAdapter(String.class);
            zap2itIdAdapter = gson.getAdapter(String.class);
            addedAdapter = gson.getAdapter(String.class);
            // getParameterized returns a wildcard TypeToken, and the raw cast lets it be assigned
            // to TypeAdapter<List<String>> through an unchecked conversion. The token describes
            // List<String>, so Gson reads a JSON array of strings.
            aliasesAdapter = gson.getAdapter(((com.google.gson.reflect.TypeToken) com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class)));
            genresAdapter = gson.getAdapter(((com.google.gson.reflect.TypeToken) com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class)));
        }

        @Override
        public void write(JsonWriter out, SeriesData value) throws IOException {
            // A null SeriesData becomes a JSON null rather than an empty object, mirroring the
            // null check in read.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Fields always appear in this order in the output, whatever order they were read in.
            out.beginObject();
            out.name("id");
            // The int is boxed to Integer for the delegate; none of the primitives written here
            // can be null.
            idAdapter.write(out, value.getId());
            out.name("siteRatingCount");
            siteRatingCountAdapter.write(out, value.getSiteRatingCount());
            out.name("lastUpdated");
            lastUpdatedAdapter.write(out, value.getLastUpdated());
            out.name("siteRating");
            siteRatingAdapter.write(out, value.getSiteRating());
            out.name("seriesName");
            seriesNameAdapter.write(out, value.getSeriesName());
            out.name("banner");
            bannerAdapter.write(out, value.getBanner());
            out.name("status");
            statusAdapter.write(out, value.getStatus());
            out.name("firstAired");
            firstAiredAdapter.write(out, value.getFirstAired());
            out.name("network");
            networkAdapter.write(out, value.getNetwork());
            out.name("networkId");
            networkIdAdapter.write(out, value.getNetworkId());
            out.name("runtime");
            runtimeAdapter.write(out, value.getRuntime());
            // overview may be null, and the String delegate writes it as a JSON null value.
            out.name("overview");
            overviewAdapter.write(out, value.getOverview());
            out.name("airsDayOfWeek");
            airsDayOfWeekAdapter.write(out, value.getAirsDayOfWeek());
            out.name("airsTime");
            airsTimeAdapter.write(out, value.getAirsTime());
            out.name("rating");
            ratingAdapter.write(out, value.getRating());
            out.name("imdbId");
            imdbIdAdapter.write(out, value.getImdbId());
            out.name("zap2itId");
            zap2itIdAdapter.write(out, value.getZap2itId());
            out.name("added");
            addedAdapter.write(out, value.getAdded());
            out.name("aliases");
            aliasesAdapter.write(out, value.getAliases());
            // Written under the singular key "genre", the same key read looks for.
            out.name("genre");
            genresAdapter.write(out, value.getGenres());
            // Every key above has been written by this point, even those whose value is null.
            out.endObject();
        }

        @Override
        public SeriesData read(JsonReader in) throws IOException {
            // Consumes a top-level JSON null and returns null instead of an object.
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Throws IllegalStateException if the next value is not a JSON object, for example an
            // array.
            in.beginObject();
            // Default values
            int id = 0;
            int siteRatingCount = 0;
            long lastUpdated = 0;
            float siteRating = 0;
            // Object fields start as null, so a key that is absent or null in the JSON reaches the
            // constructor as null. For any field except overview, SeriesDataBase then throws
            // NullPointerException.
            String seriesName = null;
            String banner = null;
            String status = null;
            String firstAired = null;
            String network = null;
            String networkId = null;
            String runtime = null;
            String overview = null;
            String airsDayOfWeek = null;
            String airsTime = null;
            String rating = null;
            String imdbId = null;
            String zap2itId = null;
            String added = null;
            List<String> aliases = null;
            List<String> genres = null;

            // Keys may come in any order, and a repeated key overwrites the earlier value: "id":5
            // followed by "id":7 yields 7.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and the default kept. This also keeps a null Integer,
                // Long or Float away from the unboxing assignments below, where it would throw
                // NullPointerException.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = idAdapter.read(in);
                        break;
                    case "siteRatingCount":
                        siteRatingCount = siteRatingCountAdapter.read(in);
                        break;
                    case "lastUpdated":
                        lastUpdated =  lastUpdatedAdapter.read(in);
                        break;
                    case "siteRating":
                        siteRating =  siteRatingAdapter.read(in);
                        break;
                    case "seriesName":
                        seriesName = seriesNameAdapter.read(in);
                        break;
                    case "banner":
                        banner = bannerAdapter.read(in);
                        break;
                    case "status":
                        status = statusAdapter.read(in);
                        break;
                    case "firstAired":
                        firstAired = firstAiredAdapter.read(in);
                        break;
                    case "network":
                        network = networkAdapter.read(in);
                        break;
                    case "networkId":
                        networkId = networkIdAdapter.read(in);
                        break;
                    case "runtime":
                        runtime = runtimeAdapter.read(in);
                        break;
                    case "overview":
                        // overview stays null only when it is absent or JSON null; an empty string
                        // is kept as an empty string.
                        overview = this.overviewAdapter.read(in);
                        break;
                    case "airsDayOfWeek":
                        airsDayOfWeek = airsDayOfWeekAdapter.read(in);
                        break;
                    case "airsTime":
                        airsTime = airsTimeAdapter.read(in);
                        break;
                    case "rating":
                        rating = ratingAdapter.read(in);
                        break;
                    case "imdbId":
                        imdbId = imdbIdAdapter.read(in);
                        break;
                    case "zap2itId":
                        zap2itId = zap2itIdAdapter.read(in);
                        break;
                    case "added":
                        added = addedAdapter.read(in);
                        break;
                    case "aliases":
                        // An empty JSON array gives an empty list, which SeriesDataBase accepts.
                        aliases = aliasesAdapter.read(in);
                        break;
                    case "genre":
                        genres = genresAdapter.read(in);
                        break;
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // fields in the response do not stop parsing.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // The arguments are positional, so swapping two String arguments would still compile
            // but put the values in the wrong fields.
            return new SeriesDataImpl(id, siteRatingCount, lastUpdated, siteRating, seriesName, banner, status,
                    firstAired, network, networkId, runtime, overview, airsDayOfWeek, airsTime, rating, imdbId,
                    zap2itId, added, aliases, genres);
        }
    }
}
