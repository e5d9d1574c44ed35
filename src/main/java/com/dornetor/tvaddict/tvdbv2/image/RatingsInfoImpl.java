/*
 * Concrete RatingsInfo type plus its Gson adapter. write emits average and then count, boxing the
 * primitives for Gson's Float and Integer adapters. read takes the keys in either order, leaves a
 * missing or null key at 0, skips unknown keys and builds a RatingsInfoImpl from the values.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class RatingsInfoImpl extends RatingsInfoValue {
    RatingsInfoImpl(float average, int count) {
        super(average, count);
    }

    static public final class RatingsInfoTypeAdapter extends TypeAdapter<RatingsInfo> {
        private final TypeAdapter<Float> averageAdapter;
        private final TypeAdapter<Integer> countAdapter;

        public RatingsInfoTypeAdapter(Gson gson) {
            this.averageAdapter = gson.getAdapter(Float.class);
            this.countAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter writer, RatingsInfo object) throws IOException {
            // A null RatingsInfo is written as a JSON null, which matches the null branch in read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("average");
            this.averageAdapter.write(writer, object.getAverage());
            writer.name("count");
            this.countAdapter.write(writer, object.getCount());
            writer.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public RatingsInfo read(JsonReader reader) throws IOException {
            // A JSON null in place of the object is consumed and returns null; ImageValue then
            // rejects that null ratingsInfo.
            JsonToken jsonToken = reader.peek();
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // The primitive defaults apply when a key is missing or null: {"count":3} reads as
            // average 0.0 and count 3.
            float average = 0.0f;
            int count = 0;
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "average": {
                            // The NULL check above keeps the Float adapter from returning null, so
                            // unboxing with floatValue cannot fail here.
                            average = this.averageAdapter.read(reader).floatValue();
                            continue;
                        }
                        case "count": {
                            count = this.countAdapter.read(reader).intValue();
                            continue;
                        }
                        default: {
                            // Unknown keys are skipped so the reader stays on name/value pairs.
                            reader.skipValue();
                        }
                    }
                    continue;
                }
                // This consumes the null value so that the field keeps its 0 default.
                reader.nextNull();
            }
            reader.endObject();
            return new RatingsInfoImpl(average, count);
        }
    }
}
