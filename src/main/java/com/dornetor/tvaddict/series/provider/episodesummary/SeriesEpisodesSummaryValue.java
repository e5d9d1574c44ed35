/*
 * Holds the four summary values as final fields and bases equals, hashCode and toString on all of
 * them. None of the fields is null-checked, so every comparison and hash step handles null
 * explicitly.
 */
package com.dornetor.tvaddict.series.provider.episodesummary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SeriesEpisodesSummaryValue extends SeriesEpisodesSummary {

  private final String dvdEpisodes;
  private final List<String> dvdSeasons;
  private final List<String> airedSeasons;
  private final String airedEpisodes;

  SeriesEpisodesSummaryValue(
      String dvdEpisodes,
      List<String> dvdSeasons,
      List<String> airedSeasons,
      String airedEpisodes) {
    this.dvdEpisodes = dvdEpisodes;
    this.dvdSeasons = dvdSeasons;
    this.airedSeasons = airedSeasons;
    this.airedEpisodes = airedEpisodes;
  }

  @SerializedName("airedEpisodes")
  @Override
  public String getAiredEpisodes() {
    return airedEpisodes;
  }

  @SerializedName("airedSeasons")
  @Override
  public List<String> getAiredSeasons() {
    return airedSeasons;
  }

  @SerializedName("dvdEpisodes")
  @Override
  public String getDvdEpisodes() {
    return dvdEpisodes;
  }

  @SerializedName("dvdSeasons")
  @Override
  public List<String> getDvdSeasons() {
    return dvdSeasons;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SeriesEpisodesSummary and reads it through getters, so equality also holds
    // against other implementations of the abstract type.
    if (o instanceof SeriesEpisodesSummary) {
      SeriesEpisodesSummary that = (SeriesEpisodesSummary) o;
      // Each field matches when both sides are null or equals() is true; List.equals compares
      // element by element in order, so ["1","2"] and ["2","1"] differ.
      return ((this.dvdEpisodes == null) ? (that.getDvdEpisodes() == null) : this.dvdEpisodes.equals(that.getDvdEpisodes()))
           && ((this.dvdSeasons == null) ? (that.getDvdSeasons() == null) : this.dvdSeasons.equals(that.getDvdSeasons()))
           && ((this.airedSeasons == null) ? (that.getAiredSeasons() == null) : this.airedSeasons.equals(that.getAiredSeasons()))
           && ((this.airedEpisodes == null) ? (that.getAiredEpisodes() == null) : this.airedEpisodes.equals(that.getAiredEpisodes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003, wrapping on int overflow, then XORs in a
    // field's hash, with null adding 0; this keeps equal objects at equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (dvdEpisodes == null) ? 0 : this.dvdEpisodes.hashCode();
    h *= 1000003;
    h ^= (dvdSeasons == null) ? 0 : this.dvdSeasons.hashCode();
    h *= 1000003;
    h ^= (airedSeasons == null) ? 0 : this.airedSeasons.hashCode();
    h *= 1000003;
    h ^= (airedEpisodes == null) ? 0 : this.airedEpisodes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as "null", and the lists print through their own toString.
    return "SeriesEpisodesSummary{"
        + "dvdEpisodes=" + dvdEpisodes
        + ", dvdSeasons=" + dvdSeasons
        + ", airedSeasons=" + airedSeasons
        + ", airedEpisodes=" + airedEpisodes
        + "}";
  }
}
