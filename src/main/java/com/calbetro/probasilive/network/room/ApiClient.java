/*
 * Resolves a base URL once, at class load, from NativeKeys, and derives the image and upload URL
 * constants from it. It also lazily builds one ApiService from the app-wide Retrofit client. The
 * static helpers turn server paths into full URLs: null or empty gives an empty string, absolute
 * URLs pass through, and anything else gets the base or upload prefix.
 */
package com.calbetro.probasilive.network.room;

import android.content.Context;

import com.calbetro.probasilive.security.NativeKeys;

public class ApiClient {
    /**
     * Computed during class initialisation, and every constant below chains from it. If resolution
     * fails, BASE_URL is empty and the upload constants are just "uploads/".
     */
    public static final String SITE_URL = resolveBase();

    public static final String BASE_URL = SITE_URL;
    public static final String PROFILE_IMG_URL = BASE_URL;
    public static final String SLIDER_IMG_URL = PROFILE_IMG_URL;
    public static final String GIFT_URL = SLIDER_IMG_URL + "uploads/";
    public static final String UPLOADS_URL = SLIDER_IMG_URL + "uploads/";
    public static final String STORE_IMG_URL = SLIDER_IMG_URL + "uploads/";

    private static ApiClient instance;
    private final ApiService apiService;

    private ApiClient(Context context) {
        Context app = context.getApplicationContext();
        apiService = com.calbetro.probasilive.network.ApiClient.get(app).create(ApiService.class);
    }

    /**
     * Synchronized lazy initialisation: the context from the first call builds the service, and
     * contexts passed later are ignored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public static String getResolvedProfileUrl(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        return SITE_URL + path;
    }

    public static String getResolvedFrameUrl(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        return SITE_URL + path;
    }

    /**
     * Unlike the two resolvers above, this checks the full scheme and prefixes UPLOADS_URL. With
     * base B/, "a.png" becomes B/uploads/a.png.
     */
    public static String img(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return UPLOADS_URL + path;
    }

    /**
     * Any Throwable from the native call, or a null result, leaves the empty string. A slash is
     * appended only to a non-empty value.
     */
    private static String resolveBase() {
        String url = "";
        try {
            String fromNative = NativeKeys.baseUrl();
            if (fromNative != null) {
                url = fromNative;
            }
        } catch (Throwable ignored) {
        }
        if (!url.isEmpty() && !url.endsWith("/")) {
            url = url + "/";
        }
        return url;
    }
}
