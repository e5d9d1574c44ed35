package com.dornetor.tvaddict.api.image;

import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import f.a.k_2;

public interface ImageRepository {
    /**
     * Images of one type; getBanners returns the per-type summary instead.
     */
    k_2<Images> getImageSummary(long seriesId);

    k_2<ImagesSummary> getBanners(long seriesId);
}
