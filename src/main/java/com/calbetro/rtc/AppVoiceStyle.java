/*
 * Maps string keys to voice style presets, each constant holding its lowercase key. The static
 * fromKey hands off to the Companion singleton, which scans the constants in declaration order and
 * returns OFF when nothing matches.
 */
package com.calbetro.rtc;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** Voice style preset, identified by a string key. */
@Keep
public enum AppVoiceStyle {

    /** off */
    OFF("off"),
    /** magnetic */
    MAGNETIC("magnetic"),
    /** fresh */
    FRESH("fresh"),
    /** vitality */
    VITALITY("vitality"),
    /** deep */
    DEEP("deep"),
    /** mellow */
    MELLOW("mellow"),
    /** clear */
    CLEAR("clear"),
    /** resounding */
    RESOUNDING("resounding"),
    /** ringing */
    RINGING("ringing"),
    /** pop */
    POP("pop"),
    /** rnb */
    RNB("rnb"),
    /** autotune */
    AUTOTUNE("autotune");

    public static final Companion Companion = new Companion();

    private final @NonNull String key;

    AppVoiceStyle(@NonNull String key) {
        this.key = key;
    }

    @Keep
    public static @NonNull AppVoiceStyle fromKey(@Nullable String key) {
        return Companion.fromKey(key);
    }

    public final @NonNull String getKey() {
        return key;
    }

    public static final class Companion {

        private Companion() {
        }

        /** Lenient lookup by key ('autotune', 'mellow', ...). Unknown/blank -> OFF. */
        public final @NonNull AppVoiceStyle fromKey(@Nullable String key) {
            for (AppVoiceStyle g : AppVoiceStyle.values()) {
                // The input is trimmed and then compared case-sensitively, so " mellow " finds
                // MELLOW but "Mellow" falls through to OFF. A null key never equals a constant's
                // key, so it also yields OFF.
                if (Intrinsics.areEqual(g.getKey(), key != null ? StringsKt.trim((CharSequence) key).toString() : null)) return g;
            }
            return OFF;
        }
    }
}
