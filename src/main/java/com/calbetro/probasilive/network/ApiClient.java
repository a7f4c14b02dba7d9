package com.calbetro.probasilive.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.security.NativeKeys;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.StringAlias;

/**
 * Singleton that owns the two OkHttp clients. One public client used only for
 * the token refresh call, one authed client for everything else (with the
 * {@link AuthInterceptor}, a {@link TokenAuthenticator} refresh-on-401, and an
 * {@link AccountDisabledInterceptor} that surfaces 403 ACCOUNT_DISABLED + 503
 * MAINTENANCE to a {@link SessionListener}).
 */
@SuppressWarnings("FieldCanBeLocal")
public final class ApiClient {

    /**
     * Volatile so the unsynchronized first check in get() sees a fully built instance published
     * under the lock.
     */
    private static volatile ApiClient instance;

    /** Bridge interface for cross-cutting auth state changes. */
    public interface SessionListener {
        /** Session ended (refresh failed or no refresh token) → user must sign in again. */
        void onSessionExpired();
        /** Backend returned {@code ACCOUNT_DISABLED}. Default falls back to {@link #onSessionExpired()}. */
        default void onAccountDisabled(String status, String message) { onSessionExpired(); }
        /** Backend returned 503 {@code MAINTENANCE}. */
        void onMaintenance(String message);
    }

    /**
     * Volatile because OkHttp threads read it. Each notifier copies it to a local once, so a
     * concurrent setSessionListener(null) can't null it between the check and the call.
     */
    @Nullable
    private static volatile SessionListener sessionListener;

    /** Install the global session listener. */
    public static void setSessionListener(@Nullable SessionListener l) { sessionListener = l; }

    /** Reads the models' JSON names from {@link StringAlias}; other fields keep their own names. */
    static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override public String translateName(Field f) {
            StringAlias a = f.getAnnotation(StringAlias.class);
            return a != null ? a.value() : FieldNamingPolicy.IDENTITY.translateName(f);
        }
        @Override public List<String> alternateNames(Field f) {
            StringAlias a = f.getAnnotation(StringAlias.class);
            return a != null ? Arrays.asList(a.alternate()) : Collections.emptyList();
        }
    }).create();

    private final Retrofit retrofit;
    private final AuthApi authApi;
    // Refresh api used by TokenAuthenticator. Built on the public client, so it
    // does NOT inherit the AuthInterceptor or TokenAuthenticator
    // — so a 401 from it can't recurse back into refresh.
    private final AuthApi refreshApi;
    private final TokenStore tokenStore;
    @Nullable private volatile ApiService apiService;

    private ApiClient(@NonNull Context ctx) {
        this.tokenStore = TokenStore.get(ctx);

        String base = NativeKeys.baseUrl();
        // Construction fails outright without a base URL, and get() leaves instance null, so a
        // later get() tries again.
        if (base.isEmpty()) throw new IllegalStateException("Base URL unavailable (native layer)");
        // Ensure a trailing slash before appending the API path.
        if (!base.endsWith("/")) base = base + "/";
        // A base of "host" or "host/" both become "host/api/v1/", with exactly one slash before
        // the API path.
        base += "api/v1/";

        // Logging is off; these headers are redacted if it is ever turned on.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // One logging instance is shared by both clients, so changing its level or redactions
        // affects the public and authed clients together.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        logging.redactHeader("authorization");
        logging.redactHeader("x-device-key");
        logging.redactHeader("x-signature");

        // Public client — never carries the bearer token.
        OkHttpClient publicClient = new OkHttpClient.Builder()
                .addInterceptor(new SecurityInterceptor())
                .addInterceptor(logging)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit publicRetrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(publicClient)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
        // Refresh api built on the PUBLIC client — we never want the refresh
        // call to recurse into the authenticator.
        AuthApi publicAuth = publicRetrofit.create(AuthApi.class);

        // Authed client. Authenticator runs on 401 and rotates the access
        // token via the refresh call; failure clears the store and notifies the
        // session listener.
        OkHttpClient authedClient = new OkHttpClient.Builder()
                .addInterceptor(new SecurityInterceptor())
                .addInterceptor(new AuthInterceptor())
                .addInterceptor(new AccountDisabledInterceptor())
                .addInterceptor(logging)
                .authenticator(new TokenAuthenticator())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // OkHttp runs application interceptors once per call, around its retry and follow-up
        // stage. A 401 handled by TokenAuthenticator therefore reaches AccountDisabledInterceptor
        // only as the final response.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(base)
                .client(authedClient)
                // Callbacks on the main thread, as Retrofit gives them on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
        this.authApi = this.retrofit.create(AuthApi.class);
        // Only the refresh path uses this public-client api. Everything else, including auth(),
        // goes through the authed client.
        this.refreshApi = publicAuth;
    }

    /**
     * The context is used only on the first call. Later callers get the existing instance whatever
     * context they pass.
     */
    @NonNull public static ApiClient get(@NonNull Context ctx) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) instance = new ApiClient(ctx);
            }
        }
        return instance;
    }

    @NonNull public AuthApi auth() { return authApi; }

    @NonNull public TokenStore tokens() { return tokenStore; }

    /** Builds any endpoint interface on the authenticated client. */
    @NonNull public <T> T create(@NonNull Class<T> apiClass) {
        return retrofit.create(apiClass);
    }

    /** Lazily built {@link ApiService} on the authenticated client. */
    @NonNull public ApiService getApiService() {
        ApiService s = apiService;
        if (s == null) {
            synchronized (this) {
                s = apiService;
                if (s == null) {
                    s = retrofit.create(ApiService.class);
                    apiService = s;
                }
            }
        }
        return s;
    }

    /** Clears the stored tokens and notifies the session listener that the account is disabled. */
    public void accountDisabled(@NonNull String status, @Nullable String message) {
        // Tokens are cleared before the listener runs, so a listener that checks the store already
        // sees it empty.
        tokenStore.clear();
        SessionListener l = sessionListener;
        if (l != null) l.onAccountDisabled(status, message);
    }

    private void onSessionExpired() {
        tokenStore.clear();
        SessionListener l = sessionListener;
        if (l != null) l.onSessionExpired();
    }

    /**
     * Unlike the other two notifiers, maintenance leaves the stored tokens in place.
     */
    private void onMaintenance(@Nullable String message) {
        SessionListener l = sessionListener;
        if (l != null) l.onMaintenance(message);
    }

    // ── Interceptors ──────────────────────────────────────────────────────

    /** Adds {@code Authorization: Bearer <accessToken>} to outbound calls,
     *  except for endpoints that mint or rotate tokens. */
    public final class AuthInterceptor implements Interceptor {
        @NonNull
        @Override public Response intercept(@NonNull Chain chain) throws IOException {
            Request req = chain.request();
            HttpUrl url = req.url();
            // Matching on the whole URL string means any URL containing these fragments, query
            // included, goes out without a bearer.
            String path = url.toString();
            boolean skip =
                    path.contains("/auth/firebase-login") ||
                    path.contains("/auth/refresh");
            String access = tokenStore.accessToken();
            // With no stored token the request goes out bare. A resulting 401 still reaches
            // TokenAuthenticator.
            if (skip || access == null || access.isEmpty()) {
                return chain.proceed(req);
            }
            Request authed = req.newBuilder()
                    .header("Authorization", "Bearer " + access)
                    .build();
            return chain.proceed(authed);
        }
    }

    /** Watches for 503 MAINTENANCE and 403 ACCOUNT_DISABLED responses. Reads
     *  a peeked copy of the body so the caller can still read it. */
    public final class AccountDisabledInterceptor implements Interceptor {
        @NonNull
        @Override public Response intercept(@NonNull Chain chain) throws IOException {
            Response resp = chain.proceed(chain.request());
            int code = resp.code();
            ResponseBody body = resp.body();
            if (code == 503 && body != null) {
                // peekBody buffers the whole body in memory, leaving the original stream unread
                // for the caller.
                String raw = resp.peekBody(Long.MAX_VALUE).string();
                if (raw.contains("MAINTENANCE")) onMaintenance(extractMessage(raw));
                return resp;
            }
            if (code == 403 && body != null) {
                String raw = resp.peekBody(Long.MAX_VALUE).string();
                // A 403 without this marker passes through with no side effect.
                if (raw.contains("ACCOUNT_DISABLED")) {
                    String status = "";
                    String message = "";
                    try {
                        org.json.JSONObject j = new org.json.JSONObject(raw);
                        status = j.optString("status", "");
                        message = j.optString("message", "");
                    } catch (Exception ignored) {}
                    // This runs on whatever thread executes the call, so the listener is invoked
                    // off the main thread.
                    accountDisabled(status, message);
                }
                return resp;
            }
            return resp;
        }
        private String extractMessage(String raw) {
            try {
                ApiModels.ApiError err = GSON.fromJson(raw, ApiModels.ApiError.class);
                return err == null ? "" : err.readable();
            } catch (Exception ignored) { return ""; }
        }
    }

    /**
     * Refresh-on-401. Retries once: with the stored access token if another
     * call already replaced it, otherwise with a freshly refreshed one. A
     * 401/403 from the refresh call, or a missing refresh token, ends the
     * session.
     */
    public final class TokenAuthenticator implements Authenticator {

        @Nullable
        @Override public Request authenticate(@Nullable Route route, @NonNull Response response) {
            // The first 401 gives a count of 1 and is retried. A 401 on that retry gives 2 and is
            // returned to the caller.
            if (responseCount(response) >= 2) return null;

            Request originalReq = response.request();
            // Empty when the failed request carried no bearer. Any stored token then differs and
            // is simply retried.
            String requestToken = bearerOf(originalReq.headers().get("Authorization"));

            // Locks on the ApiClient itself, the same monitor getApiService() uses. Concurrent
            // 401s therefore refresh one at a time.
            synchronized (ApiClient.this) {
                // Re-check storage now that we hold the lock. Another waiter
                // may have already finished a refresh while we were queued.
                String currentToken = tokenStore.accessToken();
                if (currentToken != null && !currentToken.isEmpty()
                        && !currentToken.equals(requestToken)) {
                    // Rebuild against the CURRENT token instead of replaying
                    // the stale Bearer.
                    return response.request().newBuilder()
                            .header("Authorization", "Bearer " + currentToken)
                            .build();
                }
                String refresh = tokenStore.refreshToken();
                if (refresh == null || refresh.isEmpty()) {
                    onSessionExpired();
                    return null;
                }
                try {
                    // Runs synchronously on the OkHttp thread while holding the lock, so other
                    // failing calls wait for it.
                    retrofit2.Response<ApiModels.TokenResponse> resp = refreshApi.refresh(
                            new ApiModels.RefreshRequest(refresh)).execute();
                    if (resp.isSuccessful() && resp.body() != null) {
                        ApiModels.TokenResponse tr = resp.body();
                        // A 2xx without tokens falls through. Its code is not 401 or 403, so the
                        // session is kept and the 401 is returned.
                        if (tr.tokens != null && tr.tokens.accessToken != null) {
                            ApiModels.Tokens t = tr.tokens;
                            tokenStore.updateAccess(t.accessToken, t.refreshToken);
                            return response.request().newBuilder()
                                    .header("Authorization", "Bearer " + t.accessToken)
                                    .build();
                        }
                    }
                    int code = resp.code();
                    // Any other failure code, for example 500, keeps the session and returns the
                    // original 401.
                    if (code == 401 || code == 403) {
                        onSessionExpired();
                    }
                    return null;
                } catch (IOException ioe) {
                    // Transient network failure — keep the session.
                    return null;
                }
            }
        }

        @NonNull
        private String bearerOf(@Nullable String header) {
            if (header == null) return "";
            // 7 is the length of "Bearer ". A header without that prefix is compared as-is.
            return header.startsWith("Bearer ") ? header.substring(7) : header;
        }

        private int responseCount(@NonNull Response r) {
            int n = 1;
            Response prior = r.priorResponse();
            while (prior != null) { n++; prior = prior.priorResponse(); }
            return n;
        }
    }
}
