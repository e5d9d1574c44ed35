/*
 * Immutable wrapper for a paged list of episodes: a required list of Episode values plus optional
 * paging links and validation errors. equals compares against any EpisodesResponse through its
 * getters, and the list is compared with List.equals, so element order counts. hashCode mixes
 * data, links and errors in that order, with 0 for a null reference.
 */
package com.dornetor.tvaddict.tvdbv2.episode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class EpisodesResponseBase extends EpisodesResponse {

    private final List<Episode> data;
    private final Links links;
    private final ValidationErrors errors;

    EpisodesResponseBase(
            List<Episode> data,
            Links links,
            ValidationErrors errors) {
        // Only data is checked. An empty list passes, so a response with zero episodes is valid
        // while a null list is not.
        if (data == null) {
            throw new NullPointerException("Null data");
        }
        this.data = data;
        this.links = links;
        this.errors = errors;
    }

    @SerializedName("data")
    @Override
    public List<Episode> getData() {
        return data;
    }

    @SerializedName("errors")
    @Override
    public ValidationErrors getErrors() {
        return errors;
    }

    @SerializedName("links")
    @Override
    public Links getLinks() {
        return links;
    }

    @Override
    public String toString() {
        return "Episodes{"
                + "data=" + data + ", "
                + "links=" + links + ", "
                + "errors=" + errors
                + "}";
    }

    /**
     * The same episodes in a different order make two responses unequal, because data is compared
     * with List.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EpisodesResponse) {
            EpisodesResponse that = (EpisodesResponse) o;
            return (this.data.equals(that.getData()))
                    && ((this.links == null) ? (that.getLinks() == null) : this.links.equals(that.getLinks()))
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
        h$ ^= (links == null) ? 0 : this.links.hashCode();
        h$ *= 1000003;
        h$ ^= (errors == null) ? 0 : this.errors.hashCode();
        return h$;
    }
}
