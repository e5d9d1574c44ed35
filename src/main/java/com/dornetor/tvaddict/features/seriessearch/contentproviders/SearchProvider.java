/*
 * Keeps the user's recent search queries as suggestions, registered under the authority string
 * given to setupSuggestions and recording queries only.
 */
package com.dornetor.tvaddict.features.seriessearch.contentproviders;

import android.content.SearchRecentSuggestionsProvider;

public class SearchProvider extends SearchRecentSuggestionsProvider {

    public SearchProvider() {
        setupSuggestions("com.dornetor.tvaddictfree2.seriessearch.contentproviders.SearchProvider", DATABASE_MODE_QUERIES);
    }
}
