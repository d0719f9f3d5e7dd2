/*
 * Glide listener for GifAdapter rows that puts the loaded bitmap into the row's ImageView itself;
 * returning false from both callbacks leaves Glide to run its normal target handling too.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BitmapLoadListener implements RequestListener {
    public final GifAdapter.GifViewHolder holder;

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    public BitmapLoadListener(GifAdapter adapter, GifAdapter.GifViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast holds because GifAdapter builds its request with asBitmap.
        this.holder.imageView.setImageBitmap((Bitmap) resource);
        return false;
    }
}
