/*
 * Checks that AlarmEpisodeNotificationSetter sets an RTC_WAKEUP alarm at an episode's air time,
 * moves it to the end of the user's quiet hours when the time falls inside them, and removes it
 * again. Each test gets a setter over a guest FirebaseUserRepository whose quiet hours run from
 * 22:30 to 07:15. schedule() runs the setter, drains the main looper and picks the alarm whose
 * PendingIntent carries the episode id, so several alarms set in one test do not get mixed up. All
 * times come from tomorrowAt, which keeps them in the future.
 */
package com.dornetor.tvaddict.features.episodenotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;

import com.dornetor.tvaddict.di3.FirebaseUserRepository;
import com.dornetor.tvaddict.logging.Logger;
import com.dornetor.tvaddict.logging.prefs.SharedPrefsStore;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Episode alarms: set at the air time, or at the end of the user's quiet hours. */
@RunWith(RobolectricTestRunner.class)
public class AlarmEpisodeNotificationSetterTest {

    /**
     * This Logger drops every call; the setter and the repository need one, but the tests check
     * nothing that is logged.
     */
    static final Logger LOGGER = new Logger() {
        @Override public void error(Object tag, String message) {}
        @Override public void debug(Object tag, String message) {}
        @Override public void info(Object tag, String message) {}
        @Override public void error(Object tag, Throwable t) {}
    };

    private Context context;
    private AlarmEpisodeNotificationSetter setter;

    /**
     * Drains the main looper; the repository's writes have only completed after this runs.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A guest signed in to the database stand-in with quiet hours 22:30 to 07:15. */
    static FirebaseUserRepository guestWithQuietHours() {
        FirebaseUserRepository repository = new FirebaseUserRepository(LOGGER, RuntimeEnvironment.getApplication());
        // The order is fixed: sync first, then series data, then both quiet-hour bounds, with the
        // looper drained after each step, so the bounds are written to a ready user.
        repository.isSyncing().test();
        idle();
        repository.hasSeriesData().test();
        idle();
        repository.setQuietHoursStart(22, 30).test(); // quiet hours start
        repository.setQuietHoursStop(7, 15).test(); // quiet hours stop
        idle();
        return repository;
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        setter = new AlarmEpisodeNotificationSetter(context, LOGGER, guestWithQuietHours(), new SharedPrefsStore(context));
    }

    /**
     * Returns tomorrow at the given time with seconds and milliseconds zeroed, in the default time
     * zone; for example, (2, 0) gives tomorrow at 02:00:00.000. Using tomorrow keeps even the
     * 02:00 case after the current time.
     */
    static long tomorrowAt(int hour, int minute) {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    static EpisodeNotificationInfo notification(int episodeId, long airTimeMillis) {
        return EpisodeNotificationInfo.builder()
                .setEpisodeId(episodeId)
                .setEpisodeName("Pilot")
                .setEpisodeNumber(1)
                .setEpisodeSeason(1)
                .setOverview("The first one.")
                .setAiringMillis(airTimeMillis)
                .setSeriesId(81189)
                .setSeriesName("Breaking Bad")
                .build();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm schedule(EpisodeNotificationInfo notification) {
        setter.scheduleNotification(notification).test();
        idle();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // 0 is the default when the extra is missing, so only alarms for nonzero ids can
            // match; the tests use ids 1001 to 1004.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("EPISODE_ID", 0) == notification.getEpisodeId()) {
                return alarm;
            }
        }
        // Returns null when no alarm matched; the calling test then fails as soon as it reads the
        // alarm.
        return null;
    }

    @Test
    public void setsTheAlarmAtTheAirTimeOutsideQuietHours() {
        long airTime = tomorrowAt(21, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = schedule(notification(1001, airTime));
        // Outside quiet hours, the trigger time equals the air time to the millisecond.
        assertEquals(airTime, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The receiver is identified by its class-name string.
        assertEquals("com.dornetor.tvaddict.service.seriesnotifications.EpisodeNotificationReceiver",
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(1001, shadowOf(alarm.operation).getSavedIntent().getIntExtra("EPISODE_ID", 0));
    }

    @Test
    public void shiftsAnAlarmInQuietHoursToTheirEnd() {
        // 02:00 falls in 22:30 (the evening before) to 07:15: the alarm moves to 07:15.
        ShadowAlarmManager.ScheduledAlarm alarm = schedule(notification(1002, tomorrowAt(2, 0)));
        assertEquals(tomorrowAt(7, 15), alarm.getTriggerAtMs());
        // 23:00 falls in 22:30 to 07:15 the morning after: the alarm moves to that 07:15.
        Calendar morningAfter = GregorianCalendar.getInstance();
        // The time is derived from tomorrow's 07:15 plus one day, so Calendar handles any month or
        // year rollover.
        morningAfter.setTimeInMillis(tomorrowAt(7, 15));
        morningAfter.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(morningAfter.getTimeInMillis(), schedule(notification(1003, tomorrowAt(23, 0))).getTriggerAtMs());
    }

    @Test
    public void removesTheAlarm() {
        EpisodeNotificationInfo notification = notification(1004, tomorrowAt(21, 0));
        schedule(notification);
        setter.removeNotification(notification);
        // No alarm is left at all, so the removal must match the alarm that scheduling set.
        assertNull(alarms().getNextScheduledAlarm());
    }
}
