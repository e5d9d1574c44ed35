/*
 * Holds the static provider methods that the generated factories call to obtain mappers and
 * repositories. The mapper methods build a new object on every call. The two data-source methods
 * return the very object they receive under a wider type, so the lifetime of that object follows
 * whatever supplied the argument.
 */
package com.dornetor.tvaddict.series.sync;

import com.dornetor.tvaddict.data.remote.EpisodeApi;
import com.dornetor.tvaddict.data.image.ImageProvider;
import com.dornetor.tvaddict.di.modules.SearchRepository;
import com.dornetor.tvaddict.show.di.SeriesListProvider;
import com.dornetor.tvaddict.features.home.series.injection.SeriesMapMerger;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di3.RemoteDataSource;

public class ModuleProviders {

    static EpisodeUserMapper provideEpisodeUserMapper() {
        return new EpisodeUserMapper();
    }

    static SeriesUserMapper provideSeriesUserMapper() {
        return new SeriesUserMapper();
    }

    // The last two clients are handed to the repository in reverse order.
    static SeriesSyncRepository provideSeriesSyncRepository(RemoteDataSource remoteDataSource, SearchRepository searchRepository, ImageProvider imageProvider, SeriesUserMapper seriesUserMapper, Logger logger, EpisodeApi episodeApi, EpisodeUserMapper episodeUserMapper, SeriesMapMerger seriesMapMerger, io.reactivex.Scheduler apiClient, io.reactivex.Scheduler secondApiClient) {
        return new SeriesSyncRepository(remoteDataSource, searchRepository, imageProvider, seriesUserMapper, logger, episodeApi, episodeUserMapper, seriesMapMerger, secondApiClient, apiClient);
    }

    static UserDataRepository provideUserDataRepository(SeriesSyncRepository seriesSyncRepository) {
        // No new object is made: the argument comes back as a UserDataRepository, so callers of
        // either type receive the same instance that was passed in.
        return seriesSyncRepository;
    }

    static com.dornetor.tvaddict.data.repository.userseries.UserSeriesDataSource provideUserSeriesDataSource(SeriesListProvider seriesListProvider) {
        // Same pass-through as above: the SeriesListProvider itself is returned as the data
        // source.
        return seriesListProvider;
    }

}
