/*
 * Declares the Koin definitions for the search screen: its presenter, a search interactor, and the
 * notification and series-adding objects. Every entry is a factory, so each lookup builds a new
 * instance, with arguments found by type through get() unless a qualifier string is given.
 */
package com.dornetor.tvaddict.features.newui.search.presentation

import com.dornetor.tvaddict.di.EpisodeNotificationScheduler
import com.dornetor.tvaddict.di.EpisodeWatchedFilter
import com.dornetor.tvaddict.di.SeriesAdder
import com.dornetor.tvaddict.di.SeriesNotificationEnabler
import com.dornetor.tvaddict.di.SeriesNotificationsRemover
import com.dornetor.tvaddict.features.episodenotifications.AlarmEpisodeNotificationSetter
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationMapper
import com.dornetor.tvaddict.features.episodenotifications.EpisodeNotificationSetter
import com.dornetor.tvaddict.features.episodenotifications.SeriesNotificationScheduler
import com.dornetor.tvaddict.features.newui.search.presentation.recyclerview.registerViewType
import com.dornetor.tvaddict.features.shows.seriessearch.interactor.SeriesSearchInteractor
import com.dornetor.tvaddict.features.seriessearch.search.TitleComparator
import io.reactivex.functions.Predicate
import com.dornetor.tvaddict.data.remote.Episode
import org.koin.dsl.module.module

/**
 * Represents a service locator of Search module
 */
val searchModule = module {
  // The two string qualifiers must match named definitions in a module loaded with this one, or
  // resolving the presenter fails.
  factory { SearchPresenter(get(), get(), get(), get(), get(), get(), get("BEHAVIOUR_SUBJECT_ADS_HEIGHT"), get("PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED")) }
  factory { SeriesSearchInteractor(get(), get(), get(), get(), get(), 500) }

  factory { TitleComparator() }
  // The cast registers this definition under Predicate, so it resolves only via
  // get<Predicate<Episode>>("FILTER_SPECIAL_EPISODES"), not as EpisodeWatchedFilter.
  factory(name = "FILTER_SPECIAL_EPISODES") { EpisodeWatchedFilter() as Predicate<Episode> }
  factory { EpisodeNotificationMapper(get()) }
  // The cast registers this definition under the interface, so any request for
  // EpisodeNotificationSetter gets the alarm-based implementation.
  factory { AlarmEpisodeNotificationSetter(get(), get(), get(), get()) as EpisodeNotificationSetter }
  // The filter is fetched explicitly by its qualifier, matching the named Predicate definition
  // above.
  factory { EpisodeNotificationScheduler(get(), 2, get(), get(), get(), get<Predicate<Episode>>("FILTER_SPECIAL_EPISODES"), get(), get(), get(), get()) }
  factory { SeriesNotificationScheduler(get(), 2, get(), get(), get<Predicate<Episode>>(), get(), get(), get(), get()) }
  factory { SeriesNotificationEnabler(get(), get(), get()) }
  factory { SeriesAdder(get(), get()) }
  factory { SeriesNotificationsRemover(get(), get(), get()) }

  // Runs inside the module block, so whatever it declares is added to searchModule.
  registerViewType()
}
