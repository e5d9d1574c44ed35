/*
 * Reads and writes SeriesWithExtras as a JSON object with keys series and backgroundImage,
 * delegating each value to adapters taken once from the supplied Gson. SeriesWithExtrasImpl only
 * forwards to SeriesWithExtrasValue, which holds the fields and their null checks, so every value
 * this adapter reads either passes those checks or throws.
 */
package com.dornetor.tvaddict.series.extras;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dornetor.tvaddict.tvdbv2.series.Series;

import java.io.IOException;

final class SeriesWithExtrasImpl extends SeriesWithExtrasValue {
    SeriesWithExtrasImpl(Series series, String seriesBackgroundFileName) {
        super(series, seriesBackgroundFileName);
    }

    public static final class SeriesWithExtrasTypeAdapter extends TypeAdapter<SeriesWithExtras> {

        private final TypeAdapter<Series> seriesAdapter;
        private final TypeAdapter<String> stringAdapter;

        public SeriesWithExtrasTypeAdapter(Gson gson) {
            seriesAdapter = gson.getAdapter(Series.class);
            stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, SeriesWithExtras object)
                throws IOException {
            // A null object is written as JSON null, matching read, which turns a JSON null back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("series");
            seriesAdapter.write(jsonWriter, object.getSeries());
            jsonWriter.name("backgroundImage");
            stringAdapter.write(jsonWriter, object.getBackgroundFileName());
            jsonWriter.endObject();
        }

        @Override
        public SeriesWithExtras read(
                JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Series series = null;
            String seriesBackgroundFileName = null;
            while (jsonReader.hasNext()) {
                String jsonName = jsonReader.nextName();
                // Null-valued fields are consumed and skipped, leaving the local at null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "series":
                        series = seriesAdapter.read(jsonReader);
                        break;
                    case "backgroundImage":
                        seriesBackgroundFileName = stringAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, so extra fields in the input do not break
                    // parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // If series or backgroundImage was absent or null, the constructor throws
            // NullPointerException; for example, an object holding only series fails with the
            // message Null seriesBackgroundFileName.
            return new SeriesWithExtrasImpl(
                    series,
                    seriesBackgroundFileName);
        }
    }

}
