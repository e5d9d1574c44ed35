/*
 * Concrete ActorsResponse plus its Gson adapter, which writes and reads a JSON object with data
 * and errors fields. Each field goes through a delegate adapter obtained from Gson at
 * construction. Reading skips unknown names and null values, then builds the result through the
 * base constructor.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class ActorsResponseImpl extends ActorsResponseBase {

  ActorsResponseImpl(
      List<ActorItem> data,
      ErrorsModel errors
  ) {
    super(data, errors);
  }

  public static final class ActorsResponseTypeAdapter extends TypeAdapter<ActorsResponse> {
    private final TypeAdapter<List<ActorItem>> dataAdapter;
    private final TypeAdapter<ErrorsModel> errorsAdapter;

    @SuppressWarnings("unchecked")
    public ActorsResponseTypeAdapter(Gson gson) {
      // TypeToken.getParameterized builds the List<ActorItem> type at runtime. Gson returns an
      // adapter typed with a wildcard, hence the unchecked cast. Each element is handled by
      // whatever adapter Gson resolves for ActorItem.
      this.dataAdapter = (TypeAdapter<List<ActorItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, ActorItem.class));
      // The ErrorsModel adapter likewise comes from whatever Gson has registered for that type.
      this.errorsAdapter = gson.getAdapter(ErrorsModel.class);
    }

    @Override
    public void write(JsonWriter out, ActorsResponse value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("data");
      dataAdapter.write(out, value.data());
      out.name("errors");
      errorsAdapter.write(out, value.errors());
      out.endObject();
    }

    @Override
    public ActorsResponse read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      List<ActorItem> data = null;
      ErrorsModel errors = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "data": {
            data = this.dataAdapter.read(in);
            break;
          }
          case "errors": {
            errors = this.errorsAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // A missing or null data field leaves data null, and the constructor throws
      // NullPointerException, while a missing errors field is allowed. For example, an object
      // holding only errors fails here.
      return new ActorsResponseImpl(data, errors);
    }
  }
}
