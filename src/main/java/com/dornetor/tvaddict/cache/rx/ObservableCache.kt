package com.dornetor.tvaddict.cache.rx

import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap

/**
 * This class offers an in memory cache for observable streams.
 * Due to the fact that RxJava [Observable] may contain a pool of calls which may
 * be broadcasted to multiple observers (hot observables) it is quite useful to
 * retain them in some form of cache. Note that this is NOT a cache of values but
 * of observables!
 */
class ObservableCache<T>(
        private val logger: Logger,
        schedulersProvider: SchedulerProvider
) {

    /**
     * Holds the shared wrapper of the observable as passed in, from first subscription until its
     * first item.
     */
    private val observableMap: HashMap<Int, Observable<T>> = HashMap()

    /**
     * Reuses an observable already registered under the id; otherwise returns the shared one,
     * registered on subscribe.
     */
    fun cacheObservable(id: Int, observable: Observable<T>): Observable<T> {
        val sharedObservable = observable.share()
        val observableToCache = sharedObservable
                .doOnSubscribe { observableMap[id] = sharedObservable }
                .doOnSubscribe { logger.info(this, "Adding in observable cache, ID: $id") }
                .doOnNext { observableMap.remove(id) }
                .doFinally { logger.debug(this, "$id, removed from observable cache") }

        // The lookup runs when this is called, not on subscription. A miss falls through to
        // observableToCache.
        return Single.just(getCachedObservable(id))
                .filter(NonEmptyObservableFilter<T>())
                .doOnSuccess { logger.info(this, "Re using observable for $id") }
                .flatMapObservable(ObservableIdentity<T>())
                .switchIfEmpty(observableToCache)
    }

    private fun getCachedObservable(id: Int): Observable<T> {
        // Observable.empty() marks a miss, which NonEmptyObservableFilter rejects.
        return observableMap[id] ?: Observable.empty<T>()
    }


}
