/*
 * Hosts the series search screen. It builds the search component, inflates the layout and wraps it
 * in a SearchViewContainer paired with the injected presenter. It also connects the toolbar's
 * SearchView to the system search configuration. A submitted search returns as an ACTION_SEARCH
 * intent through onNewIntent, which saves the query as a recent suggestion, copies it back into
 * the SearchView and forwards it to the container. presenter, imageLoader and errorReporter are
 * set through SearchActivityMembersInjector, and onCreate reads them when it builds the container,
 * so they need to be set by then.
 */
package com.dornetor.tvaddict.features.seriessearch;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.dornetor.tvaddict.api.imageloader.ImageLoader;
import com.dornetor.tvaddict.di2.AppComponent;
import com.dornetor.tvaddict.features.seriessearch.di.SearchComponent;
import com.dornetor.tvaddict.features.seriessearch.di.SearchComponentImpl;
import com.dornetor.tvaddict.features.seriessearch.di.SearchModule;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddictfree2.R;

public class SearchActivity extends j.a.i.a_2 {

    /**
     * Package-visible through protected, so SearchActivityMembersInjector in the same package can
     * assign it directly.
     */
    protected SearchPresenter presenter;

    protected ImageLoader imageLoader;

    protected Logger errorReporter;

    private SearchViewContainer viewContainer;

    private SearchView searchView;

    @Override
    protected j.a.j.d_2 a(j.a.j.a_2 appComponent) {
        // The passed component is cast to AppComponent, so any other component type fails here
        // with ClassCastException.
        return SearchComponentImpl.builder()
                .appComponent((AppComponent) appComponent)
                .searchModule(new SearchModule())
                .build();
    }

    @Override
    protected Class<? extends j.a.j.d_2> g() {
        return SearchComponent.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(true);
        setContentView(R.layout.search_activity_layout);
        // The container receives the three injected fields exactly as they stand at this moment.
        viewContainer = new SearchViewContainer(this, presenter, imageLoader, errorReporter);
        a(presenter, viewContainer);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.series_search_options_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // Kept in a field because onNewIntent writes the submitted query back into it.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the search field open instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            // Records the query so the search suggestions can offer it again; the second
            // saveRecentQuery argument, a second display line, is left null.
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.dornetor.tvaddictfree2.seriessearch.contentproviders.SearchProvider", 1);
            suggestions.saveRecentQuery(query, null);
            // Passing false puts the text back in the field without submitting it a second time;
            // clearFocus then takes focus off the field.
            searchView.setQuery(query, false);
            searchView.clearFocus();
            viewContainer.search(query);
        }
    }

}
