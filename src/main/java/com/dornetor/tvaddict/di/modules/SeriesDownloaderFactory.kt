/*
 * Returns an anonymous SeriesApi<Series> whose loadSeries requests the SeriesService through koin
 * on each call and returns that service's getSeries Observable.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.schedulers.SeriesApi
import com.dornetor.tvaddict.api.series.SeriesService
import com.dornetor.tvaddict.tvdbv2.series.Series
import n.b.c.d.d_2
import n.b.c.e.b_2

class SeriesDownloaderFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SeriesApi<Series> {
    override fun invoke(it: n.b.c.e.a_2) : SeriesApi<Series> {
        
      return object : SeriesApi<Series> {
            override fun loadSeries(id : Int) : io.reactivex.Observable<Series> {
              // Nothing is requested at invoke time, so a missing SeriesService only shows up when
              // loadSeries runs.
              val context = koin.c()
              val seriesServiceRequest = d_2("", SeriesService::class, null, b_2.a())
              val seriesService = context.a().a(seriesServiceRequest) as SeriesService
          // The Int id is widened to Long, so 42 becomes 42L.
          return seriesService.getSeries((id.toLong()))
            }
        }
    }
}
