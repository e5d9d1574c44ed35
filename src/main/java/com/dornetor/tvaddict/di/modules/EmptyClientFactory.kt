/*
 * Builds a new SeriesMapper with no arguments on every invocation and ignores the argument.
 */
package com.dornetor.tvaddict.di.modules

object EmptyClientFactory : (n.b.c.e.a_2) -> SeriesMapper {
    override fun invoke(it: n.b.c.e.a_2) : SeriesMapper = SeriesMapper()
}
