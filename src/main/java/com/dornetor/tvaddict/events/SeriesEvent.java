/*
 * Pairs a SeriesInformation with the child change type behind it. builder() returns the
 * SeriesEventValue builder, which requires both properties before build() succeeds.
 */
package com.dornetor.tvaddict.events;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di3.RemoteDataSource.ChildChangeType;

public abstract class SeriesEvent {

  public abstract SeriesInformation getSeriesInformation();
  public abstract ChildChangeType getEventAction();

  public static Builder builder() {
    return new SeriesEventValue.Builder();
  }

  public static abstract class Builder {

    public abstract Builder setSeriesInformation(SeriesInformation seriesInformation);
    public abstract Builder setEventAction(ChildChangeType eventAction);
    public abstract SeriesEvent build();
  }

}
