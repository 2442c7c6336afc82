/*
 * Opens MainActivity with three rows laid out, then checks the rows' descriptions, what a tap on a
 * row does, and the live scores button.
 */
package com.lannora.cup.live.main_activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lannora.cup.live.R;
import com.lannora.cup.live.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // This rewrites the served feed to the default one. The server reads that file on each
        // request, and another test in the same JVM may have changed it.
        StandIn.serve();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Rows appear only once the main looper runs layout, so the test waits until all three
        // exist.
        StandIn.await(() -> list.getChildCount() == 3);
    }

    @Test
    public void listsTheLiveVideos() {
        String[] descriptions = activity.getResources().getStringArray(R.array.live_descriptions);
        // The rows follow the order of live_descriptions, so row i shows entry i.
        for (int i = 0; i < 3; i++) {
            TextView description = (TextView) list.getChildAt(i).findViewById(R.id.tvMessage);
            assertEquals(descriptions[i], description.getText().toString());
        }
    }

    @Test
    public void tapOnALiveVideoStoresItsIdAndOpensTheRelatedVideos() {
        // Tapping the second row must store its video id under "id" in the "Video" preferences and
        // start Showing_videos.
        list.getChildAt(1).performClick();

        assertEquals("LiveCupB002",
                activity.getSharedPreferences("Video", Context.MODE_PRIVATE).getString("id", null));
        // getNextStartedActivity returns the Intent without launching the activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Showing_videos.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void liveScoresButtonOpensLiveScores() {
        activity.findViewById(R.id.live_scores).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Live_secore.class.getName(), started.getComponent().getClassName());
    }
}
