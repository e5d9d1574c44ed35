/*
 * Implements AppPreferences over two SharedPreferences stores. The private
 * TV_ADDICT_SHARED_PREFERENCES file holds consent, first boot, token time and the
 * notification-work flag. The default preferences hold quiet hours, the airing-episodes flag and
 * TVDB_ID. Each setter uses apply(), so readers see the value at once while the disk write happens
 * in the background.
 */
package com.dornetor.tvaddict.logging.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPrefsStore implements AppPreferences {
  private final SharedPreferences appPrefs;
  private final SharedPreferences defaultPrefs;

  public SharedPrefsStore(Context context) {
    appPrefs = context.getApplicationContext()
        .getSharedPreferences("TV_ADDICT_SHARED_PREFERENCES", Context.MODE_PRIVATE);
    defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
  }

  @Override
  public void markFirstBootComplete() {
    // FIRST_BOOT_OF_APP reads as true until this stores false, and nothing here sets it back to
    // true.
    appPrefs.edit().putBoolean("FIRST_BOOT_OF_APP", false).apply();
  }

  @Override
  public int getQuietHoursStart() {
    // With nothing stored, the quiet window runs from 0:00 (hours 0, minutes 0) to 8:00, as set by
    // the defaults in the end getters.
    return defaultPrefs.getInt("QUIET_HOURS_START", 0);
  }

  @Override
  public int getQuietMinutesStart() {
    return defaultPrefs.getInt("QUIET_MINUTES_START", 0);
  }

  @Override
  public boolean isQuietHoursEnabled() {
    // Quiet hours and the airing-episodes notification both default to on.
    return defaultPrefs.getBoolean("QUIET_HOURS_ENABLED", true);
  }

  @Override
  public int getQuietMinutesEnd() {
    return defaultPrefs.getInt("QUIET_MINUTES_END", 0);
  }

  @Override
  public int getQuietHoursEnd() {
    return defaultPrefs.getInt("QUIET_HOURS_END", 8);
  }

  @Override
  public boolean isShowAiringEpisodesNotification() {
    return defaultPrefs.getBoolean("SHOW_AIRING_EPISODES_NOTIFICATION", true);
  }

  @Override
  public boolean hasUserConsent() {
    return appPrefs.getBoolean("USER_CONSENT", false);
  }

  @Override
  public String getTvdbId() {
    // Returns an empty string, not null, when no id is stored.
    return defaultPrefs.getString("TVDB_ID", "");
  }

  @Override
  public long getTokenLastUpdatedMillis() {
    // A value of 0 means no update time has been recorded.
    return appPrefs.getLong("TOKEN_LAST_UPDATED_MILLIS", 0);
  }

  @Override
  public boolean isEpisodeNotificationsWork() {
    return appPrefs.getBoolean("EPISODE_NOTIFICATIONS_WORK_2", false);
  }

  @Override
  public boolean isFirstBootOfApp() {
    return appPrefs.getBoolean("FIRST_BOOT_OF_APP", true);
  }

  @Override
  public void setQuietMinutesStart(int quietMinutes) {
    // Setters store values as given, with no range check on hours or minutes.
    defaultPrefs.edit().putInt("QUIET_MINUTES_START", quietMinutes).apply();
  }

  @Override
  public void setQuietHoursStart(int quietHours) {
    defaultPrefs.edit().putInt("QUIET_HOURS_START", quietHours).apply();
  }

  @Override
  public void setQuietMinutesEnd(int quietMinutes) {
    defaultPrefs.edit().putInt("QUIET_MINUTES_END", quietMinutes).apply();
  }

  @Override
  public void setQuietHoursEnd(int quietHours) {
    defaultPrefs.edit().putInt("QUIET_HOURS_END", quietHours).apply();
  }

  @Override
  public void setEpisodeNotificationsWork(boolean didWork) {
    appPrefs.edit().putBoolean("EPISODE_NOTIFICATIONS_WORK_2", didWork).apply();
  }

  @Override
  public void setTokenLastUpdated(long millis) {
    appPrefs.edit().putLong("TOKEN_LAST_UPDATED_MILLIS", millis).apply();
  }

  @Override
  public void setUserConsent(boolean hasUserConsent) {
    appPrefs.edit().putBoolean("USER_CONSENT", hasUserConsent).apply();
  }
}
