/*
 * Grid adapter over a list of wallpaper image paths, loaded by Glide with a placeholder drawable
 * until each image arrives. Each bind reads positionwallpaper and ImageType from ImagePref and
 * shows the check mark only on the row whose 0-based index equals the saved position while
 * ImageType is 2. A tap goes to WallpaperClickListener, which saves the index and starts or pauses
 * a download through the fragment given by the callback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import ui.wallpaper.WallpaperFragment;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder> {
    public Context context;
    public ArrayList<String> paths;
    public WallpaperCallback listener;

    public class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;
        public ImageView imageView;

        public WallpaperViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.imagebg);
            this.checkView = view.findViewById(R.id.setcheck);
        }
    }

    public interface WallpaperCallback {
        /** The fragment that shows this grid; a tap and the finished download act through it. */
        WallpaperFragment fragment();
    }

    @Override
    public int getItemCount() {
        // paths must be non-null, because size is called without a check.
        return this.paths.size();
    }

    public WallpaperAdapter(Context context, ArrayList<String> list, WallpaperCallback wallpaperCallback) {
        this.context = context;
        this.paths = list;
        this.listener = wallpaperCallback;
    }

    @Override
    public void onBindViewHolder(WallpaperViewHolder wallpaperViewHolder, int i) {
        Glide.with(this.context).load(this.paths.get(i)).placeholder(R.drawable.placeholder).into(wallpaperViewHolder.imageView);
        wallpaperViewHolder.imageView.setOnClickListener(new WallpaperClickListener(this, i));
        // The saved index is 0-based here, so the default 0 checks the first row once ImageType is
        // 2.
        int savedPosition = this.context.getSharedPreferences("ImagePref", Context.MODE_PRIVATE).getInt("positionwallpaper", 0);
        int imageType = this.context.getSharedPreferences("ImagePref", Context.MODE_PRIVATE).getInt("ImageType", 0);
        // Both branches set visibility because recycled holders keep the previous row's check
        // state.
        if (i == savedPosition && imageType == 2) {
            wallpaperViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            wallpaperViewHolder.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public WallpaperViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new WallpaperViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_image, viewGroup, false));
    }
}
