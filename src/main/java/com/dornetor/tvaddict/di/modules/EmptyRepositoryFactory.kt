/*
 * Builds a new CachedToSeriesMapper with no arguments on every invocation and ignores the
 * argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyRepositoryFactory : (n.b.c.e.a_2) -> CachedToSeriesMapper {
    override fun invoke(it: n.b.c.e.a_2) : CachedToSeriesMapper = CachedToSeriesMapper()
}
