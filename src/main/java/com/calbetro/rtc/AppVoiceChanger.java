package com.calbetro.rtc;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** Voice changer preset, identified by a string key. */
@Keep
public enum AppVoiceChanger {

    /** off */
    OFF("off"),
    /** baby */
    BABY("baby"),
    /** female */
    FEMALE("female"),
    /** male */
    MALE("male"),
    /** deepmale */
    DEEP_MALE("deepmale"),
    /** neutral */
    NEUTRAL("neutral"),
    /** cartoon */
    CARTOON("cartoon"),
    /** chipmunk */
    CHIPMUNK("chipmunk"),
    /** shinchan (shin chan) */
    SHIN_CHAN("shinchan"),
    /** girlishman (girlish man) */
    GIRLISH_MAN("girlishman"),
    /** ironlady (iron lady) */
    IRON_LADY("ironlady"),
    /** monster */
    MONSTER("monster"),
    /** robot */
    ROBOT("robot"),
    /** groot */
    GROOT("groot"),
    /** vader */
    DARTH_VADER("vader"),
    /** phone */
    PHONE("phone");

    /**
     * The static fromKey delegates here, so callers find the same lookup either way.
     */
    public static final Companion Companion = new Companion();

    private final @NonNull String key;

    AppVoiceChanger(@NonNull String key) {
        this.key = key;
    }

    @Keep
    public static @NonNull AppVoiceChanger fromKey(@Nullable String key) {
        return Companion.fromKey(key);
    }

    public final @NonNull String getKey() {
        return key;
    }

    public static final class Companion {

        private Companion() {
        }

        /** Lenient lookup by key ('male', 'shinchan', ...). Unknown/blank -> OFF. */
        public final @NonNull AppVoiceChanger fromKey(@Nullable String key) {
            for (AppVoiceChanger g : AppVoiceChanger.values()) {
                // The input is trimmed before comparing, so " male " finds MALE. Intrinsics.areEqual
                // decides the rest of the comparison. The first match in declaration order wins.
                if (Intrinsics.areEqual(g.getKey(), key != null ? StringsKt.trim((CharSequence) key).toString() : null)) return g;
            }
            // An unknown, blank or null key yields OFF and never throws.
            return OFF;
        }
    }
}
