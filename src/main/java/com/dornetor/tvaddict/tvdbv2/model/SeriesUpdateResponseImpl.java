/*
 * Immutable base for the response that accepts null for either field. It carries that null
 * handling into equals, hashCode and toString.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SeriesUpdateResponseImpl extends SeriesUpdateResponse {
  private final List<DataItem> data;
  private final Errors errors;

  SeriesUpdateResponseImpl(
      List<DataItem> data,
      Errors errors) {
    this.data = data;
    this.errors = errors;
  }

  @SerializedName("data")
  @Override public List<DataItem> getData() {
    return data;
  }

  @SerializedName("errors")
  @Override public Errors getErrors() {
    return errors;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any SeriesUpdateResponse. Two nulls in the same field count as equal, but null
    // against a value does not.
    if (o instanceof SeriesUpdateResponse) {
      SeriesUpdateResponse that = (SeriesUpdateResponse) o;
      return ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()))
           && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0 before the next multiply, so hashing never dereferences it.
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (errors == null) ? 0 : this.errors.hashCode();
    return h;
  }

  @Override public String toString() {
    return "SeriesUpdateResponse{"
        + "data=" + data + ", "
        + "errors=" + errors
        + "}";
  }

}
