/*
 * Mutable settings record that the database fills through the empty constructor, or that app code
 * builds in one call with all eight values. Nothing here checks the quiet-hours values, so hours
 * and minutes keep whatever range the caller writes.
 */
package com.dornetor.tvaddict.database.remoteDatabase.firebase.model;

/**
 * The user's settings, at TVAddictUser/<uid>/userSettings. The public fields are the stored keys;
 * quiet hours run from the start hour and minutes to the stop hour and minutes.
 */
public class UserSettings {

    public int quietHoursStartHour;
    public int quietHoursStopHour;
    public int quietHoursStartMinutes;
    public int quietHoursStopMinutes;
    public boolean allow3G;
    public boolean quietHoursEnabled;
    public boolean showAiringEpisodesNotifications;
    public String username;

    /** For the database, which fills in the fields. */
    public UserSettings() {
    }

    /**
     * The argument order is start hour, stop hour, start minutes, stop minutes, not hour then
     * minutes for each end, so quiet hours from 22:30 to 07:00 are passed as 22, 7, 30, 0.
     */
    public UserSettings(int quietHoursStartHour,
                        int quietHoursStopHour,
                        int quietHoursStartMinutes,
                        int quietHoursStopMinutes,
                        boolean allow3G,
                        boolean quietHoursEnabled,
                        boolean showAiringEpisodesNotifications,
                        String username) {
        this.quietHoursStartHour = quietHoursStartHour;
        this.quietHoursStopHour = quietHoursStopHour;
        this.quietHoursStartMinutes = quietHoursStartMinutes;
        this.quietHoursStopMinutes = quietHoursStopMinutes;
        this.allow3G = allow3G;
        this.quietHoursEnabled = quietHoursEnabled;
        this.showAiringEpisodesNotifications = showAiringEpisodesNotifications;
        this.username = username;
    }
}
