/*
 * Holder created from a SeriesIds value via its package-private constructor.
 */
package com.dornetor.tvaddict.features.seriesdetails.nextepisode;

public class NextEpisodeDependencies {

  NextEpisodeDependencies(SeriesIds source) {

  }
}
