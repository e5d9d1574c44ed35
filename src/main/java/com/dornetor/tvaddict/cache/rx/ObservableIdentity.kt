/*
 * Returns the observable unchanged so flatMapObservable can unwrap a Single holding an observable.
 */
package com.dornetor.tvaddict.cache.rx

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Returns the same observable
 */
class ObservableIdentity<T> : Function<Observable<T>, Observable<T>> {

    override fun apply(t: Observable<T>): Observable<T> = t
}
