/*
 * Turns a broadcast describing an episode into a system notification. onReceive reads the extras
 * and hands them to showNotification. That method builds the text and adds an expandable overview
 * when one is present. It also adds a tap action that opens EpisodesActivity with its parent back
 * stack and a mark-as-watched action that broadcasts to MarkAsWatchedReceiver. On Android O and
 * later it uses the EPISODE_NOTIFICATION channel, created before posting. Notifications are posted
 * under the EPISODE_ID extra's value, so a later broadcast with the same value replaces the
 * earlier notification.
 */
package com.dornetor.tvaddict.service.seriesnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.dornetor.tvaddict.features.episodes.EpisodesActivity;
import com.dornetor.tvaddictfree2.R;

import java.util.Locale;

public class EpisodeNotificationReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    // Missing int extras read as 0; missing string extras come back null, which buildEpisodeTitle
    // and the overview check both handle.
    int seriesId = intent.getIntExtra("EPISODE_ID", 0);
    int episodeNumber = intent.getIntExtra("EPISODE_NUMBER", 0);
    int seasonNumber = intent.getIntExtra("EPISODE_SEASON_NUMBER", 0);
    String episodeTitle = intent.getStringExtra("EPISODE_NAME");
    String overview =
        intent.getStringExtra("EPISODE_OVERVIEW");
    int seasonId = intent.getIntExtra("SERIES_ID", 0);
    String seasonTitle = intent.getStringExtra("SERIES_NAME");
    showNotification(
        context.getApplicationContext(),
        episodeTitle,
        seriesId,
        episodeNumber,
        overview,
        seasonTitle,
        seasonNumber,
        seasonId);
  }

  /**
   * The PendingIntent request code is the seriesId parameter, and FLAG_UPDATE_CURRENT makes a
   * later call with the same code refresh the extras of the existing pending intent instead of
   * adding another.
   */
  private PendingIntent createContentIntent(
      int episodeId, int seasonId, Context context, int seriesId, String seasonTitle) {
    Intent resultIntent =
        EpisodesActivity.newIntent(context, seasonId, episodeId, seriesId, seasonTitle);
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    stackBuilder.addNextIntentWithParentStack(resultIntent);
    // Gets a PendingIntent containing the entire back stack
    return stackBuilder.getPendingIntent(seriesId, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Falls back to a title without a name when none was sent; e.g. season 2 episode 5 gives "Season
   * 2 Episode 5", and with the title "Pilot" it gives "S2 Ep5 - Pilot".
   */
  private String buildEpisodeTitle(String episodeTitle, int episodeNumber, int seasonNumber) {
    if (episodeTitle == null) {
      return String.format(
          Locale.getDefault(), "Season %1$d Episode %2$d", seasonNumber, episodeNumber);
    } else {
      return String.format(
          Locale.getDefault(),
          "S%1$d Ep%2$d - %3$s",
          seasonNumber,
          episodeNumber,
          episodeTitle);
    }
  }

  private NotificationCompat.Builder applyChannel(NotificationCompat.Builder builder, String notificationChannelId) {
    // Channels exist only from API 26 (O); on older versions the builder is returned unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder.setChannelId(notificationChannelId);
    }
    return builder;
  }

  private void createNotificationChannel(Context context, NotificationManager notificationManager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      String name = context.getString(R.string.app_name);
      NotificationChannel channel =
          new NotificationChannel(
              "EPISODE_NOTIFICATION",
              name,
              NotificationManager.IMPORTANCE_DEFAULT);
      notificationManager.createNotificationChannel(channel);
    }
  }

  private void showNotification(
      Context context,
      String episodeTitle,
      int episodeId,
      int episodeNumber,
      String episodeOverview,
      String seriesName,
      int seasonNumber,
      int seriesId) {

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
    builder.setSmallIcon(R.drawable.tvaddictlogo_s);
    builder.setContentTitle(String.format(context.getString(R.string.notification_title), seriesName));
    builder.setContentText(buildEpisodeTitle(episodeTitle, episodeNumber, seasonNumber));
    // The big-text style is set only for a non-empty overview, so the notification expands only
    // when there is text to show.
    if (episodeOverview != null && !episodeOverview.isEmpty()) {
      NotificationCompat.BigTextStyle episodeOverviewStyle = new NotificationCompat.BigTextStyle();
      episodeOverviewStyle.bigText(episodeOverview);
      builder.setStyle(episodeOverviewStyle);
    }

    // The broadcast request code is episodeId, so each distinct value keeps its own pending
    // broadcast, while a repeated value has its extras refreshed by FLAG_UPDATE_CURRENT.
    PendingIntent markAsWatched =
        PendingIntent.getBroadcast(
            context,
            episodeId,
            MarkAsWatchedReceiver.createIntent(episodeId, seriesId, seasonNumber, context),
            PendingIntent.FLAG_UPDATE_CURRENT);
    // Arguments bind to createContentIntent's parameters by position, so the request code used
    // there is this method's episodeId.
    PendingIntent contentIntent =
        createContentIntent(seasonNumber, seriesId, context, episodeId, seriesName);
    builder.setContentIntent(contentIntent);
    builder.addAction(
        R.drawable.tvaddictlogo_s, context.getString(R.string.mark_as_watched), markAsWatched);
    applyChannel(builder, "EPISODE_NOTIFICATION");

    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Android treats creating a channel with an existing id as an update, so this can run before
    // every notify.
    createNotificationChannel(context, notificationManager);
    notificationManager.notify(episodeId, builder.build());
  }
}
