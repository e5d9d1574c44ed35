package com.dornetor.tvaddict.api.image;

import com.dornetor.tvaddict.api.auth.TokenProvider;
import com.dornetor.tvaddict.tvdbv2.image.EmptyImages;
import com.dornetor.tvaddict.tvdbv2.image.Images;
import com.dornetor.tvaddict.tvdbv2.images.ImagesSummary;

import f.a.k_2;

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
    public k_2<Images> getImageSummary(long id) {
        // Two requests: the summary first, then a query for one image type. Each request gets its
        // own token.
        return getBanners(id)
                .b(imagesSummary -> {
                    // Query the first image type the summary reports as available
                    Map<String, String> query = new HashMap<>();
                    final boolean root = imagesSummary.getData().getSeries() > 0;
                    final boolean poster = imagesSummary.getData().getPoster() > 0;
                    final boolean fanart = imagesSummary.getData().getFanart() > 0;
                    // This order sets the priority: poster, then fanart, then series, whatever
                    // order the flags are computed in.
                    if (poster) {
                        query.put("keyType", "poster");
                    } else if (fanart) {
                        query.put("keyType", "fanart");
                    } else if (root){
                        query.put("keyType", "series");
                    } else {
                        // No type has a count above zero, so the second request is skipped.
                        return k_2.d(EmptyImages.empty());
                    }
                    return fetchImages(id, query);
                });
    }

    /**
     * Public but not on ImageRepository; the long id becomes a String path segment.
     */
    public k_2<Images> fetchImages(long seriesId, Map<String, String> query) {
        return tokenProvider.getToken()
                .b(jwtToken -> {
                    return api.queryImages(
                            jwtToken.bearerHeader(), String.valueOf(seriesId), query
                    );
                });
    }

    @Override
    public k_2<ImagesSummary> getBanners(long seriesId) {
        return tokenProvider.getToken()
                .b(jwtToken -> {
                    return api.getImages(jwtToken.bearerHeader(), String.valueOf(seriesId));
                });
    }
}
