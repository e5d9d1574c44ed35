/*
 * SeriesScope implementation with no members, taken by SeriesFeatureFactory as its scope.
 */
package com.dornetor.tvaddict.features.home.series.injection;

public class DefaultSeriesScope implements SeriesScope {

}
