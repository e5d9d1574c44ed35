/*
 * Mutable user record that the database fills through the empty constructor. The three-argument
 * constructor sets only the id, email and onboarding flag, so the series, episodes and settings
 * stay null until a setter or the database assigns them. Code that reads getAddedSeries must
 * therefore handle null as well as an empty map.
 */
package com.dornetor.tvaddict.database.remoteDatabase.firebase.model;

import java.util.HashMap;

/**
 * The whole user record, stored at TVAddictUser/<uid>. The public fields are the stored keys:
 * onboarding is true for a new profile and false for an account migrated with its data, the series
 * are keyed by series id, the episodes by series id and then episode id.
 */
public class TVAddictUser {

    /** The root node of every user record. */
    public static final String TAG = "TVAddictUser";

    public String uuID;
    public String email;
    public boolean onboarding;
    /**
     * Keys are series ids as strings, so the series with id 42 sits under the key "42", not under
     * the number.
     */
    public HashMap<String, SeriesInformation> addedSeries;
    public HashMap<String, HashMap<String, EpisodeInformation>> addedEpisodes;
    public UserSettings userSettings;

    /** For the database, which fills in the fields. */
    public TVAddictUser() {
    }

    public TVAddictUser(String uuID, String email, boolean onboarding) {
        this.uuID = uuID;
        this.email = email;
        this.onboarding = onboarding;
    }

    public String getUuID() {
        return uuID;
    }

    public HashMap<String, SeriesInformation> getAddedSeries() {
        return addedSeries;
    }

    public void setAddedSeries(HashMap<String, SeriesInformation> addedSeries) {
        this.addedSeries = addedSeries;
    }

    public void setAddedEpisodes(HashMap<String, HashMap<String, EpisodeInformation>> addedEpisodes) {
        this.addedEpisodes = addedEpisodes;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }
}
