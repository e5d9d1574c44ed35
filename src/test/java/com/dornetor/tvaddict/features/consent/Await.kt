/*
 * Drains the main looper in 5 ms steps until an Rx test consumer has its first value or error. It
 * gives up after five seconds and returns the consumer in whatever state it reached, so callers
 * see empty values instead of a hang.
 */
package com.dornetor.tvaddict.features.consent

import android.os.Looper
import io.reactivex.observers.BaseTestConsumer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (where the consent and ad stand-ins answer) until [observer] has a value or an error. */
fun <T : BaseTestConsumer<*, *>> awaitOnMain(observer: T): T {
    val end = System.currentTimeMillis() + 5_000
    while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return observer
}
