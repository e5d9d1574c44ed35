package com.dornetor.tvaddict.cache.rx

import android.annotation.SuppressLint
import com.dornetor.tvaddict.logging.Logger
import app.scheduler.SchedulerProvider
import io.reactivex.Single
import java.util.HashMap

/**
 * This class offers an in memory cache for single streams.
 * Due to the fact that RxJava [Single] may contain a pool of calls which may
 * be broadcasted to multiple observers (hot spy_single) it is quite useful to
 * retain them in some form of cache. Note that this is NOT a cache of values but
 * of single streams!
 */
class SingleCache<T>(
        private val logger: Logger,
        private val schedulersProvider: SchedulerProvider
) {

    /**
     * Int keys are kept in a HashMap, and the lint check suggesting SparseArray is silenced.
     */
    @SuppressLint("UseSparseArrays")
    private val singleMap: HashMap<Int, Single<T>> = HashMap()

    /**
     * This method caches a single Observable if the one requested is not available in the cache.
     * The cache uses the identifier of the single provided, so there must be a mechanism which assures a non shifting identifier.
     * Note that this is not a simple cache of emitted values which is normally a WeakRef map and apply only to in memory
     * items whereas this cache offers caching of Observables!
     */
    fun cacheSingle(id: Int, single: Single<T>): Single<T> {
        // Subscribes on the io scheduler. The shared single is registered on subscribe, and success,
        // error or disposal removes it.
        val sharedSingle: Single<T> = single
                .subscribeOn(schedulersProvider.io())
                .cache()
        val singleToCache: Single<T> = sharedSingle
                .doOnSubscribe { logger.info(this, "Adding in single cache, ID: $id") }
                .doOnSubscribe { synchronized(singleMap) { singleMap[id] = sharedSingle } }
                .doFinally { synchronized(singleMap) { singleMap.remove(id) } }
                .doOnSuccess { logger.debug(this, "Emitting: $id, removed from single cache") }

        // The lookup runs when this is called, not on subscription. A hit is resubscribed; a miss
        // falls back to singleToCache through defaultIfEmpty.
        return Single.just(getCachedSingle(id))
                .filter(NonEmptySingleFilter<T>())
                .doOnSuccess { logger.info(this, "Re using single for $id") }
                .defaultIfEmpty(singleToCache)
                .flatMapSingle(SingleIdentity<T>())
    }

    private fun getCachedSingle(id: Int): Single<T> {
        // Single.never() marks a miss, which NonEmptySingleFilter rejects.
        return synchronized(singleMap) { singleMap[id] } ?: Single.never<T>()
    }
}
