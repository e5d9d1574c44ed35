/*
 * Holds a series with an id fixed at construction and a mutable title, overview and year. The
 * constructor takes many values but stores only the id, the title, the description as overview,
 * and the year.
 */
package com.dornetor.tvaddict.model;

public class Series {
    public final long id;
    public String title;
    public String overview;
    public int year;

    public Series(long id, String path, String shortcut, String thumb, String posterPath, String backdropPath, String genreId, String adIndex, String page, String locale, String title, String seriesName, float voteAverage, int voteCount, int parentId, String firstAirDate, String description, String category, String collection, String bottomBanner, String sideBanner, String secondBanner, String topBanner, String url, String runningWeekDay, int year, String AirDate) {
        this.id = id;
        this.title = title;
        this.overview = description;
        this.year = year;
    }
}
