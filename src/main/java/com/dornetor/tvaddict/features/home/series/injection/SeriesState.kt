/*
 * Download status of a series tile: in progress, failed or done.
 */
package com.dornetor.tvaddict.features.home.series.injection

enum class SeriesState {

  DOWNLOADING,

  FAILED,

  DOWNLOADED

}
