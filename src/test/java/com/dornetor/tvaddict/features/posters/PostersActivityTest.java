/*
 * StandIn is started before each test. The test then builds a PostersActivity from the intent that
 * PostersActivity.newIntent returns for a plain caller, waits until the TabLayout has tabs, and
 * reads their titles in order. Comparing the whole list checks both which image types get a tab
 * and the order of those tabs.
 */
package com.dornetor.tvaddict.features.posters;

import static com.dornetor.tvaddict.features.StartPath.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dornetor.tvaddict.api.StandIn;
import com.dornetor.tvaddictfree2.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The posters screen, opened as series details opens it, shows a tab per available image type. */
@RunWith(RobolectricTestRunner.class)
public class PostersActivityTest {

    @Before
    public void standIn() {
        StandIn.start();
    }

    @Test
    public void showsATabPerAvailableImageType() {
        // The caller is only built, never set up; it serves as the first argument of newIntent.
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        PostersActivity posters = Robolectric.buildActivity(PostersActivity.class,
                PostersActivity.newIntent(caller, 81001, "Harbour Lights")).setup().get();
        TabLayout tabs = posters.findViewById(R.id.postersTabLayout);
        // Tabs appear only after the image data arrives, so the test polls; reading getTabCount
        // any earlier could return zero.
        idleUntil(() -> tabs.getTabCount() > 0);

        // Harbour Lights has fan art, posters, season and series images, and no wide season ones.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("Fan art", "Posters", "Seasons", "Series"), titles);
    }
}
