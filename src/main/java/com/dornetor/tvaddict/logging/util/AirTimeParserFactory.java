/*
 * Dagger factory for AirTimeParser. The factory instance is shared, but get() and create() build a
 * new parser on every call.
 */
package com.dornetor.tvaddict.logging.util;

public final class AirTimeParserFactory implements dagger.internal.Factory<AirTimeParser> {
  private static final AirTimeParserFactory INSTANCE = new AirTimeParserFactory();

  public static AirTimeParserFactory getInstance() {
    return INSTANCE;
  }

  public static AirTimeParser create() {
    return new AirTimeParser();
  }

  @Override public AirTimeParser get() {
    return create();
  }
}
