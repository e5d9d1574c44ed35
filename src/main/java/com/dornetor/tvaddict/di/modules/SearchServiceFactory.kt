/*
 * Builds a DefaultSeriesSearchClient, imported as SearchRepository, from a SeriesSearchService,
 * imported as SearchAPI, and a TokenProvider, both requested through koin with empty names.
 * Because the request uses the class alias, it asks for SeriesSearchService itself. The invoke
 * argument is ignored.
 */
package com.dornetor.tvaddict.di.modules

import com.dornetor.tvaddict.api.search.SeriesSearchService as SearchAPI
import com.dornetor.tvaddict.api.search.DefaultSeriesSearchClient as SearchRepository
import com.dornetor.tvaddict.api.auth.TokenProvider
import n.b.c.d.d_2
import n.b.c.e.b_2

class SearchServiceFactory(private val koin: n.b.d.a.a_2) : (n.b.c.e.a_2) -> SearchRepository {
    override fun invoke(it: n.b.c.e.a_2) : SearchRepository {
        val searchApiKoin: n.b.d.a.a_2 = koin
        
        val searchApiRequest = d_2("", SearchAPI::class, null, b_2.a())
        val searchApi = searchApiKoin.c().a().a(searchApiRequest) as SearchAPI
    val tokenProviderKoin: n.b.d.a.a_2 = koin
        
        val tokenProviderRequest = d_2("", TokenProvider::class, null, b_2.a())
        val tokenProvider = tokenProviderKoin.c().a().a(tokenProviderRequest) as TokenProvider
        
        return SearchRepository(searchApi, tokenProvider)
    }
}
