/*
 * Declares SeriesDetailsMembersInjector as d_2 bound to SeriesDetailsActivity, adding no members.
 */
package com.dornetor.tvaddict.features.seriesdetails.injection;

import com.dornetor.tvaddict.features.seriesdetails.SeriesDetailsActivity;

import j.a.j.d_2;

public interface SeriesDetailsMembersInjector extends d_2<SeriesDetailsActivity> {
}
