package com.dornetor.tvaddict.core.data.cache.image;

import f.a.q;

import java.util.List;

public interface ImageDao {

    /**
     * An entry whose id is already stored replaces that row.
     */
    void insertImages(List<ImageCacheEntry> images);

    /**
     * Returns matching entries; a seriesId with no images gives an empty list.
     */
    q<List<ImageCacheEntry>> findBySeriesId(int seriesId);

}
