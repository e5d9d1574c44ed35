/*
 * Loads series images in two steps: a counts request, then a listing request for one image type
 * picked from those counts. Each request first takes one token from the provider and sends its
 * bearer header.
 */
package com.dornetor.tvaddict.api.image;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.image.EmptyImages;
import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class ImageRepositoryImpl implements ImageRepository {
    private ImageApi api;
    private TokenProvider tokenProvider;

    public ImageRepositoryImpl(ImageApi api, TokenProvider tokenProvider) {
        this.api = api;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Observable<Images> getImageSummary(long id) {
        return getBanners(id)
                .flatMap(imagesSummary -> {
                    // Query the first image type the summary reports as available
                    Map<String, String> query = new HashMap<>();
                    final boolean root = imagesSummary.getData().getSeriesCount() > 0;
                    final boolean poster = imagesSummary.getData().getPosterCount() > 0;
                    final boolean fanart = imagesSummary.getData().getFanartCount() > 0;
                    // Priority is poster, then fanart, then series, e.g. counts of series 3,
                    // poster 0 and fanart 5 give keyType=fanart.
                    if (poster) {
                        query.put("keyType", "poster");
                    } else if (fanart) {
                        query.put("keyType", "fanart");
                    } else if (root){
                        query.put("keyType", "series");
                    } else {
                        // With no images of any of the three types, an empty result is returned
                        // without a second request.
                        return Observable.just(EmptyImages.empty());
                    }
                    return fetchImages(id, query);
                });
    }

    /**
     * Public but not part of the interface, and it sends the query map unchanged, so callers
     * choose the filter.
     */
    public Observable<Images> fetchImages(long seriesId, Map<String, String> query) {
        return tokenProvider.getToken()
                .flatMap(jwtToken -> {
                    return api.queryImages(
                            jwtToken.bearerHeader(), String.valueOf(seriesId), query
                    );
                });
    }

    @Override
    public Observable<ImagesSummary> getBanners(long seriesId) {
        // Returns the per-type image counts from /series/{id}/images, which getImageSummary uses
        // to choose the listing type.
        return tokenProvider.getToken()
                .flatMap(jwtToken -> {
                    return api.getImages(jwtToken.bearerHeader(), String.valueOf(seriesId));
                });
    }
}
