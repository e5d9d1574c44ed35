/*
 * Holds the non-null image counts and bases equality, hashing and text on them alone.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.annotations.SerializedName;

/** Value implementation of the {@link ImagesSummary} class. */
@SuppressWarnings("all")
abstract class ImagesSummaryValue extends ImagesSummary {

  private final ImageCounts data;

  ImagesSummaryValue(
      ImageCounts data) {
    // Rejects null at construction, so getData, equals and hashCode can use data without null
    // checks.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("data")
  @Override
  public ImageCounts getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImagesSummary) {
      ImagesSummary that = (ImagesSummary) o;
      // Delegates to the counts' equals, which accepts any ImageCounts.
      return this.data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // With a data.hashCode() of 5, the result is 1000003 ^ 5 = 1000006.
    h ^= data.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ImagesSummary{"
        + "data=" + data
        + "}";
  }

}
