/*
 * Plain data holder for one stored episode whose public fields are read and written directly; the
 * no-argument constructor leaves every number at 0 and watched false, and the full constructor
 * sets all eight fields in declaration order. Only id, seriesId and watched have getters.
 */
package com.dornetor.tvaddict.database.remoteDatabase.firebase.model;

/**
 * An episode the user has stored, at TVAddictUser/<uid>/addedEpisodes/<seriesId>/<id>. The public
 * fields are the stored keys; the season's episodes are queried on "seasonNumber", and watchedTime
 * holds the time the episode was marked watched (0 when unwatched).
 */
public class EpisodeInformation {

    public int id;
    public int seriesId;
    public int episodeNumber;
    public int seasonNumber;
    public String episodeName;
    public boolean watched;
    public long watchedTime;
    public long airs;

    /** For the database, which fills in the fields. */
    public EpisodeInformation() {
    }

    /** An unwatched episode known only by its name. */
    public EpisodeInformation(String episodeName) {
        // Every other field keeps its default, so id and seriesId are 0 and watched is false.
        this.episodeName = episodeName;
    }

    /**
     * Nothing here checks that watchedTime is 0 when watched is false, or that the numbers are
     * positive.
     */
    public EpisodeInformation(int id,
                              int seriesId,
                              int episodeNumber,
                              int seasonNumber,
                              String episodeName,
                              boolean watched,
                              long watchedTime,
                              long airs) {
        this.id = id;
        this.seriesId = seriesId;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.episodeName = episodeName;
        this.watched = watched;
        this.watchedTime = watchedTime;
        this.airs = airs;
    }

    public int getId() {
        return id;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public boolean isWatched() {
        return watched;
    }
}
