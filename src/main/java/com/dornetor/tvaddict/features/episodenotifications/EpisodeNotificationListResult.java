/*
 * Immutable result holding a list of episode notifications and an episodesNotEmpty flag, created
 * only through its nested Builder, which requires both values. The list reference is stored
 * exactly as passed in. Any later change to that list shows through getEpisodeNotificationList and
 * alters what equals and hashCode see.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import java.util.List;

final class EpisodeNotificationListResult extends EpisodeNotificationResult {
  private final List<EpisodeNotificationInfo> episodeNotificationList;
  /**
   * Set independently of the list, since nothing derives it from the list's size. A result can
   * therefore hold an empty list with this flag true.
   */
  private final boolean episodesNotEmpty;

  private EpisodeNotificationListResult(List<EpisodeNotificationInfo> episodeNotificationList,
      boolean episodesNotEmpty) {
    this.episodeNotificationList = episodeNotificationList;
    this.episodesNotEmpty = episodesNotEmpty;
  }

  @Override
  public List<EpisodeNotificationInfo> getEpisodeNotificationList() {
    return episodeNotificationList;
  }

  @Override
  public boolean isEpisodesNotEmpty() {
    return episodesNotEmpty;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any EpisodeNotificationResult through its getters. Under List.equals, two
    // lists match only when they hold equal elements in the same order.
    if (o instanceof EpisodeNotificationResult) {
      final EpisodeNotificationResult that = (EpisodeNotificationResult) o;
      return episodeNotificationList.equals(that.getEpisodeNotificationList())
          && episodesNotEmpty == that.isEpisodesNotEmpty();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= episodeNotificationList.hashCode();
    h *= 1000003;
    // A boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h ^= episodesNotEmpty ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "EpisodeNotificationsListResult{"
            + "episodeNotificationList="
            + getEpisodeNotificationList()
            + ", episodesNotEmpty="
            + isEpisodesNotEmpty()
            + "}";
  }

  static final class Builder extends EpisodeNotificationResult.Builder {
    private List<EpisodeNotificationInfo> episodeNotificationList;
    /**
     * Boxed so that null marks the flag as unset. build() reports it missing until
     * setEpisodesNotEmpty has been called, even if it was called with false.
     */
    private Boolean episodesNotEmpty;

    @Override
    public EpisodeNotificationResult.Builder setEpisodeNotificationList(
        List<EpisodeNotificationInfo> episodeNotificationsList) {
      if (episodeNotificationsList == null) {
        throw new NullPointerException("Null episodeNotificationList");
      }
      this.episodeNotificationList = episodeNotificationsList;
      return this;
    }

    @Override
    public EpisodeNotificationResult.Builder setEpisodesNotEmpty(boolean isEpisodesNotEmpty) {
      this.episodesNotEmpty = isEpisodesNotEmpty;
      return this;
    }

    @Override
    public EpisodeNotificationResult build() {
      // Names every unset property, each with a leading space. With neither value set, the message
      // ends " episodeNotificationList episodesNotEmpty".
      String missing = "";
      if (episodeNotificationList == null) {
        missing = missing + " episodeNotificationList";
      }
      if (episodesNotEmpty == null) {
        missing = missing + " episodesNotEmpty";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new EpisodeNotificationListResult(episodeNotificationList, episodesNotEmpty);
    }
  }

}
