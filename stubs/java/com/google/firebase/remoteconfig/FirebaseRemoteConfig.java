/* Stand-in for Firebase Remote Config (firebase-config is not served here): only the members the app
 * calls. fetch asks the app's backend for the app's remote settings (the address in the manifest's
 * meta-data "firebase_remote_config_url") and keeps them; activate makes the fetched values the
 * current ones, which getString and getLong read. A key with no value reads as "" or 0, as in the
 * library. */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Application app;
    private JSONObject fetched;
    /**
     * Kept in memory only; the library stores activated values across launches.
     */
    private JSONObject active = new JSONObject();

    private FirebaseRemoteConfig(Application app) {
        this.app = app;
    }

    /** The instance of the running app (a new app, as a new process, starts with no values). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseRemoteConfig(app);
        return instance;
    }

    /**
     * The interval is ignored, so each call downloads again; the library reuses its cached values
     * until the interval has passed.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                JSONObject entries = download();
                synchronized (this) {
                    fetched = entries;
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(e);
            }
        }).start();
        return source.getTask();
    }

    /** Makes the last fetched values current; false when there were none new. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched == active) return Tasks.forResult(false);
        active = fetched;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch(0).onSuccessTask(ignored -> activate());
    }

    public synchronized String getString(String key) {
        return active.optString(key, "");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The backend's entries for this app: {"entries": {key: value as text}}. */
    private JSONObject download() throws Exception {
        String address = app.getPackageManager()
                .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("firebase_remote_config_url");
        URL url = new URL(Uri.parse(address).buildUpon().appendQueryParameter("app", app.getPackageName()).build().toString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (InputStream in = connection.getInputStream()) {
            if (connection.getResponseCode() != 200) throw new IllegalStateException("Remote config: HTTP " + connection.getResponseCode());
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("entries");
        } finally {
            connection.disconnect();
        }
    }

    /** The running app, as Firebase's own start-up provider would hand it over. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
