/*
 * Shows a list of Live entries in a RecyclerView, with each row inflated from card_li. A row shows
 * the entry's icon, loaded by Picasso with a placeholder and resized to 100x100, and its
 * description as a scrolling marquee. Tapping a row saves the entry's video under "id" in the
 * "Video" preferences and then opens Showing_videos. The adapter keeps the caller's list by
 * reference, and updateList and removeItem tell the view about their changes.
 */
package com.lannora.cup.live.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannora.cup.live.R;
import com.lannora.cup.live.main_activities.Showing_videos;
import com.lannora.cup.live.model.Live;
import com.squareup.picasso.Picasso;

import java.util.List;

public class liveAdapter extends RecyclerView.Adapter<liveAdapter.ViewHolder> {

    /**
     * Assigned, not copied, so removeItem also shrinks the list object the caller passed in.
     */
    private List<Live> notes;
    private Context context;

    public liveAdapter(List<Live> notes, Context context) {
        this.notes = notes;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_li, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The adapter's context is handed over on every bind, and the holder keeps it for the
        // Picasso load.
        holder.bind(notes.get(position),context);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void updateList(List<Live> notes) {
        // The list is replaced, and the view told, when it is the current list handed in again
        // (it may have been changed in place) or differs from it in elements or order. A null
        // argument throws.
        if (notes == this.notes || !notes.equals(this.notes)) {
            this.notes = notes;
            notifyDataSetChanged();
        }
    }

    /**
     * The row leaves the list before notifyItemRemoved, so the count the view reads already
     * excludes it. A position outside 0..size-1 makes List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        notes.remove(position);
        notifyItemRemoved(position);
    }

    public Live getItem(int position) {
        return notes.get(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView descriptionTextView;
        TextView titleTextView;
        Context context;
        private CardView cardView;
        private TextView txt_masg;
        private ImageView image;
        private Live note;

        public ViewHolder(View itemView) {
            super(itemView);

            txt_masg = (TextView) itemView.findViewById(R.id.tvMessage);
            cardView = (CardView) itemView.findViewById(R.id.cr_card);
            image = (ImageView) itemView.findViewById(R.id.ivLauncher);

            // The whole row takes the tap. onClick uses the note from the latest bind, so a
            // recycled holder opens the entry it now shows.
            itemView.setOnClickListener(this);

        }

        public void bind(Live note,Context mcontext) {

            this.note = note;
            this.context = mcontext;

            Picasso.with(context).load(note.getIcon()).placeholder(R.drawable.video_a).resize(100, 100).into(image);
            txt_masg.setText(note.getDescription());
            txt_masg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A TextView scrolls a MARQUEE only while it is selected, so without this the
            // description would just be cut off.
            txt_masg.setSelected(true);

        }

        @Override
        public void onClick(View v) {

            Context context = v.getContext();

            // remember the clicked video's id for the player screen
            SharedPreferences.Editor editor = context.getSharedPreferences("Video", Context.MODE_PRIVATE).edit();

            // apply writes in the background, but the in-memory value is set at once, so the
            // activity started next reads the new id.
            editor.putString("id", note.getVideo());
            editor.apply();
            context.startActivity(new Intent(context, Showing_videos.class));

        }
    }
}
