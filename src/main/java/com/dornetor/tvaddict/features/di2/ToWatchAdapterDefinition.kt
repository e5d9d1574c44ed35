/*
 * Singleton factory whose invoke calls the UnwatchedSeriesFactory constructor, so each call hands
 * back a distinct instance.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.home.towatch.injection.UnwatchedSeriesFactory

internal object ToWatchAdapterDefinition : (n.b.c.e.a_2) -> UnwatchedSeriesFactory {
    override fun invoke(it: n.b.c.e.a_2): UnwatchedSeriesFactory {
        return UnwatchedSeriesFactory()
    }
}
