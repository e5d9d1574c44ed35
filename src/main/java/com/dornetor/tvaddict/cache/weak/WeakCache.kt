/*
 * Stores items in a WeakHashMap and wraps reads and writes in Singles; an entry may disappear once
 * its key has no strong references.
 */
package com.dornetor.tvaddict.cache.weak

import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import java.util.WeakHashMap

/**
 * Simple cache implementation which stores items in a [WeakHashMap]
 */
class WeakCache<K, T>(private val logger: Logger) : Cache<K, T> {

    private val cacheMap: WeakHashMap<K, T> = WeakHashMap()

    /**
     * containsKey runs when get is called, not on subscribe; a false result empties the filter, so
     * the error Single is emitted instead.
     */
    override fun get(key: K): Single<T> = Single.just(cacheMap.containsKey(key))
            .filter(TruthPredicate)
            .map { cacheMap[key]!! }
            .doOnSuccess { logger.info(this, "Item with key: $key retrieved") }
            .switchIfEmpty(Single.error<T>(Throwable("Item with key: $key not cached")))

    /**
     * The write waits for subscription, and the item is emitted only after it is stored.
     */
    override fun put(key: K, item: T): Single<T> = Completable.fromAction { cacheMap[key] = item }
            .andThen(Single.just(item))
}
