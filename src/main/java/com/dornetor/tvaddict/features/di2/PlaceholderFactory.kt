package com.dornetor.tvaddict.features.di2

import com.dornetor.tvaddict.features.mainuiseries.MainUiSeriesComparator

/**
 * Singleton factory that returns a new MainUiSeriesComparator on each invoke, taking nothing from
 * the given context.
 */
internal object PlaceholderFactory : Function1<n.b.c.e.a_2, MainUiSeriesComparator> {

   override fun invoke(context: n.b.c.e.a_2): MainUiSeriesComparator {

      return MainUiSeriesComparator()
   }
}
