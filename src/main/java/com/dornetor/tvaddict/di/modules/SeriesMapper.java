/*
 * Converts a remote Series into the CachedSeries form. It copies fields from the SeriesData in the
 * order the CachedSeries constructor expects, changing only the status and the overview.
 */
package com.dornetor.tvaddict.di.modules;

import com.dornetor.tvaddict.core.data.cache.series.CachedSeries;
import com.dornetor.tvaddict.tvdbv2.series.Series;
import com.dornetor.tvaddict.tvdbv2.series.SeriesData;

public class SeriesMapper {

    SeriesMapper() {
    }

    CachedSeries map(Series series) {
        SeriesData data = series.getData();
        // Status becomes a boolean that is true only for the exact text Continuing; Ended or any
        // other text gives false, and a null status throws NullPointerException.
        return new CachedSeries(data.getId(), data.getSeriesName(), data.getSiteRatingCount(),
                                data.getLastUpdated(), data.getSiteRating(),
                                data.getStatus().equals("Continuing"), data.getBanner(),
                                data.getFirstAired(), data.getNetwork(), data.getNetworkId(),
                                data.getRuntime(),
                                overviewOrEmpty(data), data.getAirsDayOfWeek(), data.getAirsTime(),
                                data.getRating(), data.getImdbId(), data.getZap2itId(),
                                data.getAdded());
    }

    /**
     * A missing overview is stored as an empty string rather than null.
     */
    private String overviewOrEmpty(SeriesData data) {
        return data.getOverview() == null ? "" : data.getOverview();
    }

}
