/*
 * Stores the response's actor list, which must be non-null, and its error details, which may be
 * null. It defines value equality, hashing and a text form over both.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ActorsResponseBase extends ActorsResponse {

  private final List<ActorItem> data;
  private final ErrorsModel errors;

  ActorsResponseBase(
      final List<ActorItem> data,
      final ErrorsModel errors
  ) {
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
    // errors stays null when the response carried none, so callers must check it before use.
    this.errors = errors;
  }

  @Override
  @SerializedName("data")
  public List<ActorItem> data(
  ) {
    return data;
  }

  @Override
  @SerializedName("errors")
  public ErrorsModel errors(
  ) {
    return errors;
  }

  @Override
  public boolean equals(
      Object o
  ) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActorsResponse) {
      ActorsResponse that = (ActorsResponse) o;
      // Any ActorsResponse with an equal list, and with equal or both-null errors, compares equal.
      return this.data.equals(that.data())
          && (this.errors == null ? that.errors() == null : this.errors.equals(that.errors()));
    }
    return false;
  }

  @Override
  public int hashCode(
  ) {
    int h = 1000003;
    h ^= data.hashCode();
    h *= 1000003;
    // A null errors contributes 0, keeping the hash consistent with the null-aware equals.
    h ^= (errors == null) ? 0 : errors.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ActorsResponse{"
        + "data=" + data + ", "
        + "errors=" + errors
        + "}";
  }

}
