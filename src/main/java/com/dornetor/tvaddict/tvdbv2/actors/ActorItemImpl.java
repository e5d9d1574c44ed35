/*
 * Concrete ActorItem plus the Gson adapter that converts it to and from a JSON object with nine
 * fields. The adapter gets one delegate adapter per field from Gson at construction. It writes
 * every field in a fixed order and reads fields in any order, skipping unknown names and null
 * values. The ActorItemImpl constructor then enforces which fields must have been present.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ActorItemImpl extends ActorItemBase {

  ActorItemImpl(
      String image,
      String lastUpdated,
      String role,
      String imageAdded,
      Integer imageAuthor,
      int sortOrder,
      String name,
      int id,
      int removeSeries
  ) {
    super(image, lastUpdated, role, imageAdded, imageAuthor, sortOrder, name, id, removeSeries);
  }

  public static final class ActorItemTypeAdapter extends TypeAdapter<ActorItem> {
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> lastUpdatedAdapter;
    private final TypeAdapter<String> roleAdapter;
    private final TypeAdapter<String> imageAddedAdapter;
    private final TypeAdapter<Integer> imageAuthorAdapter;
    private final TypeAdapter<Integer> sortOrderAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> removeSeriesAdapter;

    /**
     * Delegates are looked up once here instead of on every read or write; fields of the same type
     * each get their own lookup of the String or Integer adapter.
     */
    public ActorItemTypeAdapter(Gson gson) {
      this.imageAdapter = gson.getAdapter(String.class);
      this.lastUpdatedAdapter = gson.getAdapter(String.class);
      this.roleAdapter = gson.getAdapter(String.class);
      this.imageAddedAdapter = gson.getAdapter(String.class);
      this.imageAuthorAdapter = gson.getAdapter(Integer.class);
      this.sortOrderAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.removeSeriesAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter out, ActorItem value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("image");
      imageAdapter.write(out, value.image());
      out.name("lastUpdated");
      lastUpdatedAdapter.write(out, value.lastUpdated());
      out.name("role");
      roleAdapter.write(out, value.role());
      out.name("imageAdded");
      imageAddedAdapter.write(out, value.imageAdded());
      out.name("imageAuthor");
      imageAuthorAdapter.write(out, value.imageAuthor());
      out.name("sortOrder");
      // The int accessors are autoboxed to Integer to match the Integer delegate adapters.
      sortOrderAdapter.write(out, value.sortOrder());
      out.name("name");
      nameAdapter.write(out, value.name());
      out.name("id");
      idAdapter.write(out, value.id());
      out.name("removeSeries");
      removeSeriesAdapter.write(out, value.removeSeries());
      out.endObject();
    }

    @Override
    public ActorItem read(JsonReader in) throws IOException {
      // A JSON null where the object should be gives a null ActorItem.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String image = null;
      String lastUpdated = null;
      String role = null;
      String imageAdded = null;
      Integer imageAuthor = null;
      // The int fields start at 0, so an absent or null JSON value leaves them 0, while absent
      // strings and imageAuthor stay null.
      int sortOrder = 0;
      String name = null;
      int id = 0;
      int removeSeries = 0;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are consumed without assignment, so {"role": null} behaves the same as a
        // missing role.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "image": {
            image = this.imageAdapter.read(in);
            break;
          }
          case "lastUpdated": {
            lastUpdated = this.lastUpdatedAdapter.read(in);
            break;
          }
          case "role": {
            role = this.roleAdapter.read(in);
            break;
          }
          case "imageAdded": {
            imageAdded = this.imageAddedAdapter.read(in);
            break;
          }
          case "imageAuthor": {
            imageAuthor = this.imageAuthorAdapter.read(in);
            break;
          }
          case "sortOrder": {
            // Unboxing the Integer read here would throw if the delegate returned null, but JSON
            // nulls never reach this point because of the check above.
            sortOrder = this.sortOrderAdapter.read(in);
            break;
          }
          case "name": {
            name = this.nameAdapter.read(in);
            break;
          }
          case "id": {
            id = this.idAdapter.read(in);
            break;
          }
          case "removeSeries": {
            removeSeries = this.removeSeriesAdapter.read(in);
            break;
          }
          // skipValue consumes the whole value, including nested objects or arrays, so unknown
          // fields of any shape are ignored.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The base constructor throws NullPointerException when image, role or name was missing or
      // null. For example, an object with only an id fails here instead of returning a partial
      // item.
      return new ActorItemImpl(
          image,
          lastUpdated,
          role,
          imageAdded,
          imageAuthor,
          sortOrder,
          name,
          id,
          removeSeries
      );
    }
  }
}
