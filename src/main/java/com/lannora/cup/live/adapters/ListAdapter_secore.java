/*
 * Shows each match in the live_data_list of the Live_secore activity as one list_item_secore row.
 * It reads that list again on every call and keeps no copy of its own, so the row count and the
 * row contents follow whatever the activity has put in the list. Each row gets four texts: series,
 * match, score line and status.
 */
package com.lannora.cup.live.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannora.cup.live.R;
import com.lannora.cup.live.application.Constants;
import com.lannora.cup.live.main_activities.Live_secore;

/**
 * Lists the matches of Live_secore's live_data_list, one row each: series, match, scores, status.
 */
public class ListAdapter_secore extends BaseAdapter {

    /**
     * The adapter uses this activity in two ways: as the Context for inflating rows, and as the
     * owner of the list that supplies each row.
     */
    private Live_secore activity;

    public ListAdapter_secore(Live_secore activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.live_data_list.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.live_data_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a match when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false still applies the parent's layout params, while
            // the ListView attaches the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.list_item_secore, parent, false);
        }
        // All four texts are set on every call, because a recycled row still holds the previous
        // match's texts.
        Constants match = activity.live_data_list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_srs)).setText(match.srs);
        ((TextView) convertView.findViewById(R.id.tv_match)).setText(match.mchDesc + ", " + match.mnum);
        // A match without a miniscore (not started yet) has no scores to show.
        ((TextView) convertView.findViewById(R.id.tv_score)).setText(match.batteamscore == null ? ""
                : match.batteamscore + " (" + match.overs + " ov)   " + match.bowlteamscore);
        ((TextView) convertView.findViewById(R.id.tv_status)).setText(match.status);
        // For example, batteamscore "176/3", overs "34.0" and bowlteamscore "287/8" give the score
        // line "176/3 (34.0 ov)   287/8".
        return convertView;
    }
}
