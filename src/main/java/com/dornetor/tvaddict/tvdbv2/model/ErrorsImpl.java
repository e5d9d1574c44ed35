/*
 * Immutable base for the error block that refuses null for each of its three fields at
 * construction. It then gives value equality, hashing and text output over them. Because no field
 * can be null, equals, hashCode and toString call into the fields without null checks.
 */
package com.dornetor.tvaddict.tvdbv2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ErrorsImpl extends Errors {
  private final String invalidLanguage;
  private final List<String> invalidQueryParams;
  private final List<String> invalidFilters;

  ErrorsImpl(
      String invalidLanguage,
      List<String> invalidQueryParams,
      List<String> invalidFilters) {
    // Each field is checked just before it is stored. The checks run in the order language, query
    // params, filters, so the first null found is the one named in the exception message.
    if (invalidLanguage == null) {
      throw new NullPointerException("Null invalidLanguage");
    }
    this.invalidLanguage = invalidLanguage;
    if (invalidQueryParams == null) {
      throw new NullPointerException("Null invalidQueryParams");
    }
    this.invalidQueryParams = invalidQueryParams;
    if (invalidFilters == null) {
      throw new NullPointerException("Null invalidFilters");
    }
    this.invalidFilters = invalidFilters;
  }

  @SerializedName("invalidFilters")
  @Override public List<String> getInvalidFilters() {
    return invalidFilters;
  }

  @SerializedName("invalidLanguage")
  @Override public String getInvalidLanguage() {
    return invalidLanguage;
  }

  @SerializedName("invalidQueryParams")
  @Override public List<String> getInvalidQueryParams() {
    return invalidQueryParams;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Errors implementation by field values. The lists compare by List.equals, so the
    // order of their entries matters.
    if (o instanceof Errors) {
      Errors that = (Errors) o;
      return (this.invalidLanguage.equals(that.getInvalidLanguage()))
           && (this.invalidQueryParams.equals(that.getInvalidQueryParams()))
           && (this.invalidFilters.equals(that.getInvalidFilters()));
    }
    return false;
  }

  /**
   * Uses the same multiply-then-XOR mix as the data item, with the list hashes built from their
   * elements.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.invalidLanguage.hashCode();
    h *= 1000003;
    h ^= this.invalidQueryParams.hashCode();
    h *= 1000003;
    h ^= this.invalidFilters.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Errors{"
        + "invalidLanguage=" + invalidLanguage + ", "
        + "invalidQueryParams=" + invalidQueryParams + ", "
        + "invalidFilters=" + invalidFilters
        + "}";
  }

}
