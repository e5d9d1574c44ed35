/*
 * Data-access contract for cached series rows and their seasons, in which replaceSeasons is the
 * only concrete operation and is built from two abstract ones.
 */
package com.dornetor.tvaddict.core.data.cache.series;

import io.reactivex.Single;

import java.util.List;

public abstract class SeriesDao {

    public abstract void insertSeasons(final List<CachedSeason> seasons);

    public abstract void insertSeries(final CachedSeries... series);

    /**
     * Deleting first drops seasons left over from an earlier load before the new list goes in; no
     * transaction is opened here.
     */
    public void replaceSeasons(final List<CachedSeason> seasons, int seriesId) {
        deleteSeasonsForSeries(seriesId);
        insertSeasons(seasons);
    }

    public abstract void deleteSeasonsForSeries(int seriesId);

    public abstract void deleteSeries(int seriesId);

    public abstract void deleteAllSeries();

    public abstract Single<List<CachedSeason>> getSeasons(int seriesId);

    public abstract Single<CachedSeries> getSeries(int seriesId);

}
