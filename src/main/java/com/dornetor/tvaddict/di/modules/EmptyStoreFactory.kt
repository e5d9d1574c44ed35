/*
 * Builds a new SeasonComparator with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyStoreFactory : (n.b.c.e.a_2) -> SeasonComparator {
    override fun invoke(it: n.b.c.e.a_2) : SeasonComparator = SeasonComparator()
}
