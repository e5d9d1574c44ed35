/*
 * Immutable pair of a user series and its list of unwatched episodes, made only through the nested
 * Builder. The Builder rejects null values, and build() fails if either value is unset. Both
 * fields are therefore non-null, so equals and hashCode use them directly. Equality compares the
 * series with its own equals and the lists element by element, in order.
 */
package com.dornetor.tvaddict.features.home.towatch.injection;

import com.dornetor.tvaddict.data.remote.Episode;
import com.dornetor.tvaddict.data.repository.userseries.model.UserSeries;

import java.util.List;

final class AutoValue_SeriesWithUnwatchedEpisodes extends SeriesWithUnwatchedEpisodes {
  private final UserSeries series;
  private final List<Episode> unwatchedEpisodes;

  /**
   * The list is stored as passed, not copied, so later changes to it by its owner show through
   * this value and its hash code.
   */
  private AutoValue_SeriesWithUnwatchedEpisodes(
      UserSeries series,
      List<Episode> unwatchedEpisodes) {
    this.series = series;
    this.unwatchedEpisodes = unwatchedEpisodes;
  }

  @Override
  public UserSeries series() {
    return series;
  }

  @Override
  public List<Episode> unwatchedEpisodes() {
    return unwatchedEpisodes;
  }

  @Override
  public String toString() {
    return "SeriesWithUnwatchedEpisodes{"
        + "series=" + series + ", "
        + "unwatchedEpisodes=" + unwatchedEpisodes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SeriesWithUnwatchedEpisodes) {
      SeriesWithUnwatchedEpisodes that = (SeriesWithUnwatchedEpisodes) o;
      return this.series.equals(that.series())
          && this.unwatchedEpisodes.equals(that.unwatchedEpisodes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the hashes as ((1 * 1000003) ^ series hash) * 1000003 ^ list hash. The list hash
    // depends on every element, so computing it walks the whole list.
    int h = 1;
    h *= 1000003;
    h ^= this.series.hashCode();
    h *= 1000003;
    h ^= this.unwatchedEpisodes.hashCode();
    return h;
  }

  static final class Builder extends SeriesWithUnwatchedEpisodes.Builder {
    private UserSeries series;
    private List<Episode> unwatchedEpisodes;
    Builder() {
    }
    @Override
    public SeriesWithUnwatchedEpisodes.Builder series(UserSeries series) {
      if (series == null) {
        throw new NullPointerException("Null series");
      }
      this.series = series;
      return this;
    }
    @Override
    public SeriesWithUnwatchedEpisodes.Builder unwatchedEpisodes(List<Episode> unwatchedEpisodes) {
      if (unwatchedEpisodes == null) {
        throw new NullPointerException("Null unwatchedEpisodes");
      }
      this.unwatchedEpisodes = unwatchedEpisodes;
      return this;
    }
    @Override
    public SeriesWithUnwatchedEpisodes build() {
      // With neither value set, the message reads "Missing required properties: series
      // unwatchedEpisodes".
      String missing = "";
      if (this.series == null) {
        missing += " series";
      }
      if (this.unwatchedEpisodes == null) {
        missing += " unwatchedEpisodes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SeriesWithUnwatchedEpisodes(
          this.series,
          this.unwatchedEpisodes);
    }
  }

}
