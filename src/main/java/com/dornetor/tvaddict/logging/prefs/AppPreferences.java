/*
 * Contract for persisted app settings. It covers a quiet-hours window stored as separate start and
 * end hours and minutes, notification and consent flags, a getTvdbId string, a token update time
 * in milliseconds, and first-boot state.
 */
package com.dornetor.tvaddict.logging.prefs;

public interface AppPreferences {
  void markFirstBootComplete();

  int getQuietHoursStart();

  int getQuietMinutesStart();

  boolean isQuietHoursEnabled();

  int getQuietMinutesEnd();

  int getQuietHoursEnd();

  boolean isShowAiringEpisodesNotification();

  boolean hasUserConsent();

  String getTvdbId();

  long getTokenLastUpdatedMillis();

  boolean isEpisodeNotificationsWork();

  boolean isFirstBootOfApp();

  void setQuietMinutesStart(int quietMinutes);

  void setQuietHoursStart(int quietHours);


  void setQuietMinutesEnd(int quietMinutes);

  void setQuietHoursEnd(int quietHours);

  void setEpisodeNotificationsWork(boolean didWork);

  void setTokenLastUpdated(long millis);

  void setUserConsent(boolean hasUserConsent);
}
