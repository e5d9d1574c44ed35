/*
 * Immutable error details for an actors response: an invalid language plus lists of invalid query
 * params and invalid filters, all required to be non-null. It implements ErrorsModel's getters and
 * gives value equality, hashing and a text form over the three values.
 */
package com.dornetor.tvaddict.tvdbv2.actors;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ActorsErrorsBase extends ErrorsModel {

  private final String invalidLanguage;
  /**
   * The lists are kept as passed, not copied, so later changes to a caller's list show through the
   * getters and change equals and hashCode.
   */
  private final List<String> invalidQueryParams;
  private final List<String> invalidFilters;

  ActorsErrorsBase(
      final String invalidLanguage,
      final List<String> invalidQueryParams,
      final List<String> invalidFilters
  ) {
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

  @Override
  @SerializedName("invalidFilters")
  public List<String> getInvalidFilters(
  ) {
    return invalidFilters;
  }

  @Override
  @SerializedName("invalidLanguage")
  public String getInvalidLanguage(
  ) {
    return invalidLanguage;
  }

  @Override
  @SerializedName("invalidQueryParams")
  public List<String> getInvalidQueryParams(
  ) {
    return invalidQueryParams;
  }

  @Override
  public boolean equals(
      Object o
  ) {
    if (o == this) {
      return true;
    }
    // Equality holds for any ErrorsModel with equal values; lists compare by content and element
    // order through List.equals.
    if (o instanceof ErrorsModel) {
      ErrorsModel that = (ErrorsModel) o;
      return this.invalidLanguage.equals(that.getInvalidLanguage())
          && this.invalidQueryParams.equals(that.getInvalidQueryParams())
          && this.invalidFilters.equals(that.getInvalidFilters());
    }
    return false;
  }

  @Override
  public int hashCode(
  ) {
    // XORs each field's hash into h and multiplies by 1000003 before the next field; no field can
    // be null, so no null checks are needed.
    int h = 1000003;
    h ^= invalidLanguage.hashCode();
    h *= 1000003;
    h ^= invalidQueryParams.hashCode();
    h *= 1000003;
    h ^= invalidFilters.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Errors{"
        + "invalidLanguage=" + invalidLanguage + ", "
        + "invalidQueryParams=" + invalidQueryParams + ", "
        + "invalidFilters=" + invalidFilters
        + "}";
  }

}
