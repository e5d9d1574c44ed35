package com.dornetor.tvaddict.data.image

import f.a.k_2

interface ImageProvider {
    /**
     * Returns the images of one series, keyed by the series id.
     */
    fun getSeriesImages(id: Int): k_2<List<Image>>
}
