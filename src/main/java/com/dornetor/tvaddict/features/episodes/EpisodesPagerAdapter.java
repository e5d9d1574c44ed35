/*
 * Feeds a ViewPager one EpisodeDetailsFragment per episode summary, titled with the episode title;
 * the list starts empty, so there are no pages until setItems is called.
 */
package com.dornetor.tvaddict.features.episodes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dornetor.tvaddict.features.episodes.domain.EpisodeSummary;

import java.util.Collections;
import java.util.List;

class EpisodesPagerAdapter extends FragmentStatePagerAdapter {
    private final int seriesId;

    EpisodesPagerAdapter(final FragmentManager fragmentManager, final int seriesId) {
        super(fragmentManager);
        this.seriesId = seriesId;
    }

    private List<EpisodeSummary> items = Collections.emptyList();

    @Override public int getCount() {
        return items.size();
    }

    @Override public Fragment getItem(final int position) {
        // Creates a new fragment for the summary's id each time the pager asks for one; the series
        // id is the same for every page.
        return EpisodeDetailsFragment.newInstance(items.get(position).getId(), seriesId);
    }

    @Override public CharSequence getPageTitle(final int position) {
        return items.get(position).getEpisodeTitle();
    }

    /**
     * Keeps the given list itself, not a copy; notifyDataSetChanged is needed so the pager
     * re-reads getCount and rebuilds its pages.
     */
    public void setItems(final List<EpisodeSummary> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
