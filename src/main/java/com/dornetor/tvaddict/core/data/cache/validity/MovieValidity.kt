package com.dornetor.tvaddict.core.data.cache.validity

/** ValidityStoreImpl's name for the series-details validity row (table SeriesValidity). */
typealias MovieValidity = SeriesValidity
