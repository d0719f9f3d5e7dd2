/*
 * Backs a RecyclerView list of GIFs stored in the app's assets. Each row shows a numbered title,
 * plays its GIF through Glide and wires its select button to a GifSelectListener. The adapter
 * keeps its context and prefs public so that listener can read the switch, store the choice and
 * start the service.
 */
package app.common;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.StatusGifActivity;

import java.util.ArrayList;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
    public ArrayList<GifItem> items;
    public Context context;
    /**
     * Read by GifSelectListener through this adapter to check the switch and to write key_type and
     * key_gif.
     */
    public StatusBarPrefs prefs;

    public GifAdapter(StatusGifActivity statusBarGif, ArrayList<GifItem> items, StatusBarPrefs prefs) {
        this.prefs = prefs;
        this.context = statusBarGif;
        this.items = items;
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the inflater still
        // uses the parent's layout params.
        return new GifViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GifViewHolder holder, int position) {

        final GifItem post = items.get(position);


        // An item numbered 3 shows as "Gif - 3".
        holder.titleView.setText(("Gif - " + post.number));

        // Builds the asset path from the file name, so fileName must leave out the extension; a
        // name "abc" loads assets/gif/abc.gif.
        Glide.with(context).load(Uri.parse("file:///android_asset/gif/" + post.fileName + ".gif")).into(holder.gifView);

        // A new listener is made on every bind and captures the item at this position, so a
        // recycled row acts on the item it currently shows.
        holder.selectButton.setOnClickListener(new GifSelectListener(this, post));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView gifView;
        public TextView titleView;
        public ImageView selectButton;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(R.id.img_gif);
            selectButton = itemView.findViewById(R.id.card_set);
            titleView = itemView.findViewById(R.id.textView);
        }
    }
}
