/*
 * Shows a RecyclerView list of frames, one row per ListEntry, each with a numbered title, the
 * frame's PNG from the app assets and a check mark on the frame currently saved. Rows are built as
 * FrameViewHolder instances. Each row's click goes to a FrameClickListener that holds this adapter
 * and the row's entry, so the context and listener passed in here are what the click handling
 * later reads.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.common.ListEntry;
import app.common.StatusBarPrefs;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ListEntry> frames;
    public OnFrameSelectedListener listener;
    public StatusBarPrefs prefs;

    public FrameAdapter(Context context, ArrayList<ListEntry> frames, StatusBarPrefs prefs, OnFrameSelectedListener listener) {
        this.context = context;
        this.frames = frames;
        this.prefs = prefs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FrameViewHolder instances.
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        ListEntry frame = this.frames.get(position);
        TextView title = holder.title;
        StringBuilder text = new StringBuilder();
        text.append("Frame - ");
        // Titles count from one, so an entry with index 0 shows "Frame - 1".
        text.append(frame.index + 1);
        title.setText(text.toString());
        // The image path is built from the entry's name, so each name must match a PNG file under
        // assets/frame.
        Glide.with(this.context).load(Uri.parse("file:///android_asset/frame/" + frame.name + ".png")).into(holder.frameImage);
        holder.frameLayout.setOnClickListener(new FrameClickListener(this, frame, position));
        // Reads the static StatusBarPrefs.preferences rather than the prefs field given to the
        // constructor.
        if (StatusBarPrefs.preferences.getString("key_frm_image", "").equals(frame.name)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            return;
        }

        // Both branches set the visibility because holders are recycled; without GONE here, a
        // reused row would keep an earlier row's check mark.
        holder.checkIcon.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_list_row, parent, false));
    }

    /**
     * An empty marker type. FrameClickListener casts it to FrameSelectListener, so any other
     * implementation makes a click throw ClassCastException.
     */
    public interface OnFrameSelectedListener {
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public ImageView frameImage;
        public RelativeLayout frameLayout;
        public TextView title;

        public FrameViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.textView);
            this.frameImage = view.findViewById(R.id.imframe);
            this.checkIcon = view.findViewById(R.id.ic_check);
            this.frameLayout = view.findViewById(R.id.li_frame);
        }
    }
}
