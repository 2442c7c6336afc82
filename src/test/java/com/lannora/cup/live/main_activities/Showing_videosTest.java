/*
 * Stores a video id in the "Video" preferences, then opens Showing_videos and checks the related
 * list, its ad slot, playing a video, sharing, back, and the reload after a failed request. The
 * server answers a search with the catalogue's other videos, up to maxResults, or with 400 when
 * relatedToVideoId is missing or unknown.
 */
package com.lannora.cup.live.main_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.lannora.cup.live.R;
import com.lannora.cup.live.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Showing_videosTest {

    @Before
    public void setUp() throws Exception {
        // The server reads the files again on each request, so the test resets the match feed
        // before each one.
        StandIn.serve();
    }

    /** Opens the screen for the stored id and waits for its first row. */
    private Showing_videos showRelatedTo(String id) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Video", Context.MODE_PRIVATE)
                .edit().putString("id", id).commit();
        Showing_videos activity = Robolectric.buildActivity(Showing_videos.class).setup().get();
        // Rows exist only after the search response is parsed and laid out, so the helper waits
        // for the first child.
        StandIn.await(() -> activity.ShowAlarmView.getChildCount() > 0);
        return activity;
    }

    private static View firstRow(Showing_videos activity, int id) {
        // This returns null for a position that is not laid out. Position 0 is laid out once
        // showRelatedTo has returned.
        RecyclerView.ViewHolder row = activity.ShowAlarmView.findViewHolderForAdapterPosition(0);
        return row.itemView.findViewById(id);
    }

    @Test
    public void listsTheRelatedVideosWithAnAdSlotEveryFifthRow() throws Exception {
        Showing_videos activity = showRelatedTo("LiveCupA001");

        // The catalogue's eight other videos, less the one without thumbnails, and one ad slot.
        assertEquals(8, activity.result.size());
        // result mixes data items with ad views. Seven videos plus one ad view give 8 entries,
        // with the ad view at index 5, after five videos.
        assertTrue(activity.result.get(5) instanceof NativeExpressAdView);
        assertEquals(View.VISIBLE, activity.ShowAlarmView.getVisibility());
        assertEquals("Highlights: PAK vs IND, 1st semi-final",
                ((TextView) firstRow(activity, R.id.title)).getText().toString());
        // The view count is shown exactly as the statistics text.
        assertEquals("88210", ((TextView) firstRow(activity, R.id.views)).getText().toString());
        // Statistics keys that the item lacks show as "0".
        assertEquals("0", ((TextView) firstRow(activity, R.id.dislike)).getText().toString());
        assertEquals("0", ((TextView) firstRow(activity, R.id.comments)).getText().toString());

        // The ad row shows no ad, as none ever loads.
        activity.ShowAlarmView.scrollToPosition(5);
        StandIn.await(() -> activity.ShowAlarmView.findViewHolderForAdapterPosition(5) != null);
        RecyclerView.ViewHolder adRow = activity.ShowAlarmView.findViewHolderForAdapterPosition(5);
        // View type 1 marks the ad row, unlike the video rows.
        assertEquals(1, adRow.getItemViewType());
        assertEquals(0, ((ViewGroup) adRow.itemView).getChildCount());
    }

    @Test
    public void tapOnAnImagePlaysThatVideo() throws Exception {
        Showing_videos activity = showRelatedTo("LiveCupA001");

        // Tapping a row's thumbnail must start Playing_videos with that video's id.
        firstRow(activity, R.id.imageView).performClick();

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Playing_videos.class.getName(), play.getComponent().getClassName());
        // "Hl7Semi1Pk3" is the videoId of the first related item.
        assertEquals("Hl7Semi1Pk3", play.getStringExtra("Source"));
        Playing_videos player = Robolectric.buildActivity(Playing_videos.class, play).setup().get();
        // Playing_videos sets a WebView built in code as its whole content, so it is the first
        // child of android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The URL loaded is the embed prefix followed by the "Source" extra.
        assertEquals("https://www.youtube.com/embed/Hl7Semi1Pk3", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void shareOffersTheWatchLink() throws Exception {
        Showing_videos activity = showRelatedTo("LiveCupA001");

        firstRow(activity, R.id.sharetv).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send Intent is wrapped in a chooser, and the send Intent itself is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the watch URL for the same videoId.
        assertEquals("https://www.youtube.com/watch?v=Hl7Semi1Pk3", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Showing_videos activity = showRelatedTo("LiveCupA001");

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoStoredIdTheFailedRequestOffersAReloadThatAsksAgain() throws Exception {
        // With no stored id, relatedToVideoId matches no catalogue video, so the server answers
        // 400.
        RuntimeEnvironment.getApplication().getSharedPreferences("Video", Context.MODE_PRIVATE)
                .edit().clear().commit();
        Showing_videos activity = Robolectric.buildActivity(Showing_videos.class).setup().get();
        // After that failed response, the loading text turns into a reload prompt.
        StandIn.await(() -> activity.LoadingNewsInfo.getText().toString().equals("Tap to reload"));

        assertEquals(View.VISIBLE, activity.VideoIcon.getVisibility());
        assertEquals(View.GONE, activity.NewsLoadingProgressBar.getVisibility());
        // On failure, the icon is shown, while the progress bar and the list are gone.
        assertEquals(View.GONE, activity.ShowAlarmView.getVisibility());

        RuntimeEnvironment.getApplication().getSharedPreferences("Video", Context.MODE_PRIVATE)
                .edit().putString("id", "LiveCupA001").commit();
        activity.LoadingNewsInfo.performClick();

        StandIn.await(() -> activity.ShowAlarmView.getChildCount() > 0);
        // The retry yields the same 8 entries as a first load that succeeds.
        assertEquals(8, activity.result.size());
    }
}
