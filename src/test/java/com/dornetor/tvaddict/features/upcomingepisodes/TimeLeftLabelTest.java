/*
 * Builds the time-left mapper through its generated factories, then checks how a distance from now
 * is written. Only the two largest units show, joined by "and", with singular or plural words, and
 * seconds appear only when less than a minute is left. left adds slack because formatTimeLeft
 * measures against the clock at the moment it is called.
 */
package com.dornetor.tvaddict.features.upcomingepisodes;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.dornetor.tvaddict.features.upcomingepisodes.di.AndStringFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.MillisToTimeLeftMapper;
import com.dornetor.tvaddict.features.upcomingepisodes.di.SeparatorStringFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingLabelsFactory;
import com.dornetor.tvaddict.features.upcomingepisodes.di.UpcomingResourcesFactory;

import net.danlew.android.joda.JodaTimeAndroid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time left before an episode airs, as the Dagger factories build its mapper. */
@RunWith(RobolectricTestRunner.class)
public class TimeLeftLabelTest {
  private static final long SECOND = 1000L;
  private static final long MINUTE = 60 * SECOND;
  private static final long HOUR = 60 * MINUTE;
  /**
   * Millisecond units; DAY is 86,400,000.
   */
  private static final long DAY = 24 * HOUR;

  private MillisToTimeLeftMapper mapper;

  @Before
  public void build() {
    // Joda's time zone data must be initialised before the mapper formats any duration.
    JodaTimeAndroid.init(RuntimeEnvironment.getApplication());
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // Resources are passed as suppliers, so the factories read them only when they need them.
    mapper = UpcomingLabelsFactory.create(AndStringFactory.create(() -> resources),
        SeparatorStringFactory.create(), UpcomingResourcesFactory.create(() -> resources)).get();
  }

  /** The label is read a moment after "now", so a little slack keeps the minute count whole. */
  private String left(long millis) {
    // Worked example: left(2h33m) asks for now plus 2h33m20s. A few milliseconds pass before the
    // mapper reads the clock, leaving just under 2h33m20s, which still floors to 33 minutes rather
    // than 32.
    return mapper.formatTimeLeft(System.currentTimeMillis() + millis + 20 * SECOND).trim();
  }

  @Test
  public void hoursAndMinutes() {
    assertEquals("2 hours and 33 minutes", left(2 * HOUR + 33 * MINUTE));
  }

  @Test
  public void onlyTheTwoLargestUnitsShow() {
    assertEquals("1 day and 18 hours", left(DAY + 18 * HOUR + 40 * MINUTE));
    // 10 days and 2 hours splits into 1 week and 3 days; the leftover 2 hours are dropped.
    assertEquals("1 week and 3 days", left(10 * DAY + 2 * HOUR));
    assertEquals("1 hour and 1 minute", left(HOUR + MINUTE));
    // A zero second unit is still shown: exactly 13 hours gives "0 minutes".
    assertEquals("13 hours and 0 minutes", left(13 * HOUR));
  }

  @Test
  public void underAMinuteShowsSeconds() {
    // Half a second of slack keeps the count at 40 seconds despite the time that passes before the
    // call.
    assertEquals("40 seconds", mapper.formatTimeLeft(System.currentTimeMillis() + 40 * SECOND + 500).trim());
  }
}
