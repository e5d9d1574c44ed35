/*
 * Immutable pair of a worker result and the episodes behind it, created only through its Builder.
 * The Builder checks nulls twice: each setter rejects null at once, and build reports any property
 * that was never set.
 */
package com.dornetor.tvaddict.features.episodenotifications.presentation;

import androidx.work.ListenableWorker;

import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationInfo;

import java.util.List;

final class AutoValue_EpisodeNotificationInput extends EpisodeNotificationInput {

  private final ListenableWorker.Result result;
  private final List<EpisodeNotificationInfo> episodes;

  /**
   * The list reference is stored as given, so later changes to the caller's list show through
   * episodes().
   */
  private AutoValue_EpisodeNotificationInput(ListenableWorker.Result result,
      List<EpisodeNotificationInfo> episodes) {
    this.result = result;
    this.episodes = episodes;
  }

  @Override
  public ListenableWorker.Result result() {
    return result;
  }

  @Override
  public List<EpisodeNotificationInfo> episodes() {
    return episodes;
  }

  @Override
  public String toString() {
    return "EpisodeNotificationInput{result=" + result + ", episodes=" + episodes + "}";
  }

  static final class Builder extends EpisodeNotificationInput.Builder {
    private ListenableWorker.Result result;
    private List<EpisodeNotificationInfo> episodes;

    /**
     * Package-private, so only code in this package can create the builder directly.
     */
    Builder() {
    }

    @Override
    public EpisodeNotificationInput.Builder result(ListenableWorker.Result result) {
      if (result == null) {
        throw new NullPointerException("Null result");
      }
      this.result = result;
      return this;
    }

    @Override
    public EpisodeNotificationInput.Builder episodes(List<EpisodeNotificationInfo> episodes) {
      if (episodes == null) {
        throw new NullPointerException("Null episodes");
      }
      this.episodes = episodes;
      return this;
    }

    @Override
    public EpisodeNotificationInput build() {
      // Both names can appear in one message; a fresh Builder that sets neither fails with
      // "Missing required properties: result episodes".
      if (result == null || episodes == null) {
        throw new IllegalStateException("Missing required properties:"
            + (result == null ? " result" : "") + (episodes == null ? " episodes" : ""));
      }
      return new AutoValue_EpisodeNotificationInput(result, episodes);
    }
  }
}
