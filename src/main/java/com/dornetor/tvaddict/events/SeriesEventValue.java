/*
 * Immutable value behind SeriesEvent. Setters on the nested Builder throw on null, and build()
 * throws IllegalStateException until both properties are set, so every constructed instance has
 * non-null fields for equals, hashCode and toString to use.
 */
package com.dornetor.tvaddict.events;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.SeriesInformation;
import com.dornetor.tvaddict.di3.RemoteDataSource.ChildChangeType;

final class SeriesEventValue extends SeriesEvent {

  private final SeriesInformation seriesInformation;
  private final ChildChangeType eventAction;

  @Override
  public ChildChangeType getEventAction() {
    return eventAction;
  }

  @Override
  public SeriesInformation getSeriesInformation() {
    return seriesInformation;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SeriesEvent with equal information and action counts as equal, read through its getters
    // rather than its fields.
    if (o instanceof SeriesEvent) {
      SeriesEvent that = (SeriesEvent) o;
      return (this.seriesInformation.equals(that.getSeriesInformation()))
          && (this.eventAction.equals(that.getEventAction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003 and XORs the information hash, then multiplies again with
    // int wraparound and XORs the action hash.
    int h = 1;
    h *= 1000003;
    h ^= this.seriesInformation.hashCode();
    h *= 1000003;
    h ^= this.eventAction.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SeriesEvent{"
        + "seriesInformation=" + seriesInformation + ", "
        + "eventAction=" + eventAction
        + "}";
  }

  private SeriesEventValue(
      SeriesInformation seriesInformation,
      ChildChangeType eventAction) {
    this.seriesInformation = seriesInformation;
    this.eventAction = eventAction;
  }

  static final class Builder extends SeriesEvent.Builder {

    private SeriesInformation seriesInformation;
    private ChildChangeType eventAction;

    @Override
    public SeriesEvent.Builder setSeriesInformation(SeriesInformation seriesInformation) {
      if (seriesInformation == null) {
        throw new NullPointerException("Null seriesInformation");
      }
      this.seriesInformation = seriesInformation;
      return this;
    }

    @Override
    public SeriesEvent.Builder setEventAction(ChildChangeType eventAction) {
      if (eventAction == null) {
        throw new NullPointerException("Null eventAction");
      }
      this.eventAction = eventAction;
      return this;
    }

      @Override
      public SeriesEvent build() {
      // Accumulates each missing name after a space. With neither set, the message reads "Missing
      // required properties: seriesInformation eventAction".
      String missing = "";
      if (this.seriesInformation == null) {
        missing += " seriesInformation";
      }
      if (this.eventAction == null) {
        missing += " eventAction";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new SeriesEventValue(
          this.seriesInformation,
          this.eventAction);
    }
  }

}
