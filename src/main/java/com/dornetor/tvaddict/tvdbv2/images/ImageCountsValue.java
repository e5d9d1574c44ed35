/*
 * Stores the five image counts as final ints and gives the type value semantics: equality, hashing
 * and text all come from those counts. The constructor is package-private and the class is
 * abstract, so only subclasses in this package can create instances.
 */
package com.dornetor.tvaddict.tvdbv2.images;

import com.google.gson.annotations.SerializedName;

/** Value implementation of the {@link ImageCounts} class. */
@SuppressWarnings("all")
abstract class ImageCountsValue extends ImageCounts {

  private final int seriesCount;

  private final int fanartCount;

  private final int seasonCount;

  private final int posterCount;

  private final int seasonWideCount;

  ImageCountsValue(
      int seriesCount, int fanartCount, int seasonCount, int posterCount, int seasonWideCount) {
    this.seriesCount = seriesCount;
    this.fanartCount = fanartCount;
    this.seasonCount = seasonCount;
    this.posterCount = posterCount;
    this.seasonWideCount = seasonWideCount;
  }

  @SerializedName("series")
  @Override
  public int getSeriesCount() {
    return seriesCount;
  }

  @SerializedName("fanart")
  @Override
  public int getFanartCount() {
    return fanartCount;
  }

  @SerializedName("season")
  @Override
  public int getSeasonCount() {
    return seasonCount;
  }

  @SerializedName("poster")
  @Override
  public int getPosterCount() {
    return posterCount;
  }

  @SerializedName("seasonwide")
  @Override
  public int getSeasonWideCount() {
    return seasonWideCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ImageCounts through its getters, not just this class, so equality
    // depends only on the five counts.
    if (o instanceof ImageCounts) {
      ImageCounts that = (ImageCounts) o;
      return (this.seriesCount == that.getSeriesCount())
          && (this.fanartCount == that.getFanartCount())
          && (this.seasonCount == that.getSeasonCount())
          && (this.posterCount == that.getPosterCount())
          && (this.seasonWideCount == that.getSeasonWideCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next count, so field order matters and int
    // overflow just wraps; for a first count of 5, the step from h=1 gives 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= seriesCount;
    h *= 1000003;
    h ^= fanartCount;
    h *= 1000003;
    h ^= seasonCount;
    h *= 1000003;
    h ^= posterCount;
    h *= 1000003;
    h ^= seasonWideCount;
    return h;
  }

  @Override
  public String toString() {
    // Prints each count under its JSON key name, for example Data{series=1, fanart=0, ...}.
    return "Data{"
        + "series=" + seriesCount + ", "
        + "fanart=" + fanartCount + ", "
        + "season=" + seasonCount + ", "
        + "poster=" + posterCount + ", "
        + "seasonwide=" + seasonWideCount
        + "}";
  }

}
