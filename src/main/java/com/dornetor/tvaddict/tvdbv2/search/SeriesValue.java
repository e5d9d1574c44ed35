/*
 * Stores the eight fields of a series result as finals and gives Series value semantics. Every
 * reference field may be null, so equals and hashCode treat null as a value of its own. id is a
 * plain int.
 */
package com.dornetor.tvaddict.tvdbv2.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Value implementation of the {@link Series} class. */
@SuppressWarnings("all")
abstract class SeriesValue extends Series {

  private final String overview;

  private final List<Object> aliases;

  private final String seriesName;

  private final String firstAired;

  private final String banner;

  private final int id;

  private final String network;

  private final String status;

  SeriesValue(
      String overview,
      List<Object> aliases,
      String seriesName,
      String firstAired,
      String banner,
      int id,
      String network,
      String status) {
    this.overview = overview;
    // No argument is checked for null or copied, so the aliases list is shared with the caller.
    this.aliases = aliases;
    this.seriesName = seriesName;
    this.firstAired = firstAired;
    this.banner = banner;
    this.id = id;
    this.network = network;
    this.status = status;
  }

  @SerializedName("overview")
  @Override
  public String getOverview() {
    return overview;
  }

  @SerializedName("aliases")
  @Override
  public List<Object> getAliases() {
    return aliases;
  }

  @SerializedName("seriesName")
  @Override
  public String getSeriesName() {
    return seriesName;
  }

  @SerializedName("firstAired")
  @Override
  public String getFirstAired() {
    return firstAired;
  }

  @SerializedName("banner")
  @Override
  public String getBanner() {
    return banner;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("network")
  @Override
  public String getNetwork() {
    return network;
  }

  @SerializedName("status")
  @Override
  public String getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Series) {
      Series that = (Series) o;
      // Two reference fields match when both are null or when equals agrees; the other side is
      // read through its getters, so any Series with matching fields is equal.
      return ((this.overview == null) ? (that.getOverview() == null) : this.overview.equals(that.getOverview()))
          && ((this.aliases == null) ? (that.getAliases() == null) : this.aliases.equals(that.getAliases()))
          && ((this.seriesName == null) ? (that.getSeriesName() == null) : this.seriesName.equals(that.getSeriesName()))
          && ((this.firstAired == null) ? (that.getFirstAired() == null) : this.firstAired.equals(that.getFirstAired()))
          && ((this.banner == null) ? (that.getBanner() == null) : this.banner.equals(that.getBanner()))
          && (this.id == that.getId())
          && ((this.network == null) ? (that.getNetwork() == null) : this.network.equals(that.getNetwork()))
          && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in turn, in field order, with overflow
    // wrapping, so equal objects always produce the same hash.
    int h = 1;
    h *= 1000003;
    // A null field adds 0, the same as a field whose own hash is 0.
    h ^= (overview == null) ? 0 : overview.hashCode();
    h *= 1000003;
    h ^= (aliases == null) ? 0 : aliases.hashCode();
    h *= 1000003;
    h ^= (seriesName == null) ? 0 : seriesName.hashCode();
    h *= 1000003;
    h ^= (firstAired == null) ? 0 : firstAired.hashCode();
    h *= 1000003;
    h ^= (banner == null) ? 0 : banner.hashCode();
    h *= 1000003;
    // id is XORed in as its plain int value.
    h ^= id;
    h *= 1000003;
    h ^= (network == null) ? 0 : network.hashCode();
    h *= 1000003;
    h ^= (status == null) ? 0 : status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The text begins with DataItem{ and prints null fields as null, for example overview=null.
    return "DataItem{"
        + "overview=" + overview + ", "
        + "aliases=" + aliases + ", "
        + "seriesName=" + seriesName + ", "
        + "firstAired=" + firstAired + ", "
        + "banner=" + banner + ", "
        + "id=" + id + ", "
        + "network=" + network + ", "
        + "status=" + status
        + "}";
  }

}
