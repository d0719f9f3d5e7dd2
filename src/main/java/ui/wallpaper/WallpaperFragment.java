/*
 * Loads the wallpaper list from the remote API into a two-column grid, after checking that a
 * network is connected and validated. Without internet it shows a non-cancellable alert and stops
 * there. Otherwise a blocking progress dialog stays up until the Retrofit callback fills imageUrls
 * and the adapter, or until the request fails. BackgroundCopyTask, started when a download
 * finishes, waits about five seconds. It then stores a file from the app's Background folder in
 * ImagePref with ImageType 2, restarts NotificationService and dismisses the same dialog.
 */
package ui.wallpaper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.NotificationService;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.R;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.SplashActivity;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.api.APIInterface;
import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.pojo.Wallpaper;

import java.io.File;
import java.util.ArrayList;

import app.ui.WallpaperAdapter;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WallpaperFragment extends Fragment {
    public RecyclerView recyclerView;
    public APIInterface apiService;
    /**
     * The adapter is given this same list object; the list is cleared and refilled on each
     * response.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    public WallpaperAdapter wallpaperAdapter;
    public ProgressDialog progressDialog;
    public View rootView;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created only when the connectivity check fails; DismissClickListener reads this field to
     * close it.
     */
    public Dialog noInternetDialog;
    /**
     * This is static, so the last response body outlives this fragment and is shared by every
     * instance.
     */
    public static Wallpaper currentWallpaper;
    public int retryCount;
    /**
     * Id of the last wallpaper download, so a second tap finds that request in the queue.
     */
    public int downloadId;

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
        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        prefsEditor = getActivity().getSharedPreferences("ImagePref", Context.MODE_PRIVATE).edit();
        recyclerView = rootView.findViewById(R.id.rv_all_image);

        ConnectivityManager connManager =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo;
        boolean connected = false;
        // Any single network in the CONNECTED state is enough to pass this first check.
        if (connManager!= null && (netInfo = connManager.getAllNetworkInfo()) != null) {
            for (NetworkInfo ni : netInfo) {
                if (ni.getState() == NetworkInfo.State.CONNECTED)
                    connected = true;
            }
        }
        boolean hasInternetAccess = false;
        if (connected) {
            // Check that the active network has validated internet access
            Context context = getActivity();
            try {
                ConnectivityManager activeManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Null capabilities, such as for a missing active network, and any exception
                // thrown here both count as no internet.
                NetworkCapabilities capabilities = activeManager.getNetworkCapabilities(activeManager.getActiveNetwork());
                hasInternetAccess = capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } catch (Exception e) {
                e.printStackTrace();
                hasInternetAccess = false;
            }
        }
        // Returns before the progress dialog and the request are made, so in this case
        // progressDialog stays null and the grid stays empty.
        if (!connected || !hasInternetAccess) {
            String s = getString(R.string.no_internet);
            noInternetDialog = new Dialog(getActivity());
            noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back cannot cancel it; only the OK button closes it, through DismissClickListener.
            noInternetDialog.setCancelable(false);
            noInternetDialog.setContentView(R.layout.dialog_alert);
            // Clears the default window background behind the custom dialog_alert layout.
            noInternetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView text = noInternetDialog.findViewById(R.id.text_dialog);
            ImageView btn = noInternetDialog.findViewById(R.id.btn_ok);
            text.setText(s);
            btn.setOnClickListener(new DismissClickListener(this));
            noInternetDialog.show();
            return rootView;
        }
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        // Back presses cannot dismiss this dialog, so each outcome of the request below dismisses
        // it itself.
        progressDialog.setCancelable(false);

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level the full request and response bodies of each call are logged.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.interceptors().add(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SplashActivity.DigitalData())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                // The answer fills the grid, so it is handed to the main thread explicitly rather
                // than left to Retrofit's guess of the platform.
                .callbackExecutor(ContextCompat.getMainExecutor(getActivity()))
                .build();

        apiService = retrofit.create(APIInterface.class);

        // enqueue runs the request off the main thread; the callbacks below arrive on the main
        // executor set above.
        Call<Wallpaper> call = apiService.doGetListResources();
        call.enqueue(new Callback<Wallpaper>() {
            @Override
            public void onResponse(Call<Wallpaper> call, Response<Wallpaper> response) {
                currentWallpaper = response.body();
                // An error answer has no body: nothing to list, and the dialog must not stay up.
                if (currentWallpaper == null) {
                    progressDialog.dismiss();
                    return;
                }
                imageUrls.clear();
                // The grid and adapter are redone on each pass. The adapter holds this same list,
                // so after the last pass it shows every URL. The dialog is dismissed after the
                // loop, also for an empty list.
                for (int i = 0; i < currentWallpaper.getNotificationbarbg().size(); i++) {
                    imageUrls.add(currentWallpaper.getNotificationbarbg().get(i).getImageUrl());
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    wallpaperAdapter = new WallpaperAdapter(getActivity(), imageUrls, new WallpaperAdapter.WallpaperCallback() {
                        @Override
                        public WallpaperFragment fragment() {
                            // Lets adapter-side listeners reach this fragment, for example to
                            // start BackgroundCopyTask or to dismiss progressDialog.
                            return WallpaperFragment.this;
                        }
                    });
                    recyclerView.setAdapter(wallpaperAdapter);
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<Wallpaper> call, Throwable t) {
                t.printStackTrace();
                // The dialog cannot be cancelled, so a failed request must take it down and say so.
                progressDialog.dismiss();
                // Reuses the no_internet string as the failure message.
                Toast.makeText(rootView.getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            }
        });
        return rootView;

    }

    /**
     * An inner class, so it reads the fragment's prefsEditor, wallpaperAdapter and progressDialog
     * directly; the context it is given is used for files and the service.
     */
    public class BackgroundCopyTask extends AsyncTask<String, Integer, String> {

        public Context context;

        public BackgroundCopyTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        public String doInBackground(String... params) {
            // Five one-second sleeps, about five seconds in all, come before the main-thread step;
            // an interrupt only cuts one sleep short and the loop goes on.
            for (int x = 0; x < 5; x++) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {

                }
            }

            // onPostExecute does not read this result; it takes its data from the Background
            // folder.
            return null;
        }

        @Override
        public void onPostExecute(String a) {
            super.onPostExecute(a);


            // The Background folder lives inside the app's private files directory; if it does not
            // exist, nothing is stored.
            File backgroundDir = new File(context.getFilesDir(), "Background");

            if (backgroundDir.exists()) {

                File[] files = backgroundDir.listFiles();
                // Each file in turn is written as ImagePath, so with several files the last one
                // listed is the one that stays, and listFiles gives no set order. With an empty
                // folder the loop does not run.
                for (int fl = 0; fl < files.length; fl++) {
                    String s = files[fl].getAbsolutePath();
                    prefsEditor.putString("ImagePath", s);
                    prefsEditor.putString("Gif", null);
                    // ImageType is 2 here, against 1 for a gallery crop saved in
                    // ImagePickerFragment.
                    prefsEditor.putInt("ImageType", 2);
                    prefsEditor.commit();
                    wallpaperAdapter.notifyDataSetChanged();
                    // The stop and start happen on every pass, after that file's preferences are
                    // committed.
                    context.stopService(new Intent(context, NotificationService.class));
                    context.startService(new Intent(context, NotificationService.class));
                    progressDialog.dismiss();

                }
            }
        }
    }

}
