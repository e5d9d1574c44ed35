/*
 * Koin module that builds the ad objects; each binding is a factory, so every lookup makes a new
 * instance, with app and ad unit ids read from string resources.
 */
package com.dornetor.tvaddict.ads

import android.content.Context
import android.content.res.Resources
import com.dornetor.tvaddict.features.consent.status.ConsentStatusSource
import com.dornetor.tvaddictfree2.R
import org.koin.dsl.module.module

val homeModule = module {

  factory<AdLoader> {
    AdMobLoader(
        get<ConsentStatusSource>()
    )
  }

  factory<AdInitializer> {
    AdMobInitializer(
        get<Context>(),
        get<Resources>().getString(R.string.admob_id)
    )
  }

  // Each AdSource is given its own new AdInitializer from the factory above, not a shared one.
  factory<AdSource> {
    AdMobSource(
        get<AdInitializer>(),
        get<Resources>().getString(R.string.admob_banner_id),
        get<Resources>().getString(R.string.admob_interstitial_id),
        listOf("67D4513E45A209D1E2EDB8DCD8375584", "B376172B7BB7E38D2E9E304355C4E62F")
    )
  }

}
