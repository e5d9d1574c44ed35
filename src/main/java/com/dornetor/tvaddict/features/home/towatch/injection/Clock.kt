package com.dornetor.tvaddict.features.home.towatch.injection

interface Clock {
    /**
     * The current time as a Long. The unit is up to the implementation.
     */
    fun now(): Long
}
