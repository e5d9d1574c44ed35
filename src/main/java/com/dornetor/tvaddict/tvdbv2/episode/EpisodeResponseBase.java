/*
 * Immutable wrapper for a single-episode response that pairs the required Episode data with
 * optional validation errors. equals accepts any EpisodeResponse whose getters match. hashCode
 * mixes data and then errors with the same multiply-and-XOR rounds, and a null errors contributes
 * 0.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.annotations.SerializedName;

abstract class EpisodeResponseBase extends EpisodeResponse {

    private final Episode data;
    private final ValidationErrors errors;

    EpisodeResponseBase(
            Episode data,
            ValidationErrors errors) {
        // data is required and errors may be null, which is why equals and hashCode use data
        // without a null check.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
        this.errors = errors;
    }

    @SerializedName("data")
    @Override
    public Episode getData() {
        return data;
    }

    @SerializedName("errors")
    @Override
    public ValidationErrors getErrors() {
        return errors;
    }

    @Override
    public String toString() {
        return "Episode{"
                + "data=" + data + ", "
                + "errors=" + errors
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EpisodeResponse) {
            EpisodeResponse that = (EpisodeResponse) o;
            return (this.data.equals(that.getData()))
                    && ((this.errors == null) ? (that.getErrors() == null) : this.errors.equals(that.getErrors()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : this.errors.hashCode();
        return h$;
    }
}
