/*
 * Loads one series item reactively. The cached value is emitted first; if reading the cache fails,
 * the download is used in its place. Then, only if the validity check reports the cache stale or
 * fails, the downloaded value follows. Download failures are logged and turned into the supplied
 * default, and all log text carries the series id.
 */
package com.dornetor.tvaddict.data.repository.cache

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class SeriesCacheSource<T>(
    private val schedulersProvider: SchedulerProvider,
    private val localLogger: Logger
) :
    SeriesDataSource<T> {

    override fun fetch(
        apiData: Single<T>,
        cachedData: Single<T>,
        isCacheValid: Single<Boolean>,
        seriesId: Int,
        defaultValue: T
    ): Observable<T> {
        // Shared download stream: errors are logged and replaced by defaultValue, and subscription
        // happens on the io scheduler.
        val apiSource = apiData
            .doOnError(Consumer<Throwable> { e -> logError(e, "Download error, serieId: $seriesId") })
            .onErrorReturnItem(defaultValue)
            .doOnSuccess { logInfo("From API of SeriesID: $seriesId - $it}") }
            .subscribeOn(schedulersProvider.io())

        // Concat subscribes to the validity branch only after the first Single succeeds. When the
        // cache is valid that branch is Single.never(), so the Observable emits one item and never
        // completes. When it is stale, a second item comes from apiSource.
        return Single.concat(
            cachedData.doOnSuccess { logInfo("From cache of SeriesID: $seriesId}") }
                .doOnError(Consumer<Throwable> { e -> logError(e, "Series Id: $seriesId") }).onErrorResumeNext(
                    apiSource.doOnSuccess {
                        logInfo("\"From API because cache failed $seriesId: $it}")
                    }
                        .doOnError(Consumer<Throwable> { e -> logError(e, "Series id: $seriesId") })
                ).subscribeOn(schedulersProvider.io()),
            isCacheValid.onErrorReturnItem(false)
                .filter(NotValidPredicate)
                .switchIfEmpty(Single.never())
                .flatMap(CachedSourceMapper(apiSource))
                .doOnError(Consumer<Throwable> { logError(it) })
        )
            .toObservable()
    }

    private fun logInfo(logText: String) {

        localLogger.debug(this, logText)
    }

    private fun logError(error: Throwable, extraMessage: String = "") {

        localLogger.error(this, "${error.message ?: ""} Extra message: $extraMessage")
    }

    private class CachedSourceMapper<T>(private val apiSource: Single<T>) :
        Function<Boolean, Single<T>> {

        override fun apply(it: Boolean): Single<T> {

            return apiSource
        }
    }

    private object NotValidPredicate : Predicate<Boolean> {

        override fun test(isValid: Boolean): Boolean {

            return !isValid
        }
    }
}
