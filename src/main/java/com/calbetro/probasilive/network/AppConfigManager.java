package com.calbetro.probasilive.network;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Server-driven app config (app/config), cached in SharedPreferences.
 * Holds the settings that can change without an app release:
 *   • feature flags / kill switches
 *   • the gift-ticker config
 *   • the package avatar-frame URLs
 *   • home notice banner, audio tuning, PK config, currency,
 *     and a few small limits (bio/name caps).
 *
 * {@link #current()} never returns null (safeDefault fallback).
 *
 * Usage:
 *   AppConfigManager.get(this).refreshIfStale(maxAgeMs, null);
 *   if (AppConfigManager.get(ctx).isFeatureOn("live")) { ... }
 */
public class AppConfigManager {

    /**
     * Renaming either key orphans the stored config, and the next launch starts from safeDefault.
     */
    private static final String PREFS    = "phm_app_config";
    private static final String KEY_JSON = "config_json";

    private static AppConfigManager instance;

    private final ApiClient api;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    /**
     * Loading the stored config does not set fetchedAt. The first refreshIfStale in each process
     * therefore always fetches.
     */
    private ApiModels.AppConfig cached;
    private long fetchedAt;
    private boolean fetching;

    public interface Callbacks { void onReady(ApiModels.AppConfig cfg); }

    /** Fired when a fresh config is fetched and persisted. */
    public interface ConfigListener { void onConfig(ApiModels.AppConfig cfg); }
    /**
     * A single static listener. Setting a new one replaces the previous one.
     */
    @SuppressWarnings("StaticFieldLeak")
    private static ConfigListener listener;
    public static void setConfigListener(@Nullable ConfigListener l) { listener = l; }

    public static synchronized AppConfigManager get(@NonNull Context ctx) {
        if (instance == null) instance = new AppConfigManager(ctx);
        return instance;
    }

    private AppConfigManager(@NonNull Context ctx) {
        prefs = ctx.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        api = ApiClient.get(ctx);
        cached = readStored();
    }

    /**
     * Unparseable JSON is deleted so it isn't parsed and rejected again on every launch.
     */
    private ApiModels.AppConfig readStored() {
        String raw = prefs.getString(KEY_JSON, null);
        if (raw == null) return null;
        try { return gson.fromJson(raw, ApiModels.AppConfig.class); }
        catch (Exception e) { prefs.edit().remove(KEY_JSON).apply(); return null; }
    }

    /** Current config — never null (falls back to safeDefault). */
    @NonNull
    public ApiModels.AppConfig current() {
        if (cached != null) return cached;
        // The default is kept in memory only. It is never persisted and is replaced by the next
        // successful refresh.
        cached = ApiModels.AppConfig.safeDefault();
        return cached;
    }

    /** Kill-switch / feature flag. Unknown key → true; without a features
     *  block, see {@link #offWhenUnknown}. */
    public boolean isFeatureOn(@NonNull String key) {
        ApiModels.AppConfig.Features f = current().features;
        // With no features block, "pk" gives false and "live" gives true.
        if (f == null) return !offWhenUnknown(key);
        switch (key) {
            case "live":          return f.live;
            case "pk":            return f.pk;
            case "games":         return f.games;
            case "share":         return f.share;
            case "shop":          return f.shop;
            case "voiceRoom":     return f.voiceRoom;
            case "audioLive":     return f.audioLive;
            case "personalCall":  return f.personalCall;
            case "secureChat":    return f.secureChat;
            case "secureLive":    return f.secureLive;
            case "secureVoiceRoom": return f.secureVoiceRoom;
            case "secureHostExempt": return f.secureHostExempt;
            case "giftAllowHost": return f.giftAllowHost;
            case "giftAllowAgency": return f.giftAllowAgency;
            case "storeEntry":    return f.storeEntry;
            case "storeVip":      return f.storeVip;
            case "storeVvip":     return f.storeVvip;
            case "storeKing":     return f.storeKing;
            case "storeCrown":    return f.storeCrown;
            case "storeTheme":    return f.storeTheme;
            case "tiktokLogin":   return f.tiktokLogin;
            case "facebookLogin": return f.facebookLogin;
            case "sellerDeposit": return f.sellerDeposit;
            case "resellerRecharge": return f.resellerRecharge;
            case "resellerCenter": return f.resellerCenter;
            case "agencyCenter":  return f.agencyCenter;
            case "hostCenter":    return f.hostCenter;
            // Unknown keys give true even when the block exists, so "secureCall" and
            // "chatGiftIcon" are always on here. A new flag needs its own case, plus an entry in
            // offWhenUnknown if it should default off.
            default: return true;
        }
    }

    /** Flags that default OFF when the features block is absent; all
     *  others default ON. */
    private static boolean offWhenUnknown(@NonNull String key) {
        switch (key) {
            case "agencyCenter":
            case "hostCenter":
            case "pk":
            case "audioLive":
            case "personalCall":
            case "giftAllowHost":
            case "giftAllowAgency":
            case "tiktokLogin":
            case "facebookLogin":
            case "secureHostExempt": return true;
            default: return false;
        }
    }

    /** Debug gate from the server config. */
    public boolean debugFlagEnabled() {
        return current().debugFlagEnabled;
    }

    /** Gift-ticker config (never null; empty defaults when the block is absent). */
    @NonNull
    public ApiModels.AppConfig.GiftTicker giftTicker() {
        ApiModels.AppConfig.GiftTicker t = current().giftTicker;
        return t != null ? t : new ApiModels.AppConfig.GiftTicker();
    }

    /** Home notice banner (never null). */
    @NonNull
    public ApiModels.AppConfig.HomeNotice homeNotice() {
        ApiModels.AppConfig.HomeNotice n = current().homeNotice;
        return n != null ? n : new ApiModels.AppConfig.HomeNotice();
    }

    /** Audio tuning (defaults when the block is absent). */
    @NonNull
    public ApiModels.AppConfig.AudioTuning audio() {
        ApiModels.AppConfig.AudioTuning a = current().audio;
        return a != null ? a : new ApiModels.AppConfig.AudioTuning();
    }

    /** PK config (never null). */
    @NonNull
    public ApiModels.AppConfig.Pk pk() {
        ApiModels.AppConfig.Pk p = current().pk;
        return p != null ? p : new ApiModels.AppConfig.Pk();
    }

    /** Whether the chat gift icon is shown; false when the features block is absent. */
    public boolean chatGiftIcon() {
        ApiModels.AppConfig.Features f = current().features;
        // Defaults to false, unlike isFeatureOn's default-on rule.
        return f != null && f.chatGiftIcon;
    }

    /** Currency symbol from the config, or the taka sign by default. */
    public String currencySymbol() {
        ApiModels.AppConfig.Currency c = current().currency;
        return c != null && c.symbol != null && !c.symbol.isEmpty() ? c.symbol : "\u09f3";
    }

    public int nameMaxLength() {
        ApiModels.AppConfig.Limits l = current().limits;
        // A missing or non-positive limit, for example 0, falls back to 32. bioMaxLength does the
        // same with 150.
        return l != null && l.nameMaxLength > 0 ? l.nameMaxLength : 32;
    }

    public int bioMaxLength() {
        ApiModels.AppConfig.Limits l = current().limits;
        return l != null && l.bioMaxLength > 0 ? l.bioMaxLength : 150;
    }

    /** Fail-OPEN gate for the per-feature secure modes
     *  (secureChat / secureCall / secureLive / secureVoiceRoom). Absent ⇒ true. */
    public boolean secureOn(@NonNull String feature) {
        ApiModels.AppConfig.Features f = current().features;
        if (f == null) return true;          // fail-open on missing features block
        switch (feature) {
            case "secureChat":      return f.secureChat;
            case "secureCall":      return f.secureCall;
            case "secureLive":      return f.secureLive;
            case "secureVoiceRoom": return f.secureVoiceRoom;
            // Any other name, for example "pk", also gives true.
            default: return true;
        }
    }

    /**
     * Package decoration → a new decoration carrying the configured frame URL
     * for its category (VIP / VVIP / KING / CROWN). Null when no frame is
     * configured for it.
     */
    @Nullable
    public ApiModels.Decoration packageFrame(@Nullable ApiModels.Decoration canonical) {
        if (canonical == null || canonical.category == null) return null;
        ApiModels.AppConfig.AvatarFrames f = current().avatarFrames;
        if (f == null) return null;

        ApiModels.AppConfig.PackageFrame pf;
        // Case-sensitive: a category of "vip" gets no frame.
        switch (canonical.category) {
            case "VVIP":  pf = f.vvip;  break;
            case "KING":  pf = f.king;  break;
            case "CROWN": pf = f.crown; break;
            case "VIP":   pf = f.vip;   break;
            default:      return null;
        }
        if (pf == null || pf.url == null || pf.url.isEmpty()) return null;

        ApiModels.Decoration d = new ApiModels.Decoration();
        // The same URL fills both fields. The asset type is what tells consumers which form it is.
        d.imageUrl = d.animationUrl = pf.url;
        d.assetType = pf.type;
        // A new object is built, so the canonical decoration is never modified.
        d.category = canonical.category;
        return d;
    }

    /** Fetches app/config; on failure callers get the previous config. */
    public void refresh(@Nullable Callbacks cb) {
        api.auth().getAppConfig("android", 9)
                .enqueue(new Callback<ApiModels.AppConfig>() {
                    @Override public void onResponse(@NonNull Call<ApiModels.AppConfig> call,
                                                     @NonNull Response<ApiModels.AppConfig> resp) {
                        // Cleared even when refresh() is called directly without setting it.
                        fetching = false;
                        if (resp.isSuccessful() && resp.body() != null) {
                            cached = resp.body();
                            fetchedAt = System.currentTimeMillis();
                            prefs.edit().putString(KEY_JSON, gson.toJson(cached)).apply();
                            // Notify the listener on every successful refresh.
                            if (listener != null) listener.onConfig(cached);
                        }
                        // A non-2xx or empty body leaves the previous config, or safeDefault, in
                        // place.
                        if (cb != null) cb.onReady(current());
                    }
                    @Override public void onFailure(@NonNull Call<ApiModels.AppConfig> call,
                                                    @NonNull Throwable t) {
                        fetching = false;
                        if (cb != null) cb.onReady(current());
                    }
                });
    }

    /** Refresh only when the cache is older than maxAgeMs (or never fetched). */
    public void refreshIfStale(long maxAgeMs, @Nullable Callbacks cb) {
        // With fetchedAt at 0 the age is the full clock value, so the cache counts as stale.
        long age = System.currentTimeMillis() - fetchedAt;
        // For example, maxAgeMs 60000 with a fetch 30 s ago gives an age of 30000, so the cache is
        // served. While a fetch is in flight, cb gets the current config at once instead of
        // waiting for the fetch.
        if (!fetching && (fetchedAt <= 0 || age >= maxAgeMs)) {
            fetching = true;
            refresh(cb);
        } else if (cb != null) {
            cb.onReady(current());
        }
    }
}
