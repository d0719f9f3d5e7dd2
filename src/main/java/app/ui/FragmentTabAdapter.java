package app.ui;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps fragments and their tab titles in two parallel lists; both must be added together and in
 * the same order.
 */
public class FragmentTabAdapter extends i0_2 {
    public final List<o_2> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(d0_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence e(int i) {
        // A title is looked up by the same index as its fragment, so a missing title throws.
        return this.titles.get(i);
    }
}
