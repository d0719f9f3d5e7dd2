/*
 * RecyclerView adapter that shows AppInfo rows, each with a name and an icon that Glide loads from
 * the item's icon URL. Each row's install area opens a StoreLinkClickListener confirmation for
 * that position. The items list is read both here and by that listener when tapped, so its
 * contents must match what the RecyclerView was last told about.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppInfo;

import com.bumptech.glide.Glide;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;

import java.util.ArrayList;


public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public Activity activity;
    public ArrayList<AppInfo> items = new ArrayList<>();

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoImage;
        public TextView nameText;
        public LinearLayout installLayout;

        public AppViewHolder(View view) {
            super(view);
            this.logoImage = view.findViewById(R.id.img_logo);
            this.nameText = view.findViewById(R.id.txt_app_name);
            this.installLayout = view.findViewById(R.id.llInstall);
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<AppInfo> arrayList = this.items;
        // A null list counts as zero rows instead of throwing.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int i) {
        // Any failure while setting the name or starting the icon load, such as an out-of-range
        // index, is swallowed, so the row still gets its click listener below.
        try {
            TextView nameView = appViewHolder.nameText;
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(this.items.get(i).name);
            nameView.setText(sb.toString());
            // Selected state is what lets a marquee-style TextView scroll a long name; without it
            // the text stays still.
            appViewHolder.nameText.setSelected(true);
            Glide.with(this.activity).load(this.items.get(i).iconUrl).fitCenter().into(appViewHolder.logoImage);
        } catch (Exception e) {
            e.toString();
        }
        // The listener keeps the bind-time position i and reads items by that index when tapped.
        appViewHolder.installLayout.setOnClickListener(new StoreLinkClickListener(this, i));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appdata_list_row, viewGroup, false));
    }

    public AppListAdapter(Activity activity) {
        this.activity = activity;
    }
}
