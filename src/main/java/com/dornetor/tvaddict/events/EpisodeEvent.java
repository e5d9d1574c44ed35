/*
 * Pairs an EpisodeInformation with the child change type that produced it, and builder() returns
 * the EpisodeEventValue builder.
 */
package com.dornetor.tvaddict.events;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.di3.RemoteDataSource.ChildChangeType;

public abstract class EpisodeEvent {

  public abstract EpisodeInformation getEpisodeInformation();
  public abstract ChildChangeType getEventAction();

  public static Builder builder() {
    return new EpisodeEventValue.Builder();
  }

  /**
   * Goes through the builder, so its null checks and completeness check apply. The result holds an
   * EpisodeInformation made from an empty string, with the action ADDED.
   */
  public static EpisodeEvent createDefault() {
    Builder builder = builder();
    builder.setEpisodeInformation(new EpisodeInformation(""));
    builder.setEventAction(ChildChangeType.ADDED);
    return builder.build();
  }

  public static abstract class Builder {
    public abstract EpisodeEvent.Builder setEpisodeInformation(EpisodeInformation episodeInformation);
    public abstract EpisodeEvent.Builder setEventAction(ChildChangeType eventAction);
    public abstract EpisodeEvent build();
  }
}
