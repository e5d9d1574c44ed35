/*
 * Converts episode records between JSON objects and Episode values using Gson's streaming API. The
 * nested adapter fetches one delegate per field from the Gson instance at construction and reuses
 * them. write emits all ten keys in a fixed order. read accepts keys in any order, ignores unknown
 * ones and finishes by handing the collected values to DataItemValue. A field that is absent from
 * the input, or given as JSON null, keeps its starting value: null for the boxed fields and 0 for
 * id.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state; its constructor forwards all ten values unchanged, so the non-null checks on
 * firstAired and airedEpisodeNumber in AutoValueDataItem still apply.
 */
abstract class DataItemImpl extends AutoValueDataItem {

    DataItemImpl(
            Integer dvdSeason,
            String overview,
            Integer lastUpdated,
            Integer absoluteNumber,
            String episodeName,
            String firstAired,
            Integer airedSeason,
            Float dvdEpisodeNumber,
            int id,
            Integer airedEpisodeNumber) {
        super(
                dvdSeason,
                overview,
                lastUpdated,
                absoluteNumber,
                episodeName,
                firstAired,
                airedSeason,
                dvdEpisodeNumber,
                id,
                airedEpisodeNumber);
    }

    /**
     * Each field gets its own delegate, even where the types repeat, so every field in write and
     * read pairs with exactly one adapter.
     */
    public static final class DataItemTypeAdapter extends TypeAdapter<Episode> {
        private final TypeAdapter<Integer> dvdSeasonAdapter;
        private final TypeAdapter<String> overviewAdapter;
        private final TypeAdapter<Integer> lastUpdatedAdapter;
        private final TypeAdapter<Integer> absoluteNumberAdapter;
        private final TypeAdapter<String> episodeNameAdapter;
        private final TypeAdapter<String> firstAiredAdapter;
        private final TypeAdapter<Integer> airedSeasonAdapter;
        private final TypeAdapter<Float> dvdEpisodeNumberAdapter;
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<Integer> airedEpisodeNumberAdapter;

        public DataItemTypeAdapter(Gson gson) {
            this.dvdSeasonAdapter = gson.getAdapter(Integer.class);
            this.overviewAdapter = gson.getAdapter(String.class);
            this.lastUpdatedAdapter = gson.getAdapter(Integer.class);
            this.absoluteNumberAdapter = gson.getAdapter(Integer.class);
            this.episodeNameAdapter = gson.getAdapter(String.class);
            this.firstAiredAdapter = gson.getAdapter(String.class);
            this.airedSeasonAdapter = gson.getAdapter(Integer.class);
            this.dvdEpisodeNumberAdapter = gson.getAdapter(Float.class);
            this.idAdapter = gson.getAdapter(Integer.class);
            this.airedEpisodeNumberAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter writer, Episode object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("dvdSeason");
            this.dvdSeasonAdapter.write(writer, object.getDvdSeason());
            writer.name("overview");
            this.overviewAdapter.write(writer, object.getOverview());
            writer.name("lastUpdated");
            this.lastUpdatedAdapter.write(writer, object.getLastUpdated());
            writer.name("absoluteNumber");
            this.absoluteNumberAdapter.write(writer, object.getAbsoluteNumber());
            writer.name("episodeName");
            this.episodeNameAdapter.write(writer, object.getEpisodeName());
            writer.name("firstAired");
            this.firstAiredAdapter.write(writer, object.getFirstAired());
            writer.name("airedSeason");
            this.airedSeasonAdapter.write(writer, object.getAiredSeason());
            writer.name("dvdEpisodeNumber");
            this.dvdEpisodeNumberAdapter.write(writer, object.getDvdEpisodeNumber());
            writer.name("id");
            // getId returns an int, which is boxed to Integer for the delegate, so id is always
            // written as a number.
            this.idAdapter.write(writer, object.getId());
            writer.name("airedEpisodeNumber");
            this.airedEpisodeNumberAdapter.write(writer, object.getAiredEpisodeNumber());
            writer.endObject();
        }

        @Override
        public Episode read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // These starting values are what the result gets for any key that is missing or null
            // in the input; id starts at 0 because an int cannot hold null.
            Integer dvdSeason = null;
            String overview = null;
            Integer lastUpdated = null;
            Integer absoluteNumber = null;
            String episodeName = null;
            String firstAired = null;
            Integer airedSeason = null;
            Float dvdEpisodeNumber = null;
            int id = 0;
            Integer airedEpisodeNumber = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed here and the field keeps its starting value, so no
                // delegate is ever handed a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "dvdSeason": {
                        dvdSeason = this.dvdSeasonAdapter.read(reader);
                        break;
                    }
                    case "overview": {
                        overview = this.overviewAdapter.read(reader);
                        break;
                    }
                    case "lastUpdated": {
                        lastUpdated = this.lastUpdatedAdapter.read(reader);
                        break;
                    }
                    case "absoluteNumber": {
                        absoluteNumber = this.absoluteNumberAdapter.read(reader);
                        break;
                    }
                    case "episodeName": {
                        episodeName = this.episodeNameAdapter.read(reader);
                        break;
                    }
                    case "firstAired": {
                        firstAired = this.firstAiredAdapter.read(reader);
                        break;
                    }
                    case "airedSeason": {
                        airedSeason = this.airedSeasonAdapter.read(reader);
                        break;
                    }
                    case "dvdEpisodeNumber": {
                        dvdEpisodeNumber = this.dvdEpisodeNumberAdapter.read(reader);
                        break;
                    }
                    case "id": {
                        // The Integer from the delegate is unboxed into id. The null check above
                        // keeps a JSON null from reaching this line, and a missing key leaves id
                        // at 0.
                        id = this.idAdapter.read(reader);
                        break;
                    }
                    case "airedEpisodeNumber": {
                        airedEpisodeNumber = this.airedEpisodeNumberAdapter.read(reader);
                        break;
                    }
                    default: {
                        // skipValue consumes an unknown key's whole value, nested or not, so the
                        // next nextName call lines up.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // The arguments follow the parameter order of the DataItemImpl constructor. Several
            // neighbours share a type, so swapping lastUpdated and absoluteNumber, for example,
            // would still compile but store each value in the wrong field.
            return new DataItemValue(dvdSeason, overview, lastUpdated,
                    absoluteNumber, episodeName, firstAired, airedSeason,
                    dvdEpisodeNumber, id, airedEpisodeNumber);
        }
    }
}
