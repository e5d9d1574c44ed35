/*
 * Immutable value behind EpisodeEvent. The nested Builder rejects null in each setter, and build()
 * refuses to run until both properties are set, so the private constructor only receives non-null
 * fields. equals, hashCode and toString read those fields directly.
 */
package com.dornetor.tvaddict.events;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.di3.RemoteDataSource.ChildChangeType;

final class EpisodeEventValue extends EpisodeEvent {

  private final EpisodeInformation episodeInformation;
  private final ChildChangeType eventAction;

  @Override
  public EpisodeInformation getEpisodeInformation() {
    return episodeInformation;
  }

  @Override
  public ChildChangeType getEventAction() {
    return eventAction;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any EpisodeEvent and compares through its getters, so equality rests on
    // EpisodeInformation.equals and on the change type.
    if (o instanceof EpisodeEvent) {
      EpisodeEvent that = (EpisodeEvent) o;
      return (this.episodeInformation.equals(that.getEpisodeInformation()))
          && (this.eventAction.equals(that.getEventAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds both field hashes with the multiplier 1000003. h becomes 1000003, is XORed with the
    // information hash, is multiplied again with int overflow wrapping, and is then XORed with the
    // action hash.
    int h = 1;
    h *= 1000003;
    h ^= this.episodeInformation.hashCode();
    h *= 1000003;
    h ^= this.eventAction.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "EpisodeEvent{"
        + "episodeInformation=" + episodeInformation + ", "
        + "eventAction=" + eventAction
        + "}";
  }

  private EpisodeEventValue(
      EpisodeInformation episodeInformation,
      ChildChangeType eventAction) {
    this.episodeInformation = episodeInformation;
    this.eventAction = eventAction;
  }

  static final class Builder extends EpisodeEvent.Builder {

    private EpisodeInformation episodeInformation;
    private ChildChangeType eventAction;

    @Override
    public EpisodeEvent.Builder setEpisodeInformation(EpisodeInformation episodeInformation) {
      if (episodeInformation == null) {
        throw new NullPointerException("Null episodeInformation");
      }
      this.episodeInformation = episodeInformation;
      return this;
    }

    @Override
    public EpisodeEvent.Builder setEventAction(ChildChangeType eventAction) {
      if (eventAction == null) {
        throw new NullPointerException("Null eventAction");
      }
      this.eventAction = eventAction;
      return this;
    }

      @Override
      public EpisodeEvent build() {
      // Lists every unset property, each with a leading space. A builder with only the action set
      // therefore fails with "Missing required properties: episodeInformation".
      String missing = "";
      if (this.episodeInformation == null) {
        missing += " episodeInformation";
      }
      if (this.eventAction == null) {
        missing += " eventAction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new EpisodeEventValue(
              this.episodeInformation,
              this.eventAction);
    }
  }

}
