/*
 * Fetches a list of other apps from a server and shows it in a three-column grid, but only if a
 * network is up when the activity is created. LoadItemsTask calls fetchApps on a background
 * thread. fetchApps posts this app's package name to url and fills appList from the reply, and the
 * task then copies appList into shuffledList in random order. Results reach the main thread
 * through handler as message 0 on completion or 99 on failure, and message 0 leads to updateUi.
 * The home button opens StartActivity and back opens ThanksActivity.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppListAdapter;

import app.model.AppInfo;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {

    /**
     * Filled by fetchApps with every server entry except this app's own package; the shuffle reads
     * it by index.
     */
    public ArrayList<AppInfo> appList = new ArrayList<>();
    public TextView noInternetText;
    public ArrayList<AppInfo> shuffledList = new ArrayList<>();
    public ImageView homeButton;
    /**
     * Indices already drawn by the shuffle, rebuilt each run so a repeated draw can be spotted and
     * skipped.
     */
    public ArrayList<Integer> randomIndices;
    public RecyclerView recyclerView;
    public AppListAdapter appListAdapter;
    /**
     * Only message 0 with a non-empty shuffled list updates the grid; the 99 sent on failure shows
     * the no-internet text.
     */
    public Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that built it, the main thread
        // creating the activity, so touching views here is allowed even though messages come from
        // doInBackground.
        public void handleMessage(Message message) {
            if (message.what == 0 && shuffledList.size() > 0) {
                ExitActivity.this.updateUi(shuffledList);
            } else if (message.what == 99) {
                noInternetText.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Set in onCreate from SplashActivity.DigitalExit() before LoadItemsTask starts, because
     * fetchApps uses it as the POST target.
     */
    public String url;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        noInternetText = findViewById(R.id.txt_no_internet);
        recyclerView = findViewById(R.id.recycler_view);
        homeButton = findViewById(R.id.home);
        url = SplashActivity.DigitalExit();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // The null check has to come first because getActiveNetworkInfo returns null when no
        // network is active; the later calls query the manager again instead of reusing
        // activeNetworkInfo.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            // Clears only when both lists already hold items; on a new activity both start empty,
            // so this branch is skipped.
            if (!(appList.size() == 0 || shuffledList.size() == 0)) {
                appList.clear();
                shuffledList.clear();
            }
            new LoadItemsTask().execute();
        } else {
            noInternetText.setVisibility(View.VISIBLE);
        }
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExitActivity.this.startActivity(new Intent(ExitActivity.this.getApplicationContext(), StartActivity.class));
            }
        });
    }

    /**
     * Runs on the background thread. A failed request throws, so the caller reports the failure.
     */
    public static void fetchApps(ExitActivity appActivity) {
        int i;
        String iconUrl = "";
        DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(appActivity.url);
        try {
            ArrayList arrayList = new ArrayList(3);
            // The form body carries one pair, packagename set to this app's package. If encoding
            // fails the method returns with appList unchanged, the task still sends 0, and the
            // handler does nothing because shuffledList is empty.
            arrayList.add(new BasicNameValuePair("packagename", appActivity.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(arrayList));
        } catch (UnsupportedEncodingException e) {
            return;
        }
        // The url field is overwritten with the server response
        try {
            appActivity.url = EntityUtils.toString(defaultHttpClient.execute(httpPost).getEntity());
        } catch (Exception e) {
            // Rethrowing unchecked lets a network failure escape fetchApps so the catch in
            // doInBackground sends 99.
            throw new RuntimeException(e);
        }
        try {
            Log.i("Response : ", appActivity.url);
            // Expects an object whose data array holds objects with AppName, PkgName and AppIcon
            // strings; a missing key throws JSONException, which ends the loop and keeps the
            // entries added before it.
            JSONArray apps = new JSONObject(appActivity.url).getJSONArray("data");
            for (i = 0; i < apps.length(); i++) {
                JSONObject entry = apps.getJSONObject(i);
                String appName = entry.getString("AppName");
                String pkgName = entry.getString("PkgName");
                iconUrl = entry.getString("AppIcon");
                // Drops the entry naming this app, so the grid lists only other packages.
                if (!pkgName.equals(appActivity.getApplicationContext().getPackageName().trim())) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.name = appName;
                    appInfo.packageName = pkgName;
                    appInfo.iconUrl = iconUrl;
                    appActivity.appList.add(appInfo);
                }
            }
        } catch (JSONException e) {
        }
    }

    public class LoadItemsTask extends AsyncTask<Void, String, Void> {
        public void onPreExecute() {
            super.onPreExecute();
        }

        LoadItemsTask() {
        }

        public Void doInBackground(Void... params) {
            try {
                ExitActivity appActivity = ExitActivity.this;
                fetchApps(appActivity);
                if (appActivity.appList.size() > 0) {
                    // Take every index exactly once, in random order
                    Random random = new Random();
                    appActivity.shuffledList = new ArrayList<>(appActivity.appList.size());
                    appActivity.randomIndices = new ArrayList<>(appActivity.appList.size());
                    int i = 0;
                    // i grows only when a new index is drawn, so the loop ends once all n indices
                    // have appeared. With three apps and draws 2, 2, 0, 1, the second 2 is skipped
                    // and shuffledList becomes appList[2], appList[0], appList[1].
                    while (i < appActivity.appList.size()) {
                        int index = random.nextInt(appActivity.appList.size());
                        if (appActivity.randomIndices.contains(Integer.valueOf(index))) {
                            appActivity.randomIndices.contains(Integer.valueOf(index));
                        } else {
                            appActivity.randomIndices.add(Integer.valueOf(index));
                            AppInfo appInfo = appActivity.appList.get(index);
                            appActivity.shuffledList.add(appInfo);
                            i++;
                        }
                    }
                }
                // Sent even when appList is empty; the handler then finds shuffledList empty and
                // changes nothing.
                appActivity.handler.sendMessage(appActivity.handler.obtainMessage(0));
            } catch (Exception e) {
                // Any exception, including the RuntimeException from fetchApps on a failed
                // request, becomes message 99 and shows the no-internet text.
                ExitActivity.this.handler.sendMessage(ExitActivity.this.handler.obtainMessage(99));
            }
            return null;
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Builds a fresh GridLayoutManager and adapter on every call and hands the adapter the
     * caller's list itself; an empty list leaves the grid untouched.
     */
    public void updateUi(ArrayList<AppInfo> items) {
        if (items.size() > 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            appListAdapter = new AppListAdapter(this);
            recyclerView.setAdapter(appListAdapter);
            appListAdapter.items = items;
            appListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * super is not called, so the default back action does not run; ThanksActivity opens and this
     * activity closes.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, ThanksActivity.class));
        finish();
    }
}
