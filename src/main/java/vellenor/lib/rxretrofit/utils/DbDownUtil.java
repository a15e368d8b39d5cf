/*
 * Keeps DownInfo records by id in the app's preferences, as JSON.
 */
package vellenor.lib.rxretrofit.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import vellenor.lib.rxretrofit.RxRetrofitApp;
import vellenor.lib.rxretrofit.downlaod.DownInfo;

public class DbDownUtil {
    /**
     * Each instance reads the application from RxRetrofitApp when constructed and opens the same
     * private file, so all instances share one store.
     */
    private final SharedPreferences prefs = RxRetrofitApp.getInstance().getApplication()
            .getSharedPreferences("rxretrofit_downloads", Context.MODE_PRIVATE);
    private final Gson gson = new Gson();

    public DownInfo queryDownBy(long id) {
        // Keyed by the id's decimal text, e.g. id 42 under "42"; a missing key gives null.
        String json = prefs.getString(String.valueOf(id), null);
        return json == null ? null : gson.fromJson(json, DownInfo.class);
    }

    public void save(DownInfo info) {
        // apply() writes to disk in the background; reads through the same preferences see the
        // value at once.
        prefs.edit().putString(String.valueOf(info.getId()), gson.toJson(info)).apply();
    }

    public void deleteDowninfo(DownInfo info) {
        prefs.edit().remove(String.valueOf(info.getId())).apply();
    }
}
