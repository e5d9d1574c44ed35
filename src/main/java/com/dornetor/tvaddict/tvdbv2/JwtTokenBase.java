/*
 * Stores a non-null token and gives JwtToken value semantics over it.
 */
package com.dornetor.tvaddict.tvdbv2;

import com.google.gson.annotations.SerializedName;

abstract class JwtTokenBase extends JwtToken {

  private final String token;

  JwtTokenBase(
      final String token
  ) {
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  @SerializedName("token")
  public String token(
  ) {
    return token;
  }

  @Override
  public boolean equals(
      Object o
  ) {
    if (o == this) {
      return true;
    }
    // Any JwtToken, not only this class, is equal when its token string matches by content.
    if (o instanceof JwtToken) {
      JwtToken that = (JwtToken) o;
      return this.token.equals(that.token());
    }
    return false;
  }

  @Override
  public int hashCode(
  ) {
    // Seeds h with 1000003 and XORs in the token's hash, so tokens with equal strings hash
    // equally, as equals requires.
    int h = 1000003;
    h ^= token.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "JWTToken{"
        + "token=" + token
        + "}";
  }

}
