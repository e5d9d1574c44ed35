/*
 * Adds no methods to b_2; TraktTvShowViewContainer implements it.
 */
package com.dornetor.tvaddict.features;

import j.a.b_2;

interface TraktTvShowView extends b_2 {
}
