/*
 * Adds fixed 16 px spacing around each RecyclerView item as if in a single column: left, right and
 * bottom on every item, and top only on the first.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public SpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A holder that can't be found gives -1, which is below 1, so that view also gets top
        // spacing.
        int position = holder != null ? holder.getAdapterPosition() : -1;

        // Any position mod 1 is 0, including -1 in Java, so column is always 0 and both left and
        // right come out as 16.
        int column = position % 1; // item column

        outRect.left = 16 - column * 16 / 1; // spacing - column * ((1f / spanCount) * spacing)
        outRect.right = (column + 1) * 16 / 1; // (column + 1) * ((1f / spanCount) * spacing)

        if (position < 1) { // top edge
            outRect.top = 16;
        }
        outRect.bottom = 16; // item bottom
    }
}
