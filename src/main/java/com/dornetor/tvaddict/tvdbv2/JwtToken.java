/*
 * Abstract value type for a JWT token that Gson reads and writes. Both typeAdapter and empty
 * produce JwtTokenImpl, and bearerHeader prefixes the token with "Bearer ".
 */
package com.dornetor.tvaddict.tvdbv2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class JwtToken {

  public static TypeAdapter<JwtToken> typeAdapter(Gson gson) {
    return new JwtTokenImpl.JwtTokenTypeAdapter(gson);
  }

  /**
   * Creates a JwtToken with an empty token.
   */
  public static JwtToken empty() {
    return new JwtTokenImpl("");
  }

  @SerializedName("token")
  abstract public String token();

  /**
   * A pre-formatted Authorization header.
   */
  public String bearerHeader() {
    return "Bearer " + token();
  }

}
