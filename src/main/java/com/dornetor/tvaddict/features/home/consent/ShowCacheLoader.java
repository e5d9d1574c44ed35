package com.dornetor.tvaddict.features.home.consent;

import com.dornetor.tvaddict.core.data.cache.series.SeriesDao;

import app.scheduler.a_2;

public class ShowCacheLoader {
    private final SeriesDao cache;
    private final a_2 api;

    public ShowCacheLoader(SeriesDao cache, a_2 api) {
        this.cache = cache;
        this.api = api;
    }

    /**
     * deleteAllSeries is passed as a method reference. The cache is cleared only when that
     * reference is invoked, not when fetchShows itself runs.
     */
    public f.a.b_2 fetchShows() {
      return f.a.b_2.b((f.a.x.a_2) cache::deleteAllSeries)
                .b(api.d()).a(api.a());
    }
}
