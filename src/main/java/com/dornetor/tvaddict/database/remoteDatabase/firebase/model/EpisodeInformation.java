package com.dornetor.tvaddict.database.remoteDatabase.firebase.model;

/**
 * One episode as the user's remote store keeps it: which series and season it belongs to, its
 * number and name, whether it was watched, when this record was written and when the episode airs
 * (both epoch milliseconds). Only the members the legacy store (sync/localdb) uses are here yet.
 */
public class EpisodeInformation {
    private int id;
    private int seriesId;
    private int episodeNumber;
    private int seasonNumber;
    private String episodeName;
    private boolean watched;
    private long lastUpdated;
    private long airs;

    public EpisodeInformation(int id, int seriesId, int episodeNumber, int seasonNumber,
            String episodeName, boolean watched, long lastUpdated, long airs) {
        this.id = id;
        this.seriesId = seriesId;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.episodeName = episodeName;
        this.watched = watched;
        this.lastUpdated = lastUpdated;
        this.airs = airs;
    }

    public int getId() {
        return id;
    }

    public int getSeriesId() {
        return seriesId;
    }
}
