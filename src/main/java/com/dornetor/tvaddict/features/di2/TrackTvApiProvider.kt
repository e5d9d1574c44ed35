/*
 * Supplies a TraktService by asking TraktServiceFactory.createService to build one for that class
 * on every call.
 */
package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.json.TraktServiceFactory
import com.dornetor.tvaddict.remote.TraktService

internal object TrackTvApiProvider : Function1<n.b.c.e.a_2, TraktService> {
  override operator fun invoke(it: n.b.c.e.a_2) : TraktService = TraktServiceFactory.createService(TraktService::class.java)
}
