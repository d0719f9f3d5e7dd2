/*
 * Shows the GIF choices in a two-column grid. onCreateView inflates the layout, opens an editor on
 * the ImagePref preferences, which the image picker and wallpaper screens also write, and attaches
 * a GifAdapter to the list. onPause and onResume do nothing beyond calling the parent.
 */
package ui.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GifAdapter;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

public class GifFragment extends Fragment {

    public RecyclerView recyclerView;
    public View rootView;
    public GifAdapter adapter;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gif, container, false);
        // This is the same preferences file the other wallpaper screens write ImagePath and
        // ImageType into.
        prefsEditor = getActivity().getSharedPreferences("ImagePref", Context.MODE_PRIVATE).edit();
        recyclerView = rootView.findViewById(R.id.rv_all_image);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The callback leads a tapped tile back to this fragment.
        adapter = new GifAdapter(getActivity(), new GifAdapter.GifCallback() {
            @Override
            public GifFragment fragment() {
                // Returns the outer fragment, not the anonymous callback object.
                return GifFragment.this;
            }
        });
        recyclerView.setAdapter(adapter);
        return rootView;

    }


}
