package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Puts the decoded bitmap straight into the holder's image view when the load succeeds.
 */
public class BitmapLoadListener implements RequestListener {
    public final GifAdapter.GifViewHolder holder;

    @Override
    public boolean onLoadFailed(GlideException exception, Object obj, Target target, boolean z) {
        // Returning false lets Glide go on with its normal failure handling.
        return false;
    }

    public BitmapLoadListener(GifAdapter adapter, GifAdapter.GifViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        this.holder.imageView.setImageBitmap((Bitmap) obj);
        // Returning false also lets the target receive the resource.
        return false;
    }
}
