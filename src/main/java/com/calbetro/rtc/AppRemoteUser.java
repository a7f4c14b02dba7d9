/*
 * Wraps a LiveKit remote participant and derives app-level views from it: uid, role, custom
 * attributes, audio and video presence, and a local mute flag. Role and attributes both come from
 * the participant's metadata string, parsed as JSON by parsed() and cached against the last raw
 * string so repeated reads skip reparsing. The metadata keys appId and role are held back from
 * getAttributes; all others pass through.
 */
package com.calbetro.rtc;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import io.livekit.android.room.participant.RemoteParticipant;
import io.livekit.android.room.track.TrackPublication;
import io.livekit.android.room.track.VideoTrack;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

public final class AppRemoteUser {
    private final RemoteParticipant raw;
    /**
     * volatile so a flag set on one thread is seen on others; setting it only updates this field
     * and leaves the participant untouched.
     */
    private volatile boolean isMutedLocally;
    /**
     * Cache pair for parsed(); cachedValue is reused only while cachedRaw equals the current
     * metadata.
     */
    private String cachedRaw;
    private JSONObject cachedValue;

    public AppRemoteUser(RemoteParticipant raw) {
        this.raw = raw;
    }

    public final RemoteParticipant getRaw() {
        return raw;
    }

    public final String getUid() {
        // A null identity becomes an empty string, so getUid never returns null.
        String uid = TrackAccess.INSTANCE.identity(raw);
        return uid == null ? "" : uid;
    }

    public final String getDisplayName() {
        return raw.getName();
    }

    public final String getMetadata() {
        return raw.getMetadata();
    }

    public final Map<String, Object> getAttributes() {
        JSONObject json = parsed();
        Iterator<String> it = json.keys();
        LinkedHashMap attributes = new LinkedHashMap();
        // The filter keeps every key except appId and role; for metadata
        // {"appId":"x","role":"host","seat":2} the result is {seat=2}, built as a new map on each
        // call.
        Iterator<String> keyIterator = SequencesKt.filter(SequencesKt.asSequence(it), AppRemoteUser::isCustomAttribute).iterator();
        while (keyIterator.hasNext()) {
            Object next = keyIterator.next();
            String key = (String) next;
            attributes.put(key, json.opt(key));
        }
        return attributes;
    }

    public final AppRole getRole() {
        // A missing role gives an empty string here, so it and any value other than exactly "host"
        // or "cohost", including unparsable metadata, yields AUDIENCE.
        String role = parsed().optString("role");
        if (Intrinsics.areEqual(role, "host")) {
            return AppRole.HOST;
        }
        if (Intrinsics.areEqual(role, "cohost")) {
            return AppRole.COHOST;
        }
        return AppRole.AUDIENCE;
    }

    public final boolean isPublisher() {
        return getRole() != AppRole.AUDIENCE;
    }

    // First published track that is a video track, or null.
    public final VideoTrack getVideoTrack() {
        // Walks the publication map values in the map's own order; a publication whose track is
        // absent or not a VideoTrack is skipped.
        Iterable publications = raw.getTrackPublications().values();
        Iterator iterator = publications.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object element = iterator.next();
            TrackPublication publication = (TrackPublication) element;
            Object track = publication.getTrack();
            VideoTrack videoTrackBase = track instanceof VideoTrack ? (VideoTrack) track : null;
            if (videoTrackBase != null) {
                return videoTrackBase;
            }
        }
    }

    public final boolean getHasVideo() {
        return getVideoTrack() != null;
    }

    public final boolean getHasAudio() {
        // Audio presence counts publications, not attached tracks, unlike getHasVideo, which needs
        // a VideoTrack instance.
        return !raw.getAudioTrackPublications().isEmpty();
    }

    public final boolean isSpeaking() {
        return raw.isSpeaking();
    }

    public final boolean isMutedLocally() {
        return isMutedLocally;
    }

    public final void setMutedLocally(boolean mutedLocally) {
        isMutedLocally = mutedLocally;
    }

    // Metadata parsed as JSON, cached until the raw string changes.
    private final JSONObject parsed() {
        String metadata = raw.getMetadata();
        JSONObject prior = cachedValue;
        // The cache is used only when a prior parse exists and the raw string is equal, null
        // included; any changed string forces a reparse.
        if (prior != null && Intrinsics.areEqual(cachedRaw, metadata)) {
            return prior;
        }
        JSONObject result;
        try {
            // Null or empty metadata gives an empty object without attempting a parse.
            result = (metadata == null || metadata.length() == 0) ? new JSONObject() : new JSONObject(metadata);
        } catch (Exception ignored) {
            result = new JSONObject();
        }
        // Failed parses are cached too, so the same bad string is not reparsed on every call.
        cachedRaw = metadata;
        cachedValue = result;
        return result;
    }

    private static final boolean isCustomAttributeName(String key) {
        return (Intrinsics.areEqual(key, "appId") || Intrinsics.areEqual(key, "role")) ? false : true;
    }

    public static boolean isCustomAttribute(String str) {
        return isCustomAttributeName(str);
    }
}
