/*
 * Contract for a series' per-type image counts and for one chosen image listing, both by numeric
 * series id.
 */
package com.dornetor.tvaddict.api.image;

import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import io.reactivex.Observable;

public interface ImageRepository {
    Observable<Images> getImageSummary(long seriesId);

    Observable<ImagesSummary> getBanners(long seriesId);
}
