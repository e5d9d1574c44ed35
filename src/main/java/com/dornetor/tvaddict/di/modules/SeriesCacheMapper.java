/*
 * Copies a Download's fields positionally into a new CachedSeries; the mapper holds no state.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.core.data.cache.series.CachedSeries;

// Maps the data object to the cached series object
public class SeriesCacheMapper {

    SeriesCacheMapper() {}

    CachedSeries toCacheEntry(Download event) {
        // Argument order must match the CachedSeries constructor; the fixed 0L and empty strings
        // fill positions the Download does not supply.
        return new CachedSeries(event.sizeBytes(),
                event.message(),
                event.id(),
                0L,
                event.progress(),
                event.isComplete(),
                "",
                "",
                event.path(),
                "",
                "",
                event.url(),
                event.fileName(),
                event.title(),
                "",
                "",
                "",
                ""
        );
    }
}
