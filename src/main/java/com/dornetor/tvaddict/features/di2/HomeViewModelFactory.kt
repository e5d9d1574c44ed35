/*
 * Assembles a HomePresenter from fourteen values, each fetched through the koinContext held by the
 * factory. They are the client API, the scheduler provider, two RxJava subjects, and the loaders
 * and row sources for each home section. The invoke argument is never read, and each call fetches
 * every value again.
 */
package com.dornetor.tvaddict.features.di2

import app.core.base.api.ClientApiContract
import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.features.newui.home.presentation.HomePresenter
import com.dornetor.tvaddict.features.mainuiseries.AnticipatedSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.FavouriteSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.PopularSeriesRowSource
import com.dornetor.tvaddict.features.mainuiseries.ToWatchSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.TodaysEpisodesLoader
import com.dornetor.tvaddict.features.mainuiseries.TrendingSeriesSource
import com.dornetor.tvaddict.features.mainuiseries.UserSeriesListSource
import com.dornetor.tvaddict.features.mainuiseries.WatchingSectionLoader
import com.dornetor.tvaddict.features.mainuiseries.WishlistSectionLoader
import com.dornetor.tvaddict.features.upcoming.UpcomingEpisodesLoader
import n.b.c.d.d_2
import n.b.c.e.b_2

class HomeViewModelFactory(private val koinContext: n.b.d.a.a_2) : Function1<n.b.c.e.a_2, HomePresenter> {
  override fun invoke(p1: n.b.c.e.a_2): HomePresenter {
    // The fetches follow the constructor's parameter order. Only the PublishSubject and
    // BehaviorSubject fetches put a non-empty string into d_2; the other twelve pass an empty
    // string. Both subjects are requested by raw class literal, so the class carries no element
    // type, and only the string sets the two subject fetches apart from other requests for the
    // same subject class. Those string values must stay as they are unless they are also changed
    // wherever the subjects are supplied.
    return HomePresenter(
        koinContext.c().a()
            .a(d_2("", ClientApiContract::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", SchedulerProvider::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("PUBLISH_SUBJECT_RECYCLER_ITEM_CLICKED", io.reactivex.subjects.PublishSubject::class, null,
                b_2.a())),
        koinContext.c().a()
            .a(d_2("", WatchingSectionLoader::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", UserSeriesListSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", WishlistSectionLoader::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", FavouriteSeriesRowSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", ToWatchSectionLoader::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", TrendingSeriesSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", PopularSeriesRowSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", AnticipatedSeriesRowSource::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", UpcomingEpisodesLoader::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("", TodaysEpisodesLoader::class, null, b_2.a())),
        koinContext.c().a()
            .a(d_2("BEHAVIOUR_SUBJECT_ADS_HEIGHT", io.reactivex.subjects.BehaviorSubject::class, null,
                b_2.a()))
    )
  }
}
