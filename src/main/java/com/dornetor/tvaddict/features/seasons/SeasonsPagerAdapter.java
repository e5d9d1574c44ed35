/*
 * Feeds the season pager one EpisodesListFragment page per season, each titled by its season
 * number or by a special-episodes string. setSeasons replaces the list and the series id together
 * and notifies the pager, so it asks again for the count, the pages and the titles.
 */
package com.dornetor.tvaddict.features.seasons;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dornetor.tvaddict.di.modules.Season;
import com.dornetor.tvaddictfree2.R;

import java.util.Collections;
import java.util.List;

public class SeasonsPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    /**
     * Empty until setSeasons, so the pager shows no pages before seasons load.
     */
    private List<Season> seasons = Collections.emptyList();
    private int seriesId;

    SeasonsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override public int getCount() {
        return seasons.size();
    }

    @Override public Fragment getItem(int position) {
        Season s = seasons.get(position);
        return EpisodesListFragment.newInstance(seriesId, s);
    }

    @Override public CharSequence getPageTitle(int position) {
        Season s = seasons.get(position);
        String title = "";

        if (s.isSpecialSeason()) {
            title = context.getString(R.string.special_episodes_two_lines);
        } else {
            // Example: season 3 gets the tab title "3".
            title = String.valueOf(s.seasonNumber());
        }

        return title;
    }

    public void setSeasons(List<Season> seasons, int seriesId) {
        this.seriesId = seriesId;
        // The caller's list is kept by reference, not copied.
        this.seasons = seasons;
        notifyDataSetChanged();
    }
}
