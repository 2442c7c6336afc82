/*
 * Builds Live entries from three string arrays that are read in parallel, and lists them in a
 * RecyclerView through liveAdapter. The live_scores view opens Live_secore.
 */
package com.lannora.cup.live.main_activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lannora.cup.live.R;
import com.lannora.cup.live.adapters.liveAdapter;
import com.lannora.cup.live.model.Live;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the live videos, and a button that opens the live scores.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] icons = getResources().getStringArray(R.array.live_icons);
        String[] descriptions = getResources().getStringArray(R.array.live_descriptions);
        String[] videos = getResources().getStringArray(R.array.live_videos);
        List<Live> lives = new ArrayList<Live>();
        // The loop runs over the length of videos, so icons and descriptions need at least as many
        // entries, or indexing them throws.
        for (int i = 0; i < videos.length; i++) {
            lives.add(new Live(icons[i], descriptions[i], videos[i]));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new liveAdapter(lives, this));

        findViewById(R.id.live_scores).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, plain this would be the listener, so the
                // enclosing activity is named explicitly.
                startActivity(new Intent(MainActivity.this, Live_secore.class));
            }
        });
    }
}
