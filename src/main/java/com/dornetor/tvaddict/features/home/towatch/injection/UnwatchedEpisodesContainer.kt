package com.dornetor.tvaddict.features.home.towatch.injection

/** What the to-watch loader emits for one series: its name and its rows. */
typealias UnwatchedEpisodesContainer = UnwatchedEpisodes
