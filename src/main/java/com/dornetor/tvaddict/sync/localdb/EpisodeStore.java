package com.dornetor.tvaddict.sync.localdb;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.model.Series;

import java.util.HashMap;
import java.util.List;

public interface EpisodeStore {
    /**
     * @return series list
     */
    @Deprecated
    List<Series> getSeriesList();
    /**
     * The outer key is the series id and the inner key is the episode id, both as decimal strings.
     */
    HashMap<String, HashMap<String, EpisodeInformation>> getEpisodesBySeries();
}
