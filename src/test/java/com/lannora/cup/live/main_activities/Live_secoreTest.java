/*
 * Opens Live_secore against a match feed that each test sets through StandIn.serve, then checks
 * the rows, the refresh from the floating button, back, and how bad feeds are handled. Responses
 * arrive asynchronously, so StandIn.await steps the main looper until the expected state appears.
 */
package com.lannora.cup.live.main_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lannora.cup.live.R;
import com.lannora.cup.live.StandIn;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Live_secoreTest {

    private Live_secore open() {
        // setup() takes the activity through create, start and resume, so its feed request is
        // already under way when this returns.
        return Robolectric.buildActivity(Live_secore.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFeedsMatches() throws Exception {
        StandIn.serve();
        Live_secore activity = open();
        ListView list = (ListView) activity.findViewById(R.id.list_tracks);
        // The default feed has three matches, so three laid-out rows mean the response was parsed
        // and bound.
        StandIn.await(() -> list.getChildCount() == 3);

        View first = list.getChildAt(0);
        assertEquals("Lannora Cup 2026", text(first, R.id.tv_srs));
        assertEquals("PAK vs IND, 1st Semi-Final", text(first, R.id.tv_match));
        assertEquals("176/3 (34.0 ov)   287/8", text(first, R.id.tv_score));
        assertEquals("India need 112 runs in 96 balls", text(first, R.id.tv_status));
        // The third match is checked through the data list itself, whatever rows are on screen.
        assertEquals("Final", activity.live_data_list.get(2).mnum);
    }

    @Test
    public void floatingButtonAsksTheFeedAgainAndShowsItsMatchesAlone() throws Exception {
        StandIn.serve();
        Live_secore activity = open();
        // The test waits for the first load before changing the feed, so the later state can only
        // come from the refresh.
        StandIn.await(() -> activity.live_data_list.size() == 3);
        JSONArray feed = new JSONArray(StandIn.read("stubs/data/currentmatches.json"));
        // The feed now holds just the default feed's third match.
        StandIn.serve("[" + feed.getJSONObject(2) + "]");

        activity.findViewById(R.id.fab).performClick();

        // A size of 1, with the "Final" match as the only entry, shows that the refresh replaces
        // the list instead of adding to it.
        StandIn.await(() -> activity.live_data_list.size() == 1
                && activity.live_data_list.get(0).mnum.equals("Final"));
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        StandIn.serve();
        Live_secore activity = open();

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBodyThatIsNoArrayShowsTheErrorAndNoRows() throws Exception {
        // The body is a JSON object, not an array. The expected result is an "Error: " toast and
        // an empty list.
        StandIn.serve("{\"matches\":[]}");
        Live_secore activity = open();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals(0, activity.live_data_list.size());
    }

    @Test
    public void aMatchWithoutARequiredKeyStopsTheParseAndKeepsTheMatchesBefore() throws Exception {
        JSONArray feed = new JSONArray(StandIn.read("stubs/data/currentmatches.json"));
        // The middle entry has only a matchId. The parse stops there, so the third entry is never
        // reached, and only the first match, with matchId "18201", stays in the list.
        StandIn.serve("[" + feed.getJSONObject(0) + ",{\"matchId\":\"18209\"}," + feed.getJSONObject(1) + "]");
        Live_secore activity = open();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(1, activity.live_data_list.size());
        assertEquals("18201", activity.live_data_list.get(0).matchId);
    }
}
