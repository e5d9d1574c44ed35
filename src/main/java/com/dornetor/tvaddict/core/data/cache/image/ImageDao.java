/*
 * Contract for storing cached image entries and reading back those for one series.
 */
package com.dornetor.tvaddict.core.data.cache.image;

import io.reactivex.Single;

import java.util.List;

public interface ImageDao {

    void insertImages(List<ImageCacheEntry> images);

    Single<List<ImageCacheEntry>> findBySeriesId(int seriesId);

}
