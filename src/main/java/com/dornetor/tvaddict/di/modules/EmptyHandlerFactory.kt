/*
 * Builds a new ReviewStore with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyHandlerFactory : (n.b.c.e.a_2) -> ReviewStore {
    override fun invoke(it: n.b.c.e.a_2) : ReviewStore = ReviewStore()
}
