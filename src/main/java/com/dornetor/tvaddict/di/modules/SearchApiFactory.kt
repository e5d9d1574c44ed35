/*
 * Creates the search service by passing the Java class of SearchAPI, the alias for
 * SeriesSearchService, to TVDBAPIServiceGenerator.createService and casting the result; the
 * argument is unused.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.search.SeriesSearchService as SearchAPI
import com.dornetor.tvaddict.json.TvdbServiceFactory as TVDBAPIServiceGenerator

object SearchApiFactory : (n.b.c.e.a_2) -> SearchAPI {
    override fun invoke(it: n.b.c.e.a_2) : SearchAPI {
        return TVDBAPIServiceGenerator.createService(SearchAPI::class.java) as SearchAPI
    }
}
