/*
 * Keyed cache contract where both storing and reading report through a Single.
 */
package com.dornetor.tvaddict.cache.weak

import io.reactivex.Single

/**
 * Defines cache operations
 */
interface Cache<K, T> {

    fun put(key: K, item: T): Single<T>

    fun get(key: K): Single<T>
}
