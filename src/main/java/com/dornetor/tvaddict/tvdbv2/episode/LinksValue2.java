/*
 * Concrete Links type plus the hand-written Gson adapter that streams it to and from JSON. write
 * emits an object with the keys next, last, previous and first in that order, or a JSON null for a
 * null Links. read takes the keys in any order, leaves missing or null keys as null, skips unknown
 * keys, and hands the four values to the LinksValue constructor.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class LinksValue2 extends LinksValue {
    LinksValue2(Integer next, Integer last, Integer previous, Integer first) {
        super(next, last, previous, first);
    }

    static public final class LinksTypeAdapter extends TypeAdapter<Links> {
        private final TypeAdapter<Integer> nextAdapter;
        private final TypeAdapter<Integer> lastAdapter;
        private final TypeAdapter<Integer> previousAdapter;
        private final TypeAdapter<Integer> firstAdapter;

        /**
         * Each field gets its own Integer adapter from the same Gson instance, so all four read
         * and write JSON numbers the same way.
         */
        public LinksTypeAdapter(Gson gson) {
            this.nextAdapter = gson.getAdapter(Integer.class);
            this.lastAdapter = gson.getAdapter(Integer.class);
            this.previousAdapter = gson.getAdapter(Integer.class);
            this.firstAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter writer, Links object) throws IOException {
            // A null Links is written as a JSON null rather than as an empty object, which matches
            // the null check at the start of read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("next");
            this.nextAdapter.write(writer, object.getNext());
            writer.name("last");
            this.lastAdapter.write(writer, object.getLast());
            writer.name("previous");
            this.previousAdapter.write(writer, object.getPrevious());
            writer.name("first");
            this.firstAdapter.write(writer, object.getFirst());
            writer.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public Links read(JsonReader reader) throws IOException {
            // peek does not consume anything; a JSON null in place of the whole object is consumed
            // here and yields null instead of a Links.
            JsonToken jsonToken = reader.peek();
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Integer next = null;
            Integer last = null;
            Integer previous = null;
            Integer first = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null value bypasses the switch and is consumed by nextNull below, so that
                // field stays null. Example: {"next":2,"last":null} yields next=2, with last,
                // previous and first all null.
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "next": {
                            next = this.nextAdapter.read(reader);
                            continue;
                        }
                        case "last": {
                            last = this.lastAdapter.read(reader);
                            continue;
                        }
                        case "previous": {
                            previous = this.previousAdapter.read(reader);
                            continue;
                        }
                        case "first": {
                            first = this.firstAdapter.read(reader);
                            continue;
                        }
                        // An unknown key's value has to be skipped; otherwise the next call to
                        // nextName would land on a value and fail.
                        default: {
                            reader.skipValue();
                        }
                    }
                    continue;
                }
                // This consumes the JSON null so the loop can go on to the next name.
                reader.nextNull();
            }
            reader.endObject();
            // The arguments go in the order next, last, previous, first, which is the
            // constructor's order and not the order of the getters.
            return new LinksValue2(next, last, previous, first);
        }
    }
}
