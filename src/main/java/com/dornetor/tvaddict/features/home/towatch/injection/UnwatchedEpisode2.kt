package com.dornetor.tvaddict.features.home.towatch.injection

/** The to-watch episode row, under the name the to-watch screens import. */
typealias UnwatchedEpisode2 = UnwatchedEpisode
