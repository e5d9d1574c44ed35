package com.dornetor.tvaddict.features.seasons;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.h_2;
import androidx.fragment.app.l_2;

import com.dornetor.tvaddict.domain.model.seasons.Season;
import com.dornetor.tvaddictfree2.R;

import java.util.Collections;
import java.util.List;

/**
 * One page per season, each page an EpisodesListFragment.
 */
public class SeasonsPagerAdapter extends l_2 {

    private final Context context;
    private List<Season> seasons = Collections.emptyList();
    private int seriesId;

    SeasonsPagerAdapter(h_2 fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override public int a() {
        return seasons.size();
    }

    @Override public Fragment c(int position) {
        Season s = seasons.get(position);
        // A new fragment is made per call. It carries only seriesId and the season number.
        return EpisodesListFragment.newInstance(seriesId, s);
    }

    @Override public CharSequence a(int position) {
        Season s = seasons.get(position);
        String title = "";

        // Special seasons get a string resource as title, others their number: season 3 gives "3".
        if (s.isSpecial()) {
            title = context.getString(R.string.special_episodes_two_lines);
        } else {
            title = String.valueOf(s.getNumber());
        }

        return title;
    }

    public void setSeasons(List<Season> seasons, int seriesId) {
        // Both fields are set before b() is called. The list is kept by reference, not copied.
        this.seriesId = seriesId;
        this.seasons = seasons;
        b();
    }
}
