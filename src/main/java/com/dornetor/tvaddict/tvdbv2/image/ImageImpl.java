/*
 * Concrete Image type plus its streaming Gson adapter. write emits all seven fields in the order
 * id, keyType, subKey, fileName, resolution, ratingsInfo, thumbnail, and passes ratingsInfo to
 * Gson's RatingsInfo adapter. read gathers the fields by name in any order and hands them to the
 * ImageValue constructor. That constructor rejects null for every field except id, so a JSON
 * object that lacks any of those keys, or has null for one, fails with NullPointerException once
 * parsing is done.
 */
package com.dornetor.tvaddict.tvdbv2.image;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ImageImpl extends ImageValue {
    /**
     * imageId holds the value under the JSON key id; the order of the arguments differs from the
     * order of the getters in Image.
     */
    ImageImpl(int imageId, String keyType, String subKey, String fileName, String resolution, RatingsInfo ratingsInfo, String thumbnail) {
        super(imageId, keyType, subKey, fileName, resolution, ratingsInfo, thumbnail);
    }

    static public final class ImageTypeAdapter extends TypeAdapter<Image> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> keyTypeAdapter;
        private final TypeAdapter<String> subKeyAdapter;
        private final TypeAdapter<String> fileNameAdapter;
        private final TypeAdapter<String> resolutionAdapter;
        private final TypeAdapter<RatingsInfo> ratingsInfoAdapter;
        private final TypeAdapter<String> thumbnailAdapter;

        public ImageTypeAdapter(Gson gson) {
            // This uses the Integer adapter because Gson adapters work on objects; read unboxes
            // the result, and write boxes the int returned by getId.
            this.idAdapter = gson.getAdapter(Integer.class);
            this.keyTypeAdapter = gson.getAdapter(String.class);
            this.subKeyAdapter = gson.getAdapter(String.class);
            this.fileNameAdapter = gson.getAdapter(String.class);
            this.resolutionAdapter = gson.getAdapter(String.class);
            // The nested ratings object is written and read through the adapter this Gson instance
            // returns for RatingsInfo.
            this.ratingsInfoAdapter = gson.getAdapter(RatingsInfo.class);
            this.thumbnailAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter writer, Image object) throws IOException {
            // A null Image is written as a JSON null, which matches the null branch in read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            this.idAdapter.write(writer, object.getId());
            writer.name("keyType");
            this.keyTypeAdapter.write(writer, object.getKeyType());
            writer.name("subKey");
            this.subKeyAdapter.write(writer, object.getSubKey());
            writer.name("fileName");
            this.fileNameAdapter.write(writer, object.getFileName());
            writer.name("resolution");
            this.resolutionAdapter.write(writer, object.getResolution());
            writer.name("ratingsInfo");
            this.ratingsInfoAdapter.write(writer, object.getRatingsInfo());
            writer.name("thumbnail");
            this.thumbnailAdapter.write(writer, object.getThumbnail());
            writer.endObject();
        }

        @Override
        @SuppressWarnings("all")
        public Image read(JsonReader reader) throws IOException {
            // A JSON null for the whole image is consumed and returns null instead of an Image.
            JsonToken jsonToken = reader.peek();
            if (jsonToken == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // id starts at 0 and the other fields start at null; only id can survive a missing
            // key, because the constructor rejects null for each of the others.
            int id = 0;
            String keyType = null;
            String subKey = null;
            String fileName = null;
            String resolution = null;
            RatingsInfo ratingsInfo = null;
            String thumbnail = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A JSON null skips the switch and is consumed below, so the field keeps its
                // default; for example "subKey":null leaves subKey null, and the constructor then
                // throws.
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "id": {
                            // The NULL check above means the Integer adapter returns a number
                            // here, so intValue is not called on null.
                            id = this.idAdapter.read(reader).intValue();
                            continue;
                        }
                        case "keyType": {
                            keyType = this.keyTypeAdapter.read(reader);
                            continue;
                        }
                        case "subKey": {
                            subKey = this.subKeyAdapter.read(reader);
                            continue;
                        }
                        case "fileName": {
                            fileName = this.fileNameAdapter.read(reader);
                            continue;
                        }
                        case "resolution": {
                            resolution = this.resolutionAdapter.read(reader);
                            continue;
                        }
                        case "ratingsInfo": {
                            // The RatingsInfo adapter consumes the whole nested object, so the
                            // loop then resumes at the next name.
                            ratingsInfo = this.ratingsInfoAdapter.read(reader);
                            continue;
                        }
                        case "thumbnail": {
                            thumbnail = this.thumbnailAdapter.read(reader);
                            continue;
                        }
                        default: {
                            // Unknown keys are skipped so that the reader stays aligned on
                            // name/value pairs.
                            reader.skipValue();
                        }
                    }
                    continue;
                }
                // This consumes the null value so that the loop can read the next name.
                reader.nextNull();
            }
            reader.endObject();
            // This throws NullPointerException from ImageValue if keyType, subKey, fileName,
            // resolution, ratingsInfo or thumbnail was missing or null.
            return new ImageImpl(id, keyType, subKey, fileName, resolution, ratingsInfo, thumbnail);
        }
    }
}
