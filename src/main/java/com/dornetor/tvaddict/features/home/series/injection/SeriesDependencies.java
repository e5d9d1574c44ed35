/*
 * Class with no members; an instance is what the SeriesModule constructor takes.
 */
package com.dornetor.tvaddict.features.home.series.injection;

public class SeriesDependencies {

}
