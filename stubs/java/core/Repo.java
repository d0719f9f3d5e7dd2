/*
 * Stand-in for the Firebase Realtime Database client (not served): the connection to one database
 * server. A value listener is served by reading its location over plain HTTP through the server's
 * REST form (GET <root>/<path>.json, the root itself being <root>/.json), turning the JSON into
 * nodes and calling the listener on the main thread: onDataChange with a snapshot, or onCancelled
 * (and the registration is dropped) when the read fails.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.loader.Path;
import database.DataSnapshot;
import database.DatabaseError;
import database.DatabaseHandle;
import model.ChildKey;
import nodes.BooleanNode;
import nodes.BranchNode;
import nodes.DoubleNode;
import nodes.LongNode;
import nodes.StringNode;
import nodes.TreeNode;

public final class Repo {
    public final RepoInfo repoInfo;
    public final RepoContext context;
    public final DatabaseHandle database;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Repo(RepoInfo repoInfo, RepoContext context, DatabaseHandle database) {
        this.repoInfo = repoInfo;
        this.context = context;
        this.database = database;
    }

    /** Runs on the run loop: reads the registration's location and reports on the main thread. */
    public void addEventCallback(final ValueListenerRegistration registration) {
        final Path path = registration.querySpec.path;
        TreeNode node = null;
        DatabaseError error = null;
        try {
            node = toNode(new JSONTokener(read(path)).nextValue());
        } catch (IOException | JSONException | RuntimeException e) {
            error = DatabaseError.fromException(e);
        }
        final TreeNode result = node;
        final DatabaseError failure = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (registration.isZombied()) {
                    return;
                }
                if (failure != null) {
                    // Any failed read, including a network error or a non-200 status, cancels the
                    // listener here; the real client keeps a listener attached through lost
                    // connections and calls onCancelled only when the server refuses the read, for
                    // example under its security rules.
                    registration.zombify();
                    registration.listener.onCancelled(failure);
                } else {
                    // The listener gets this single snapshot and its location is never read again,
                    // so later changes on the server reach no listener; the real client keeps the
                    // listener attached and calls onDataChange again each time the value changes.
                    registration.listener.onDataChange(new DataSnapshot(path, result));
                }
            }
        });
    }

    private String read(Path path) throws IOException {
        URL url = new URL(repoInfo.url + (path.isEmpty() ? "/" : path.toString()) + ".json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** JSON objects and arrays become branches (null children left out), scalars become leaves. */
    static TreeNode toNode(Object json) throws JSONException {
        if (json == null || json == JSONObject.NULL) {
            return BranchNode.EMPTY;
        }
        SortedMap<ChildKey, TreeNode> children = new TreeMap<>();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                addChild(children, key, toNode(object.get(key)));
            }
            return new BranchNode(children, null);
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                addChild(children, String.valueOf(i), toNode(array.get(i)));
            }
            return new BranchNode(children, null);
        }
        if (json instanceof String) {
            return new StringNode((String) json, null);
        }
        if (json instanceof Boolean) {
            return new BooleanNode((Boolean) json, null);
        }
        if (json instanceof Integer || json instanceof Long) {
            return new LongNode(((Number) json).longValue(), null);
        }
        if (json instanceof Number) {
            return new DoubleNode(((Number) json).doubleValue(), null);
        }
        throw new JSONException("Unexpected JSON value: " + json);
    }

    private static void addChild(SortedMap<ChildKey, TreeNode> children, String key, TreeNode child) {
        if (!child.isEmpty()) {
            children.put(new ChildKey(key), child);
        }
    }
}
