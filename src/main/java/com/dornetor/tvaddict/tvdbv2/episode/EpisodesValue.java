/*
 * Reads and writes the episode-list response as a JSON object with the keys data, links and
 * errors. The nested adapter gets a List<Episode> adapter, so each array element is parsed by
 * whatever adapter the Gson instance holds for Episode; it also gets Links and ValidationErrors
 * adapters. read collects the three values in any key order and passes them to EpisodesValue,
 * which hands them unchanged to EpisodesResponseBase.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class EpisodesValue extends EpisodesResponseBase {
    EpisodesValue(
            List<Episode> data,
            Links links,
            ValidationErrors errors) {
        super(data,
                links,
                errors);
    }

    public static final class EpisodesTypeAdapter extends TypeAdapter<EpisodesResponse> {
        private final TypeAdapter<List<Episode>> dataAdapter;
        private final TypeAdapter<Links> linksAdapter;
        private final TypeAdapter<ValidationErrors> errorsAdapter;

        /**
         * getParameterized returns TypeToken<?>, so the adapter must be cast to
         * TypeAdapter<List<Episode>>; this annotation suppresses the unchecked warning from that
         * cast.
         */
        @SuppressWarnings("unchecked")
        public EpisodesTypeAdapter(Gson gson) {
            this.dataAdapter = (TypeAdapter<List<Episode>>) gson.getAdapter(TypeToken.getParameterized(List.class, Episode.class));
            this.linksAdapter = gson.getAdapter(Links.class);
            this.errorsAdapter = gson.getAdapter(ValidationErrors.class);
        }

        @Override
        public void write(JsonWriter writer, EpisodesResponse object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            this.dataAdapter.write(writer, object.getData());
            writer.name("links");
            this.linksAdapter.write(writer, object.getLinks());
            writer.name("errors");
            this.errorsAdapter.write(writer, object.getErrors());
            writer.endObject();
        }

        @Override
        public EpisodesResponse read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            List<Episode> data = null;
            Links links = null;
            ValidationErrors errors = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null is consumed and the variable stays null; for data this leads to the
                // constructor's exception below.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = this.dataAdapter.read(reader);
                        break;
                    }
                    case "links": {
                        links = this.linksAdapter.read(reader);
                        break;
                    }
                    case "errors": {
                        errors = this.errorsAdapter.read(reader);
                        break;
                    }
                    default: {
                        // skipValue consumes an unknown key's entire value, nested or not.
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // A response whose data key is absent or JSON null reaches this call with data null,
            // and EpisodesResponseBase then throws NullPointerException. An empty array gives an
            // empty list and succeeds.
            return new EpisodesValue(data, links, errors);
        }
    }
}
