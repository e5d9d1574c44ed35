/*
 * Maps the cache-validation currentMillis onto now(), so implementers only supply now().
 */
package com.dornetor.tvaddict.features.home.towatch.injection

interface Clock : com.dornetor.tvaddict.cache.validation.Clock {
    fun now(): Long

    override fun currentMillis(): Long = now()
}
