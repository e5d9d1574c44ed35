/*
 * Marker interface with no methods, implemented by DefaultSeriesScope in this package.
 */
package com.dornetor.tvaddict.features.home.series.injection;

public interface SeriesScope {

}
