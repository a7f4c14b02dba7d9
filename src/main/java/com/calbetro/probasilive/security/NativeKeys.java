package com.calbetro.probasilive.security;

/**
 * Thin wrapper over libphmsecurity.so. Every accessor returns an empty
 * string when the native library could not be loaded.
 */
public final class NativeKeys {

    /**
     * Stays false when loadLibrary throws. Every accessor checks it, because calling a native
     * method of an unloaded library throws UnsatisfiedLinkError.
     */
    private static boolean loaded;
    static { try { System.loadLibrary("phmsecurity"); loaded = true; } catch (UnsatisfiedLinkError ignored) {} }
    private NativeKeys() {}

    private static native String getBaseUrlLive();
    private static native String getBaseUrlDev();
    private static native String getDeviceKey();
    private static native String getHmacKey();

    /** Live API base URL. */
    public static String baseUrl() { return loaded ? getBaseUrlLive() : ""; }

    /** Per-device key. */
    public static String deviceKey() { return loaded ? getDeviceKey() : ""; }

    /** HMAC key. */
    public static String hmacKey() { return loaded ? getHmacKey() : ""; }

    /** True when the native library loaded and both keys are non-empty. */
    public static boolean isReady() {
        // Each call goes to native code again; nothing is cached.
        return loaded && !deviceKey().isEmpty() && !hmacKey().isEmpty();
    }
}
