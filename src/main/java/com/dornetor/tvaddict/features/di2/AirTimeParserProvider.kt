/*
 * Supplies a freshly constructed AirTimeParser each time it is invoked, with no dependencies to
 * resolve.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.logging.util.AirTimeParser

internal object AirTimeParserProvider : Function1<n.b.c.e.a_2, AirTimeParser> {
  override operator fun invoke(it: n.b.c.e.a_2) : AirTimeParser = AirTimeParser()
}
