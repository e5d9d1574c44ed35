/*
 * Lets a Single pass unless it equals Single.never(), the marker used for no cached entry.
 */
package com.dornetor.tvaddict.cache.rx

import io.reactivex.Single
import io.reactivex.functions.Predicate

/**
 * Non empty single filter
 */
class NonEmptySingleFilter<T> : Predicate<Single<T>> {

    override fun test(t: Single<T>): Boolean {
        val emptyObservable = Single.never<T>()
        return t != emptyObservable
    }
}
