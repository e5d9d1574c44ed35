/*
 * Wires the to-watch home screen into Koin: display strings, mappers, loaders, the presenter and
 * its list adapter. Factory definitions build a new instance on every resolution, while the two
 * scope definitions give one shared instance per open "SCOPE_TO_WATCH" session. Named strings
 * reach StringFormatter by name, and the adapter gets the named to-watch inflater. Logger,
 * schedulers, repositories and sources are not declared here and must resolve from the rest of the
 * graph.
 */
package com.dornetor.tvaddict.features.newui.home.presentation.towatch

import android.content.res.Resources
import com.dornetor.tvaddict.di.EpisodeInformationLoader
import com.dornetor.tvaddict.di.SeasonEpisodesLoader
import com.dornetor.tvaddict.di.StringFormatter
import com.dornetor.tvaddict.features.episodes.domain.EpisodeInformationMapper
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodeDataMapper
import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedEpisodesLoader
import com.dornetor.tvaddict.features.newui.home.presentation.towatch.items.ToWatchViewHolderFactory
import com.dornetor.tvaddictfree2.R
import app.recycler.list.ItemAdapter
import app.recycler.list.ViewHolderInflater
import org.koin.dsl.module.module

val module = module {
    // A factory, so the text is read from Resources again on every resolution.
    factory(name = "STRING_NOT_AVAILABLE") {
        get<Resources>().getString(R.string.not_available)
    }
    // The value is a tab followed by a hyphen.
    factory(name = "STRING_SEASON_EPISODE_TITLE_SEPARATOR") { "\t-" }
    // The presenter lives as long as the scope, so it keeps its state while the screen's scope
    // stays open.
    scope("SCOPE_TO_WATCH") {
        UnwatchedEpisodesPresenter(
            logger = get(),
            schedulersProvider = get(),
            getUnwatchedEpisodesOfSeriesUseCase = get(),
            changeEpisodeWatchStateUseCase = get(),
            changeEpisodesWatchStateUseCase = get()
        )
    }
    factory {
        UnwatchedEpisodeDataMapper(
            episodeTitleMapper = get()
        )
    }
    factory {
        // These are positional arguments, so the not-available text must come first and the
        // separator second.
        StringFormatter(
            get(name = "STRING_NOT_AVAILABLE"),
            get(name = "STRING_SEASON_EPISODE_TITLE_SEPARATOR")
        )
    }
    factory {
        UnwatchedEpisodesLoader(
            schedulersProvider = get(),
            unwatchedEpisodeDataMapper = get(),
            unwatchedEpisodesSource = get()
        )
    }
    factory<ViewHolderInflater>(
        name = "VIEWHOLDER_INFLATER_TO_WATCH"
    ) { ToWatchViewHolderFactory(toWatchViewModel = get()) }
    // Named, so this adapter can be told apart from other ItemAdapter definitions.
    scope("SCOPE_TO_WATCH", name = "BASE_ADAPTER_TO_WATCH") {
        ItemAdapter(viewHolderInflater = get(name = "VIEWHOLDER_INFLATER_TO_WATCH"))
    }
    factory {
        EpisodeInformationMapper()
    }
    factory {
        EpisodeInformationLoader(
            schedulersProvider = get(),
            remoteDatabase = get(),
            episodesRepository = get(),
            episodeDetailsToEpisodeInformationMapper = get()
        )
    }
    factory {
        SeasonEpisodesLoader(
            episodesRepository = get(),
            remoteDatabase = get(),
            schedulersProvider = get()
        )
    }
}
