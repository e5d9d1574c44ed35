/*
 * Turns remote search hits into SearchResult values and marks a hit as added when its id is a key
 * in the user's series map.
 */
package com.dornetor.tvaddict.features.seriessearch.search;

import com.dornetor.tvaddict.di.modules.SearchHit;
import com.dornetor.tvaddict.series.sync.UserSeriesBase;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class SearchResultMapper {

    SearchResultMapper() {

    }

    /**
     * Keeps the hits in their original order and emits exactly one list per call; an empty hit
     * list yields an empty list. Only the presence of a key is checked, and map values are never
     * read. For example, a hit with id 5 and a map containing key 5 gives isSeriesAdded true.
     */
    public Single<List<SearchResult>> toSearchResults(List<SearchHit> searchHits,
                                                            Map<Integer, UserSeriesBase> idUserSeriesMap) {
        return Observable.fromIterable(searchHits)
                .map(searchHit -> toSearchResult(searchHit, idUserSeriesMap.containsKey(searchHit.id())))
                .toList();
    }

    /**
     * A null string on the hit makes the builder throw NullPointerException, and RxJava's map
     * delivers that to the Single as an error.
     */
    private SearchResult toSearchResult(SearchHit searchHit, boolean isSeriesAdded) {
        SearchResult.SearchResultBuilder builder = SearchResult.builder();
        builder.bannerImage(searchHit.bannerImage());
        builder.firstAired(searchHit.firstAired());
        builder.id(searchHit.id());
        builder.isSeriesAdded(isSeriesAdded);
        builder.networkd(searchHit.network());
        builder.seriesName(searchHit.seriesName());
        builder.overview(searchHit.overview());
        return builder.build();
    }
}
