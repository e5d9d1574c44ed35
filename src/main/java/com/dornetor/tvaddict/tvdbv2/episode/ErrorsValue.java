/*
 * Immutable holder for episode validation errors: an optional language string and two optional
 * lists of strings. Unlike the episode and response types, no field here is required, so equals
 * and hashCode check each one for null. equals accepts any ValidationErrors through its getters,
 * and hashCode mixes the fields in declaration order, with 0 standing for null.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class ErrorsValue extends ValidationErrors {

    private final String invalidLanguage;
    private final List<String> invalidQueryParams;
    private final List<String> invalidFilters;

    /**
     * There are no null checks and no copies: the lists are stored by reference, so any later
     * change to a passed list shows up in this object's value and hash.
     */
    ErrorsValue(
            String invalidLanguage,
            List<String> invalidQueryParams,
            List<String> invalidFilters) {
        this.invalidLanguage = invalidLanguage;
        this.invalidQueryParams = invalidQueryParams;
        this.invalidFilters = invalidFilters;
    }

    @SerializedName("invalidLanguage")
    @Override
    public String getInvalidLanguage() {
        return invalidLanguage;
    }

    @SerializedName("invalidQueryParams")
    @Override
    public List<String> getInvalidQueryParams() {
        return invalidQueryParams;
    }

    @SerializedName("invalidFilters")
    @Override
    public List<String> getInvalidFilters() {
        return invalidFilters;
    }

    @Override
    public String toString() {
        return "Errors{"
                + "invalidLanguage=" + invalidLanguage + ", "
                + "invalidQueryParams=" + invalidQueryParams + ", "
                + "invalidFilters=" + invalidFilters
                + "}";
    }

    /**
     * Lists are compared with List.equals, so the same names in a different order make two error
     * sets unequal, and a null field matches only a null getter result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ValidationErrors) {
            ValidationErrors that = (ValidationErrors) o;
            return ((this.invalidLanguage == null) ? (that.getInvalidLanguage() == null) : this.invalidLanguage.equals(that.getInvalidLanguage()))
                    && ((this.invalidQueryParams == null) ? (that.getInvalidQueryParams() == null) : this.invalidQueryParams.equals(that.getInvalidQueryParams()))
                    && ((this.invalidFilters == null) ? (that.getInvalidFilters() == null) : this.invalidFilters.equals(that.getInvalidFilters()));
        }
        return false;
    }

    /**
     * Null fields contribute 0. For example, with all three fields null, h$ goes from 1 to 1000003
     * after the first multiply and stays there through that XOR.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (invalidLanguage == null) ? 0 : this.invalidLanguage.hashCode();
        h$ *= 1000003;
        h$ ^= (invalidQueryParams == null) ? 0 : this.invalidQueryParams.hashCode();
        h$ *= 1000003;
        h$ ^= (invalidFilters == null) ? 0 : this.invalidFilters.hashCode();
        return h$;
    }
}
