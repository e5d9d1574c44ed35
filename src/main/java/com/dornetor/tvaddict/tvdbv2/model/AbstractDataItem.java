/*
 * Immutable holder of a data item's two integer fields. Its equality is by value against any
 * DataItem implementation, so instances compare by their field values and not by concrete class.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.annotations.SerializedName;

abstract class AbstractDataItem extends DataItem {
  private final int lastUpdated;
  private final int id;

  AbstractDataItem(
      int lastUpdated,
      int id) {
    this.lastUpdated = lastUpdated;
    this.id = id;
  }

  @SerializedName("id")
  @Override public int getId() {
    return id;
  }

  @SerializedName("lastUpdated")
  @Override public int getLastUpdated() {
    return lastUpdated;
  }

  /**
   * This counts as equal to any DataItem with a matching lastUpdated and id, reading the other
   * side through its getters.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DataItem) {
      DataItem that = (DataItem) o;
      return (this.lastUpdated == that.getLastUpdated())
           && (this.id == that.getId());
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003, with int wraparound, and then XORs in one field. For two zero
   * fields that gives 1000003, then -721379959.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.lastUpdated;
    h *= 1000003;
    h ^= this.id;
    return h;
  }

  @Override public String toString() {
    return "DataItem{"
        + "lastUpdated=" + lastUpdated + ", "
        + "id=" + id
        + "}";
  }

}
