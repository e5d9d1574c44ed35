/*
 * Reads settings and writes none. Quiet-window hours and minutes and the username come from the
 * private file named by SETTINGS_NAME. The episode-notification, quiet-hours and 3G flags come
 * from the default SharedPreferences, fetched again on each call through the stored context.
 */
package com.dornetor.tvaddict.logging.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsStore {
    /**
     * Not final, so reassigning it changes which file later instances open.
     */
    public static String SETTINGS_NAME = "TVAddict_Settings";
    public static String USERNAME_KEY = "TVDB_Username";
    private SharedPreferences prefs;
    private Context context;

    static {
        String[] genres = new String[]{
                "genre_action", "genre_adventure", "genre_animation", "genre_children", "genre_comedy",
                "genre_crime", "genre_documentary", "genre_drama", "genre_family", "genre_fantasy",
                "genre_food", "genre_game_show", "genre_home_garden", "genre_horror", "genre_mini_series",
                "genre_mystery", "genre_news", "genre_reality", "genre_romance", "genre_sci_fi",
                "genre_soap", "genre_special_interest", "genre_sport", "genre_suspense",
                "genre_talk_show", "genre_thriller", "genre_travel", "genre_western"
        };
    }

    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences(SETTINGS_NAME
                , Context.MODE_PRIVATE);
        this.context = context;
    }

    public boolean isNotificationEnabled() {
        // Episode notifications and quiet hours default to on, and 3G defaults to off.
        boolean episodeNotificationsEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("episode_notification_preference", true);
        return episodeNotificationsEnabled;
    }

    public int getStartingHour() {
        return prefs.getInt("StartingHour", 0);
    }

    public int getStopHour() {
        // Keys are read exactly as spelled here. With nothing stored, the quiet window runs from
        // 0:00 to 9:00.
        return prefs.getInt("StopingHour", 9);
    }

    public boolean isQuietHoursEnabled() {
        boolean quietHoursEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("checkbox_enable_quiet_hours", true);
        return quietHoursEnabled;
    }

    public int getStartingMinutes() {
        return prefs.getInt("StartingMinutes", 0);
    }

    public int getStopMinutes() {
        return prefs.getInt("StopingMinutes", 0);
    }

    public String getUsername() {
        // Returns an empty string when no username is stored.
        return prefs.getString(USERNAME_KEY, "");
    }

    public boolean is3gAllowed() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("checkbox_3g", false);
    }
}
