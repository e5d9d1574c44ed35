/*
 * Supplies the search screen's presenter from its five collaborators, and a fixed limit. Both
 * methods are package-private, so only code in this package calls them.
 */
package com.dornetor.tvaddict.features.seriessearch.di;

import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.di.SeriesAdder;
import com.dornetor.tvaddict.di.SeriesNotificationEnabler;
import com.dornetor.tvaddict.di.SeriesNotificationsRemover;
import com.dornetor.tvaddict.features.seriessearch.SearchPresenter;
import com.dornetor.tvaddict.features.seriessearch.search.SeriesSearchRepository;

public class SearchModule {

    /**
     * Takes the logger first but passes it last to SearchPresenter. The repository and the three
     * series actions keep their order.
     */
    SearchPresenter createPresenter(Logger logger,
                                           SeriesSearchRepository searchRepository,
                                           SeriesNotificationEnabler favouritesAdder,
                                           SeriesAdder watchlistAdder,
                                           SeriesNotificationsRemover favouritesRemover) {
        return new SearchPresenter(
                searchRepository,
                favouritesAdder,
                watchlistAdder,
                favouritesRemover,
                logger
        );
    }

    /**
     * Returns the same constant for every module instance.
     */
    int getLimit() {
        return 100;
    }
}
