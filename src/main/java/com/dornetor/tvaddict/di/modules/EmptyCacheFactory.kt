/*
 * Builds a new SeriesCacheMapper with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyCacheFactory : (n.b.c.e.a_2) -> SeriesCacheMapper {
    override fun invoke(it: n.b.c.e.a_2) : SeriesCacheMapper = SeriesCacheMapper()
}
