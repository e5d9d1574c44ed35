/*
 * Orders two episodes by aired season and, only when the seasons tie, by aired episode number, so
 * season 1 episode 9 sorts before season 2 episode 1.
 */
package com.dornetor.tvaddict.di;

import com.dornetor.tvaddict.data.remote.Episode;

public class EpisodeComparator {
    public int compare(Episode a, Episode b) {
        return Integer.compare(a.airedSeason(), b.airedSeason()) == 0 ?
                Integer.compare(a.airedEpisodeNumber(), b.airedEpisodeNumber()) :
                Integer.compare(a.airedSeason(), b.airedSeason());
    }
}
