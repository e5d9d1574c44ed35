/*
 * Tests a Boolean by returning it, so a filter keeps only true.
 */
package com.dornetor.tvaddict.cache.weak

import io.reactivex.functions.Predicate

/**
 * Truth predicate
 */
internal object TruthPredicate : Predicate<Boolean> {

    override fun test(t: Boolean): Boolean = t
}
