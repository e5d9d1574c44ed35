/*
 * Lets an observable pass unless it equals the one Observable.empty() returns, the marker for an
 * absent cache entry.
 */
package com.dornetor.tvaddict.cache.rx

import io.reactivex.Observable
import io.reactivex.functions.Predicate

/**
 * Non empty Observable filter
 */
class NonEmptyObservableFilter<T> : Predicate<Observable<T>> {

    override fun test(t: Observable<T>): Boolean {
        val emptyObservable = Observable.empty<T>()
        return t != emptyObservable
    }
}
