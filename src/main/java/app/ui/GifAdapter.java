/*
 * Grid adapter for ten bundled GIF assets, shown as still bitmaps through Glide with a
 * BitmapLoadListener. Each bind reads the saved choice from the ImagePref preferences and shows
 * the check mark on the row whose 1-based number equals pos while ImageType is 0. A tap hands that
 * number to ServiceStartClickListener, which saves it and restarts the notification service.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import ui.wallpaper.GifFragment;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {
    public Context context;
    public GifCallback listener;

    public class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public ImageView imageView;

        public GifViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.Imagebg);
            this.checkView = view.findViewById(R.id.setcheck);
        }
    }

    public interface GifCallback {
        /** The fragment that shows this grid; a tap saves its choice through it. */
        GifFragment fragment();
    }

    @Override
    public int getItemCount() {
        // Fixed count: positions 0 to 9 load gif_1.gif through gif_10.gif.
        return 10;
    }

    public GifAdapter(Context context, GifCallback gifCallback) {
        this.context = context;
        this.listener = gifCallback;
    }

    @Override
    public void onBindViewHolder(GifViewHolder gifViewHolder, int i) {
        // Asset numbers are 1-based, so position 0 loads gif_1.gif, and this same number is what a
        // tap stores as pos.
        int gifNumber = i + 1;
        // pos defaults to 0, which matches no row because numbers start at 1, so no check shows
        // until a GIF is chosen.
        int savedNumber = this.context.getSharedPreferences("ImagePref", Context.MODE_PRIVATE).getInt("pos", 0);
        int imageType = this.context.getSharedPreferences("ImagePref", Context.MODE_PRIVATE).getInt("ImageType", 0);
        StringBuilder sb = new StringBuilder();
        sb.append("file:///android_asset/gif_");
        sb.append(gifNumber);
        sb.append(".gif");
        Glide.with(this.context).asBitmap().load(sb.toString()).listener(new BitmapLoadListener(this, gifViewHolder)).into(gifViewHolder.imageView);
        gifViewHolder.imageView.setOnClickListener(new ServiceStartClickListener(this, gifNumber));
        // ImageType 0 marks a GIF choice; any other type hides every check here. Both branches set
        // visibility because recycled holders keep the previous row's state.
        if (gifNumber == savedNumber && imageType == 0) {
            gifViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            gifViewHolder.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GifViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_gif, viewGroup, false));
    }
}
