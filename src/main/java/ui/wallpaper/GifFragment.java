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
    public void J() {
        J = true;
    }

    @Override
    public void O() {
        J = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gif, container, false);
        // The same "ImagePref" file that the other wallpaper fragments write.
        prefsEditor = g().getSharedPreferences("ImagePref", Context.MODE_PRIVATE).edit();
        recyclerView = rootView.findViewById(R.id.rv_all_image);
        // Two-column grid of tiles supplied by GifAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(g(), 2));
        // The callback is an empty anonymous class that overrides no methods.
        adapter = new GifAdapter(g(), new GifAdapter.GifCallback() {
        });
        recyclerView.setAdapter(adapter);
        return rootView;

    }


}
