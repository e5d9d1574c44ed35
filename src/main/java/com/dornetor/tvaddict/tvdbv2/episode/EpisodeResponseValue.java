/*
 * Reads and writes a single-episode response as a JSON object with the keys data and errors. The
 * nested adapter asks the Gson instance for Episode and ValidationErrors adapters, so the parsing
 * of those two bodies depends on what that instance has registered. Read results are built as
 * EpisodeResponseValue, whose constructor passes both values straight to EpisodeResponseBase.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class EpisodeResponseValue extends EpisodeResponseBase {
    EpisodeResponseValue(
            Episode data,
            ValidationErrors errors) {
        super(data,
                errors);
    }

    public static final class EpisodeResponseTypeAdapter extends TypeAdapter<EpisodeResponse> {
        private final TypeAdapter<Episode> dataAdapter;
        private final TypeAdapter<ValidationErrors> errorsAdapter;

        public EpisodeResponseTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(Episode.class);
            this.errorsAdapter = gson.getAdapter(ValidationErrors.class);
        }

        @Override
        public void write(JsonWriter writer, EpisodeResponse object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            this.dataAdapter.write(writer, object.getData());
            writer.name("errors");
            this.errorsAdapter.write(writer, object.getErrors());
            writer.endObject();
        }

        @Override
        public EpisodeResponse read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Episode data = null;
            ValidationErrors errors = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed here and leaves the variable null; for data this ends in
                // the constructor's exception below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = this.dataAdapter.read(reader);
                        break;
                    }
                    case "errors": {
                        errors = this.errorsAdapter.read(reader);
                        break;
                    }
                    // An unknown key is skipped whole, which keeps the reader aligned on the next
                    // name.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // If data was missing or null in the JSON, it is still null here and
            // EpisodeResponseBase throws NullPointerException, so read fails and does not return a
            // response without data; a missing errors is accepted.
            return new EpisodeResponseValue(data, errors);
        }
    }
}
