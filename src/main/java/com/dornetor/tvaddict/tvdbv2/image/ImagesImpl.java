/*
 * Concrete Images type plus its Gson adapter. write emits an object whose only member is data, an
 * array written by Gson's List<Image> adapter, which passes each element to Gson's adapter for
 * Image. read takes that array back and ignores all other keys.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class ImagesImpl extends ImagesValue {
    ImagesImpl(List<Image> images) {
        super(images);
    }

    static public final class ImagesTypeAdapter extends TypeAdapter<Images> {
        private final TypeAdapter<List<Image>> imagesAdapter;

        @SuppressWarnings("unchecked")
        public ImagesTypeAdapter(Gson gson) {
            // getParameterized builds List<Image> at run time, so the adapter comes back with an
            // unknown type and the cast is unchecked.
            this.imagesAdapter = (TypeAdapter<List<Image>>) gson.getAdapter(TypeToken.getParameterized(List.class, Image.class));
        }

        @Override
        public void write(JsonWriter writer, Images object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("data");
            this.imagesAdapter.write(writer, object.getData());
            writer.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public Images read(JsonReader reader) throws IOException {
            // A JSON null in place of the object is consumed and returns null instead of an
            // Images.
            JsonToken jsonToken = reader.peek();
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // images stays null when data is missing or null, and ImagesValue then throws
            // NullPointerException, so {} does not parse to an empty list.
            List<Image> images = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "data": {
                            images = this.imagesAdapter.read(reader);
                            continue;
                        }
                        default: {
                            // Unknown keys are skipped so that only data is read.
                            reader.skipValue();
                        }
                    }
                    continue;
                }
                // This consumes a null data value, which leaves images null.
                reader.nextNull();
            }
            reader.endObject();
            return new ImagesImpl(images);
        }
    }
}
