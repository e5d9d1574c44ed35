/*
 * Turns an AirTimeParser into a TimestampParser through the module's static method; there is no
 * instance or state, and a null result is rejected.
 */
package com.dornetor.tvaddict.di2;

import com.dornetor.tvaddict.data.remote.TimestampParser;
import com.dornetor.tvaddict.logging.util.AirTimeParser;
import dagger.internal.Preconditions;

public final class DataSourceFactory {
  public static TimestampParser provideTimestampParser(AirTimeParser airTimeParser) {
    return Preconditions.checkNotNull(AppModule.provideTimestampParser(airTimeParser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
