/*
 * Concrete JwtToken plus its Gson adapter. The adapter writes an object holding a single token
 * field and reads one back. It uses the String adapter taken from the Gson instance it was built
 * with.
 */
package com.dornetor.tvaddict.tvdbv2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class JwtTokenImpl extends JwtTokenBase {

  JwtTokenImpl(
      String token
  ) {
    super(token);
  }

  public static final class JwtTokenTypeAdapter extends TypeAdapter<JwtToken> {
    private final TypeAdapter<String> tokenAdapter;

    public JwtTokenTypeAdapter(Gson gson) {
      this.tokenAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter out, JwtToken value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("token");
      tokenAdapter.write(out, value.token());
      out.endObject();
    }

    @Override
    public JwtToken read(JsonReader in) throws IOException {
      // A JSON null in place of the object yields a null JwtToken rather than an instance.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String token_ = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null field value is consumed and skipped, leaving token_ null; names other than token
        // are skipped by the default branch.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "token": {
            token_ = this.tokenAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If no non-null token field was read, token_ is still null and the JwtTokenBase constructor
      // throws NullPointerException. For example, {} or {"token": null} both fail here.
      return new JwtTokenImpl(token_);
    }
  }
}
