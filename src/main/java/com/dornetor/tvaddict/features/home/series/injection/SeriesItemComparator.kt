package com.dornetor.tvaddict.features.home.series.injection

/** The app graph registers the series dependencies (SeriesItemProvider builds them) under this name. */
typealias SeriesItemComparator = SeriesDependencies
