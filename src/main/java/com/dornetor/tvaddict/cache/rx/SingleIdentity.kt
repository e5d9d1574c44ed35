/*
 * Returns the Single unchanged so flatMapSingle can unwrap a stream holding a Single.
 */
package com.dornetor.tvaddict.cache.rx

import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Returns the same single
 */
class SingleIdentity<T> : Function<Single<T>, Single<T>> {

    override fun apply(t: Single<T>): Single<T> = t
}
