/*
 * Keeps the app's local SQLite store as one process-wide SQLiteOpenHelper and reads episodes and
 * series from it for EpisodeStore. The constructor opens a writable database at once. That runs
 * onCreate on a fresh file, which builds every table and seeds LastUpdate, or onUpgrade when the
 * stored version is below 20. Both read methods use the shared database handle: episodes are read
 * by column name and grouped by series, and series are read by column position.
 */
package com.dornetor.tvaddict.sync.localdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dornetor.tvaddict.database.remoteDatabase.firebase.model.EpisodeInformation;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.model.Series;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class TvAddictDatabase extends SQLiteOpenHelper implements EpisodeStore {

    /**
     * getEpisodesBySeries reads indexes 0 to 6 in this order, matching the EpisodeInformation
     * constructor arguments.
     */
    private final String[] episodeColumns;
    private Logger logger;
    private SQLiteDatabase database;

    private static TvAddictDatabase instance;

    /**
     * Synchronized so two threads cannot both create an instance. Only the application context is
     * kept. The logger from the first call is kept, and later loggers are ignored.
     */
    public static synchronized TvAddictDatabase getInstance(Context context, Logger logger){

        if(instance == null){
            instance = new TvAddictDatabase(context.getApplicationContext(), logger);
        }

        return instance;
    }

    private TvAddictDatabase(Context context, Logger logger) {

        // SQLiteOpenHelper compares version 20 with the stored version. Raising it makes onUpgrade
        // run, which then needs a step for the new version.
        super(context, "TVAddictDB", null, 20);
        String[] seriesColumns = {
                "id",
                "RatingCount",
                "lastupdated",
                "Rating",
                "SeriesName",
                "banner",
                "Status",
                "FirstAired",
                "Network",
                "Runtime",
                "Overview",
                "Airs_DayOfWeek",
                "Airs_Time",
                "ContentRating",
                "IMDB_ID",
                "added",
                "Genre",
                "background"};
        String[] seriesNameColumns = {
                "id",
                "SeriesName",
                "background"
        };
        String[] imageColumns = {
                "id",
                "keyType",
                "subKey",
                "fileName",
                "resolution",
                "ratingAverage",
                "ratingCount",
                "thumbnail"
        };
        episodeColumns = new String[]{
                "id",
                "seriesid",
                "EpisodeNumber",
                "SeasonNumber",
                "EpisodeName",
                "watched",
                "Airs"
        };
        String[] heavyEpisodeColumns = {
                "id",
                "seriesid",
                "EpisodeNumber",
                "SeasonNumber",
                "EpisodeName",
                "watched",
                "DVD_season",
                "Overview",
                "lastupdated",
                "FirstAired",
                "DVD_episodenumber"
        };
        String[] heavyEpisodeColumnsWithAirs = {
                "id",
                "seriesid",
                "EpisodeNumber",
                "SeasonNumber",
                "EpisodeName",
                "watched",
                "DVD_season",
                "Overview",
                "lastupdated",
                "FirstAired",
                "DVD_episodenumber",
                "Airs"
        };
        // The logger must be set before getWritableDatabase, because opening may run onCreate or
        // onUpgrade, and both reach logger.debug.
        this.logger = logger;


        // Any schema creation or upgrade therefore happens during the first getInstance call.
        database = this.getWritableDatabase();
    }

    /**
     * onCreate and onUpgrade both use this, so fresh installs and upgraded databases get the same
     * Images schema.
     */
    private void createImagesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Images("+
                "id"+" INTEGER PRIMARY KEY, "+
                "keyType"+" TEXT ,"+
                "subKey"+" TEXT, "+
                "fileName"+" TEXT, "+
                "resolution"+" TEXT, "+
                "ratingAverage"+" REAL, "+
                "ratingCount"+" INTEGER, "+
                "thumbnail"+" INTEGER "+
                ")");
        logger.debug(this, "Created Images tables");
    }

    /**
     * Builds the whole version 20 schema. SQLiteOpenHelper wraps onCreate in a transaction, so a
     * CREATE that throws leaves no partial schema.
     */
    private void createTables(SQLiteDatabase db) {

        // getSeriesList reads this table by position through SELECT *, so this column order fixes
        // its indexes: id is 0, Rating is 12, favorite is 25 and background is 26. Adding or
        // moving a column shifts every later index.
        db.execSQL("CREATE TABLE Series ("+
                "id"+" INTEGER PRIMARY KEY "+", "+
                "Actors"+" TEXT ,"+
                "Airs_DayOfWeek"+" TEXT ,"+
                "Airs_Time"+" TEXT ,"+
                "ContentRating"+" TEXT ,"+
                "FirstAired"+" TEXT ,"+
                "Genre"+" TEXT ,"+
                "IMDB_ID"+" TEXT ,"+
                "Language"+" TEXT ,"+
                "Network"+" TEXT ,"+
                "NetworkID"+" TEXT ,"+
                "Overview"+" TEXT ,"+
                "Rating"+" REAL ,"+
                "RatingCount"+" INTEGER ,"+
                "Runtime"+" INTEGER ,"+
                "SeriesID"+" TEXT ,"+
                "SeriesName"+" TEXT ,"+
                "Status"+" TEXT ,"+
                "added"+" TEXT ,"+
                "addedBy"+" TEXT ,"+
                "banner"+" TEXT ,"+
                "fanart"+" TEXT ,"+
                "lastupdated"+" INTEGER ,"+
                "poster"+" TEXT ,"+
                "zap2it_id"+" TEXT ,"+
                "favorite"+" TEXT ,"+
                "background"+" TEXT"+")");



        // getEpisodesBySeries looks up id, seriesid, EpisodeNumber, SeasonNumber, EpisodeName,
        // watched and Airs by name, so those names must stay as written.
        db.execSQL("CREATE TABLE Episodes("+
                "id"+" INTEGER PRIMARY KEY, "+
                "Combined_episodenumber REAL,"+
                "Combined_season INTEGER ,"+
                "DVD_chapter INTEGER ,"+
                "DVD_discid TEXT ,"+
                "DVD_episodenumber REAL ,"+
                "DVD_season INTEGER ,"+
                "Director TEXT ,"+
                "EpImgFlag INTEGER ,"+
                "EpisodeName TEXT ,"+
                "EpisodeNumber INTEGER ,"+
                "FirstAired TEXT ,"+
                "GuestStars TEXT ,"+
                "IMDB_ID TEXT ,"+
                "Language TEXT ,"+
                "Overview TEXT ,"+
                "ProductionCode TEXT ,"+
                "Rating REAL ,"+
                "RatingCount INTEGER ,"+
                "SeasonNumber INTEGER ,"+
                "Writer TEXT ,"+
                "filename TEXT ,"+
                "lastupdated INTEGER ,"+
                "seasonid INTEGER ,"+
                "seriesid INTEGER ,"+
                "watched INTEGER, "+
                "Airs INTEGER"+
                ")");


        db.execSQL("CREATE TABLE SeriesUpdates("+
                "id"+" INTEGER PRIMARY KEY, "+
                "Name TEXT ,"+
                "Status TEXT ,"+
                "Type TEXT ,"+
                "Date TEXT ,"+
                "Seen INTEGER"+")");

        db.execSQL("CREATE TABLE EpisodeUpdates("+
                "id"+" INTEGER PRIMARY KEY, "+
                "SeriesName TEXT ,"+
                "Type TEXT ,"+
                "Number TEXT ,"+
                "Season TEXT ,"+
                "Date TEXT ,"+
                "Seen INTEGER ,"+
                "SeriesID INTEGER"+")");

        createLastUpdateTable(db);

        db.execSQL("CREATE TABLE CheckedSeries("+
                "id"+" TEXT PRIMARY KEY,"+
                " RemoveDate TEXT"+")");


        db.execSQL("CREATE TABLE Actors("+
                "id"+" TEXT PRIMARY KEY, "+
                "name TEXT, "+
                "rolename TEXT, "+
                "sort INTEGER, "+
                "image TEXT, "+
                "seriesid INTEGER"+")");


        createRatingsTable(db);
        createFavoritesTable(db);
        createBannersTable(db);
        createFailedUpdatesTable(db);
        createImagesTable(db);
    }

    public void createFailedUpdatesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FailedUpdates("+
                "id"+" INTEGER PRIMARY KEY, "+
                "Type INTEGER "+
                "EpisodeAirTime TEXT "+
                ")");
    }

    public void createFavoritesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Favorites("+
                "id"+" INTEGER PRIMARY KEY, "+
                "Type INTEGER )");
    }

    /**
     * Seeds one row with id 1, Date "0" and LinuxTIme 0. Because id is declared TEXT, SQLite type
     * affinity stores the integer 1 as the text "1".
     */
    public void createLastUpdateTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE LastUpdate("+
                "id"+" TEXT PRIMARY KEY, "+
                " Date TEXT ,"+
                " LinuxTIme INTEGER )");
        ContentValues values = new ContentValues();
        values.put("id", 1);
        values.put("Date","0");
        values.put("LinuxTIme",0);
        db.insert("LastUpdate",null,values);
    }

    /**
     * SQLite has no boolean type, so BOOLEAN columns get numeric affinity, and true and false from
     * ContentValues are stored as 1 and 0.
     */
    public void createRatingsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Ratings("+
                "id"+" INTEGER PRIMARY KEY, "+
                "isSeries BOOLEAN, "+
                "isUploaded BOOLEAN, "+
                "UserRating REAL )");
    }



    /**
     * SQLiteOpenHelper calls this when the file has no schema yet, so onUpgrade is not run
     * afterwards for that database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    /**
     * Only one step exists. For example, an upgrade from 18 to 20 creates Images, while a database
     * already at 20 runs nothing. A version above 20 needs its own branch here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The Images table was added in version 20
        if (oldVersion <= 19) {
            // With oldVersion 19 and newVersion 20, this logs "Upgrading from version 19 to 20".
            logger.debug(this, String.format("Upgrading from version %1$d to %2$d", oldVersion, newVersion));
            createImagesTable(db);
        }
    }

    /**
     * Reads every Episodes row without filtering or ordering and returns a new map on each call.
     * An empty table yields an empty map.
     */
    @Override
    public HashMap<String, HashMap<String, EpisodeInformation>> getEpisodesBySeries() {
        HashMap<String, HashMap<String, EpisodeInformation>> episodesBySeries = new HashMap<>();

        Cursor cursor = database.query(
                "Episodes",
                episodeColumns,
                null,
                null,
                null,
                null,
                null
        );

        // Get an instance of Calendar
        Calendar gc = GregorianCalendar.getInstance();

        // Get milliseconds
        long milliseconds = gc.getTimeInMillis();



        // The one timestamp taken above is passed to every episode, so all episodes from a call
        // share it. On an empty cursor, isAfterLast is true, so the loop body does not run.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // watched is true only for the stored value 1; a NULL reads as 0, so it becomes false.
            // A NULL Airs reads as 0.
            EpisodeInformation episode = new EpisodeInformation(
                    cursor.getInt(cursor.getColumnIndex(episodeColumns[0])),
                    cursor.getInt(cursor.getColumnIndex(episodeColumns[1])),
                    cursor.getInt(cursor.getColumnIndex(episodeColumns[2])),
                    cursor.getInt(cursor.getColumnIndex(episodeColumns[3])),
                    cursor.getString(cursor.getColumnIndex(episodeColumns[4])),
                    cursor.getInt(cursor.getColumnIndex(episodeColumns[5])) == 1,
                    milliseconds,
                    cursor.getLong(cursor.getColumnIndex(episodeColumns[6]))
            );

            // Check if hashmap contains series
            HashMap<String, EpisodeInformation> seriesEpisodes =
                    episodesBySeries.get(String.valueOf(episode.getSeriesId()));

            // For example, rows (id 5, series 100), (id 6, series 100) and (id 7, series 200) give
            // {"100": {"5", "6"}, "200": {"7"}}. Because id is the primary key, no episode
            // overwrites another.
            if (seriesEpisodes == null) {
                // it does not, add it
                seriesEpisodes = new HashMap<>();
                episodesBySeries.put(String.valueOf(episode.getSeriesId()), seriesEpisodes);
            }

            //Add episode
            seriesEpisodes.put(String.valueOf(episode.getId()), episode);

            cursor.moveToNext();
        }
        cursor.close();
        return episodesBySeries;
    }


    public void createBannersTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Banners("+
                "id"+" INTEGER PRIMARY KEY, "+
                "seriesid INTEGER, "+
                "language TEXT, "+
                "path TEXT, "+
                "rating REAL, "+
                "ratinb_count INTEGER, "+
                "thumbnail TEXT, "+
                "type TEXT, "+
                "type2 TEXT, "+
                "vingette TEXT "+
                ")");
    }

    /**
     * Returns every Series row sorted by name in a new list. An empty table gives an empty list.
     */
    @Override
    public List<Series> getSeriesList() {
        // SELECT * returns columns in CREATE TABLE order, which the positional reads below depend
        // on. Under ASC, SQLite sorts NULL names first.
        String query = "SELECT  * FROM Series ORDER BY SeriesName ASC";
        Cursor cursor = database.rawQuery(query, null);
        List<Series> seriesList = new ArrayList<>();

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Position n is the nth Series column. Positions 0 (as long), 12 (as float), and
                // 13, 14 and 25 (as int) are read as numbers, and the rest as strings. SQLite
                // converts stored numbers, such as lastupdated at 22, to text.
                Series series = new Series(
                        cursor.getLong(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getString(9),
                        cursor.getString(10),
                        cursor.getString(11),
                        cursor.getFloat(12),
                        cursor.getInt(13),
                        cursor.getInt(14),
                        cursor.getString(15),
                        cursor.getString(16),
                        cursor.getString(17),
                        cursor.getString(18),
                        cursor.getString(19),
                        cursor.getString(20),
                        cursor.getString(21),
                        cursor.getString(22),
                        cursor.getString(23),
                        cursor.getString(24),
                        cursor.getInt(25),
                        cursor.getString(26)

                );

                // Adding series to list
                seriesList.add(series);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return seriesList;
    }

}
