/*
 * Lists the audio effects, each tied to a lowercase string key, and maps a key back to its effect
 * through the Companion lookup. The static fromKey forwards to Companion.fromKey, which scans
 * values() in declaration order and returns the first entry whose key matches.
 */
package com.calbetro.rtc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum AppAudioEffect {
    OFF("off"),
    KTV("ktv"),
    CONCERT("concert"),
    STUDIO("studio"),
    PHONOGRAPH("phonograph"),
    STEREO("stereo"),
    SPACIAL("spacial"),
    ETHEREAL("ethereal"),
    /**
     * This key starts with a digit and differs from the constant name, so fromKey matches "3d",
     * not "VOICE_3D".
     */
    VOICE_3D("3d");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;

    AppAudioEffect(String key) {
        this.key = key;
    }

    public static final AppAudioEffect fromKey(String key) {
        return Companion.fromKey(key);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return key;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Matches the trimmed key; unknown or null keys fall back to OFF.
        public final AppAudioEffect fromKey(String key) {
            AppAudioEffect found = null;
            for (AppAudioEffect value : AppAudioEffect.values()) {
                String entryKey = value.getKey();
                // Trimming is redone for each entry inside the loop; for example " ktv " becomes
                // "ktv" and returns KTV. The comparison is case-sensitive, so "KTV" falls back to
                // OFF.
                String normalizedKey = key != null ? StringsKt.trim((CharSequence) key).toString() : null;
                if (Intrinsics.areEqual(entryKey, normalizedKey)) {
                    found = value;
                    break;
                }
            }
            return found != null ? found : AppAudioEffect.OFF;
        }
    }

    /**
     * Created once at class load; the marker-taking constructor only delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);
}
