/*
 * Reads and writes a Series as a JSON object with a single "data" key, and delegates the inner
 * object to the SeriesData adapter that the Gson instance supplies. Each non-null result of read
 * is a ParcelableSeries, so a Series parsed this way can also be put in a Parcel.
 */
package com.dornetor.tvaddict.tvdbv2.series;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SeriesGsonBase extends SeriesBase {
    SeriesGsonBase(SeriesData data) {
        super(data);
    }

    public static final class SeriesTypeAdapter extends TypeAdapter<Series> {
        private final TypeAdapter<SeriesData> dataAdapter;

        public SeriesTypeAdapter(Gson gson) {
            // Looked up once from the given Gson, which decides which SeriesData adapter is used.
            dataAdapter = gson.getAdapter(SeriesData.class);
        }

        @Override
        public void write(JsonWriter out, Series value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            dataAdapter.write(out, value.getData());
            out.endObject();
        }

        @Override
        public Series read(JsonReader in) throws IOException {
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Stays null if "data" is absent or JSON null; the ParcelableSeries constructor then
            // fails in SeriesBase with NullPointerException "Null data".
            SeriesData data = null;

            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data":
                        data = dataAdapter.read(in);
                        break;
                    // Other top-level keys are skipped, so only "data" affects the result.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new ParcelableSeries(data);
        }
    }
}
