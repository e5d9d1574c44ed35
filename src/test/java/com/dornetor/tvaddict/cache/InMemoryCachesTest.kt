/*
 * Exercises three in-memory caches through RxJava test observers. SingleCache and ObservableCache
 * hand every subscriber for a key the one pending source until it delivers a value, then forget
 * it. WeakCache answers a miss with an error and returns what was put. Every scheduler is the
 * trampoline, so each subscription runs on the calling thread before test() returns, and the
 * logger discards everything.
 */
package com.dornetor.tvaddict.cache

import app.scheduler.SchedulerProvider
import com.dornetor.tvaddict.cache.rx.ObservableCache
import com.dornetor.tvaddict.cache.rx.SingleCache
import com.dornetor.tvaddict.cache.weak.WeakCache
import com.dornetor.tvaddict.logging.Logger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class InMemoryCachesTest {

    private val logger = object : Logger {
        override fun error(tag: Any, message: String) {}
        override fun debug(tag: Any, message: String) {}
        override fun info(tag: Any, message: String) {}
        override fun error(tag: Any, t: Throwable) {}
    }

    private val schedulers = object : SchedulerProvider {
        override fun mainThread(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun single(): Scheduler = Schedulers.trampoline()
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun fixedThreadPool(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun singleCacheReusesTheSingleInFlightUntilItSucceeds() {
        val cache = SingleCache<String>(logger, schedulers)
        val firstSource = PublishSubject.create<String>()
        // firstOrError turns the subject into a Single that stays pending until the first onNext,
        // which keeps key 7 in flight.
        val first = cache.cacheSingle(7, firstSource.firstOrError()).test()
        // Requested while key 7 is pending, so the cache returns the first source and
        // Single.just("other") is never used. The assertion below sees "series 7" here.
        val whileInFlight = cache.cacheSingle(7, Single.just("other")).test()

        firstSource.onNext("series 7")

        first.assertValue("series 7")
        whileInFlight.assertValue("series 7")
        // Once the first value has arrived the entry is dropped, so a new source for key 7 is
        // subscribed and yields "fresh".
        cache.cacheSingle(7, Single.just("fresh")).test().assertValue("fresh")
    }

    @Test
    fun observableCacheReusesTheObservableUntilItEmits() {
        val cache = ObservableCache<String>(logger, schedulers)
        val source = PublishSubject.create<String>()
        val first = cache.cacheObservable(3, source).test()
        // Nothing has been emitted yet, so key 3 still maps to the subject and the new Observable
        // is ignored.
        val whileWaiting = cache.cacheObservable(3, Observable.just("other")).test()

        source.onNext("series 3")

        first.assertValue("series 3")
        whileWaiting.assertValue("series 3")
        cache.cacheObservable(3, Observable.just("fresh")).test().assertValue("fresh")
    }

    @Test
    fun weakCacheReportsAMissAsAnErrorAndReturnsWhatWasPut() {
        val cache = WeakCache<Int, String>(logger)
        // A miss fails with a message naming the key rather than completing empty.
        cache.get(1).test().assertErrorMessage("Item with key: 1 not cached")

        cache.put(1, "series 1").test().assertValue("series 1")

        assertEquals("series 1", cache.get(1).blockingGet())
    }
}
