package com.calbetro.probasilive.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.calbetro.probasilive.network.model.Link;
import com.calbetro.probasilive.network.model.LinksResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's links by key (privacy_policy, letest_app_link, ...) from app/links, kept in prefs. */
public final class AppLinkManager {

    /** Gets the link's URL, or null when the server has none. */
    public interface LinkCallback { void onLink(@Nullable String link); }

    private static final String PREFS = "phm_app_links";
    private static AppLinkManager instance;

    private final Context app;
    private final SharedPreferences prefs;

    private AppLinkManager(Context c) {
        app = c.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized AppLinkManager get(Context c) {
        if (instance == null) instance = new AppLinkManager(c);
        return instance;
    }

    /** The cached link, or null until one was fetched. */
    @Nullable public String get(String key) { return prefs.getString(key, null); }

    /** Fetches every link into the cache. */
    public void refresh() { fetch(null, null); }

    /** Answers from the cache, else asks the server for this key. */
    public void getOrFetch(String key, LinkCallback cb) {
        String cached = get(key);
        if (cached != null && !cached.isEmpty()) cb.onLink(cached);
        else fetch(key, cb);
    }

    private void fetch(@Nullable String key, @Nullable LinkCallback cb) {
        ApiClient.get(app).getApiService().getLinks(key).enqueue(new Callback<LinksResponse>() {
            @Override public void onResponse(Call<LinksResponse> call, Response<LinksResponse> resp) {
                LinksResponse body = resp.body();
                if (resp.isSuccessful() && body != null && body.getData() != null) {
                    SharedPreferences.Editor e = prefs.edit();
                    for (Link l : body.getData()) {
                        if (l.getLinkKey() != null) e.putString(l.getLinkKey(), l.getLinkUrl());
                    }
                    e.apply();
                }
                if (cb != null) cb.onLink(get(key));
            }
            @Override public void onFailure(Call<LinksResponse> call, Throwable t) {
                if (cb != null) cb.onLink(get(key));
            }
        });
    }
}
