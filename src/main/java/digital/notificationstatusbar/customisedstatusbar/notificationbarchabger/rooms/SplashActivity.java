/*
 * Shows a splash image and, when a network connection is up, registers a SplashValueListener for
 * this activity at the root of the default Firebase Realtime Database. onCreate loads the splash
 * drawable through Glide, with a cache signature built from the app version and night mode. It
 * then resolves the database URL from the FirebaseApp options and gets or lazily creates the
 * database's repository. Finally, it records the registration in RegistrationTracker and queues an
 * AddListenerTask on the repository's run loop. The class also declares native String methods
 * backed by the "native-lib" library.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.google.firebase.FirebaseApp;

import app.loader.Path;
import core.EventSubscription;
import core.RegistrationTracker;
import core.RepositoryManager;
import core.ValueListenerRegistration;

import database.AddListenerTask;
import database.DataQuery;
import database.DataReference;
import database.DatabaseComponent;
import database.DatabaseHandle;
import database.DatabaseSetupException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import listener.SplashValueListener;

import query.QueryDescriptor;

import com.bumptech.glide.request.RequestOptions;

import signature.AppVersionSignatures;
import signature.ResourceSignature;
import com.bumptech.glide.signature.ObjectKey;

import splash.SplashHelper;

import util.DatabaseUtils;
import util.UrlParts;

public class SplashActivity extends Activity {
    public ImageView splashIcon;
    public SplashHelper splashHelper;
    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;


    static {
        // Runs when the class is initialised and binds the native methods below. If the library
        // cannot be found, class loading fails with an UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Implemented in native-lib; each of these methods returns a String.
     */
    public static native String DigitalExit();

    public static native String DigitalPolicy();

    public static native String DigitalData();

    public static native String DigitalThanks();

    public static native String DigitalHome();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashIcon = findViewById(R.id.splash_icon);
        RequestManager requestManager = Glide.with(this);
        // Boxing the id as an Integer selects Glide's load(Integer) overload, which treats the
        // value as a resource id.
        Integer splashResource = R.drawable.splash;
        RequestBuilder<Drawable> drawableRequest = requestManager.asDrawable();
        RequestBuilder<Drawable> loadRequest = drawableRequest.load(splashResource);
        Context context = this;

        // Cache key built from the app version code and the current night mode
        String packageName = context.getPackageName();
        // One version key is cached per package name, so later loads reuse it instead of querying
        // the package manager again.
        Key versionKey = AppVersionSignatures.keysByPackage.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder("Cannot resolve info for").append(context.getPackageName())
                                .toString(), e);
                packageInfo = null;
            }
            // The version code becomes the key: for example, versionCode 12 gives "12". Without
            // package info, a random UUID is used, so no earlier cache entry can match it.
            String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            ObjectKey newKey = new ObjectKey(version);
            // If another caller stored a key first, putIfAbsent returns that key and it wins; only
            // a null result means newKey was stored.
            versionKey = AppVersionSignatures.keysByPackage.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }
        // Masking keeps only the night bits, so dark and light modes give different signatures and
        // their cached images are kept apart.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        ResourceSignature resourceSignature = new ResourceSignature(nightMode, versionKey);
        loadRequest.apply(new RequestOptions().signature(resourceSignature)).into(splashIcon);

        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Counts as connected only if an active network exists and it is connected-or-connecting,
        // available and connected.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting()
                && connMgr.getActiveNetworkInfo().isAvailable() && connMgr.getActiveNetworkInfo().isConnected();

        if (isConnected) {
            FirebaseApp app;
            // Uses the default FirebaseApp; getInstance throws an IllegalStateException if it has
            // not been initialised.
            app = FirebaseApp.getInstance();
            app.checkNotDeleted();
            String databaseUrl = app.options.databaseUrl;
            if (databaseUrl == null) {
                app.checkNotDeleted();
                if (app.options.projectId == null) {
                    throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                }
                StringBuilder builder = new StringBuilder().append("https://");
                app.checkNotDeleted();
                databaseUrl = builder.append(app.options.projectId).append("-default-rtdb.firebaseio.com").toString();
            }

            DatabaseHandle database;
            // Locking on the class serialises the component lookup and handle creation across
            // threads.
            synchronized (DatabaseHandle.class) {

                if (TextUtils.isEmpty(databaseUrl)) {
                    throw new DatabaseSetupException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within " + "FirebaseApp or from your getInstance() call.");
                }

                app.checkNotDeleted();
                DatabaseComponent component = app.componentRuntime.get(DatabaseComponent.class);
                utils.ObjectUtils.checkNotNull(component, "Firebase Database component is not present.");
                UrlParts parsedUrl = DatabaseUtils.parseUrl(databaseUrl);
                // The URL must name the database root: a URL ending in "/users" has a non-empty
                // path and is rejected.
                if (!parsedUrl.path.isEmpty()) {
                    throw new DatabaseSetupException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a " + "Firebase Database but it includes a path: " + parsedUrl.path.toString());
                }
                database = component.getDatabase(parsedUrl.repoInfo);
            }
            // The repository is created once per handle, under the handle's lock. The getClass()
            // call throws a NullPointerException first if config is null.
            synchronized (database) {
                if (database.repo == null) {
                    database.config.getClass();
                    database.repo = RepositoryManager.createRepository(database.repoInfo, database.config, database);
                }
            }

            // Register the value listener at the database root
            DataQuery rootQuery = new DataReference(database.repo, Path.EMPTY);
            SplashValueListener listener = new SplashValueListener(this);
            ValueListenerRegistration registration = new ValueListenerRegistration(database.repo, listener,
                    new QueryDescriptor(Path.EMPTY, rootQuery.params));
            RegistrationTracker tracker = RegistrationTracker.instance;

            // Equal registrations share one subscription list in the tracker. A registration with
            // a non-default query is also filed under a plain query for its path.
            synchronized (tracker.registrations) {
                List<EventSubscription> queryRegistrations = tracker.registrations.get(registration);
                if (queryRegistrations == null) {
                    queryRegistrations = new ArrayList<>();
                    tracker.registrations.put(registration, queryRegistrations);
                }
                queryRegistrations.add(registration);
                if (!registration.querySpec.isDefault()) {
                    QueryDescriptor pathQuery = QueryDescriptor.forPath(registration.querySpec.path);
                    ValueListenerRegistration pathRegistration = new ValueListenerRegistration(registration.repo, registration.listener, pathQuery);
                    List<EventSubscription> pathRegistrations = tracker.registrations.get(pathRegistration);
                    if (pathRegistrations == null) {
                        pathRegistrations = new ArrayList<>();
                        tracker.registrations.put(pathRegistration, pathRegistrations);
                    }
                    pathRegistrations.add(registration);
                }
                // The registration must not be zombied and must not already have a zombie
                // listener; the tracker then becomes that listener.
                registration.userInitiated = true;
                DatabaseUtils.check(!registration.isZombied(), "");
                DatabaseUtils.check(registration.zombieListener == null, "");
                registration.zombieListener = tracker;
            }
            AddListenerTask addListenerTask = new AddListenerTask(rootQuery, registration);
            // The listener is added on the repository's run-loop executor, not on the UI thread.
            database.repo.context.runLoop.executor.execute(addListenerTask);

        } else {
            // Offline, only a toast is shown and no database listener is registered.
            Toast.makeText(getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
