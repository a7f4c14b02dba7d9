package com.calbetro.rtc;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BasePeer;
import unnamed.ElementIterables;
import unnamed.Equality;
import unnamed.FilteredElements;
import unnamed.FilteredIterator;
import unnamed.IndexedGroup;
import unnamed.LambdaGroup;
import unnamed.RemotePeer;
import unnamed.VideoTrackBase;

public final class AppRemoteUser {
    private final RemotePeer raw;
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    private volatile boolean isMutedLocally;
    private String cachedRaw;
    private JSONObject cachedValue;

    public AppRemoteUser(RemotePeer raw) {
        this.raw = raw;
    }

    public final RemotePeer getRaw$calbetro_rtc_release() {
        return raw;
    }

    public final String getUid() {
        String uid = raw.getIdentity();
        // A missing identity becomes "", so callers never get null here.
        return uid == null ? "" : uid;
    }

    public final String getDisplayName() {
        return (String) raw.nameDelegate.getValue(BasePeer.delegatedProperties[4]);
    }

    public final String getMetadata() {
        return (String) raw.metadataDelegate.getValue(BasePeer.delegatedProperties[5]);
    }

    public final Map<String, Object> getAttributes() {
        JSONObject json = parsed();
        Iterator<String> it = json.keys();
        // Keys pass through a filter before they are copied; each call builds a new map.
        FilteredElements keys = new FilteredElements(ElementIterables.fromIterator(it), true, new LambdaGroup((byte) 2));
        LinkedHashMap attributes = new LinkedHashMap();
        FilteredIterator keyIterator = new FilteredIterator(keys);
        while (keyIterator.hasNext()) {
            Object next = keyIterator.next();
            String key = (String) next;
            attributes.put(key, json.opt(key));
        }
        return attributes;
    }

    public final AppRole getRole() {
        String role = parsed().optString("role");
        // Only the exact strings "host" and "cohost" give a publisher role. A missing, empty or
        // different role reads as AUDIENCE.
        if (Equality.areEqual(role, "host")) {
            return AppRole.HOST;
        }
        if (Equality.areEqual(role, "cohost")) {
            return AppRole.COHOST;
        }
        return AppRole.AUDIENCE;
    }

    public final boolean isPublisher() {
        return getRole() != AppRole.AUDIENCE;
    }

    // First published track that is a video track, or null.
    public final VideoTrackBase getVideoTrack$calbetro_rtc_release() {
        // The first video track wins, in the order getTrackPublications gives them; nothing is
        // cached between calls.
        Iterable publications = (Iterable) raw.getTrackPublications();
        Iterator iterator = publications.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Object element = iterator.next();
            IndexedGroup publication = (IndexedGroup) element;
            Object track = publication.track;
            VideoTrackBase videoTrackBase = track instanceof VideoTrackBase ? (VideoTrackBase) track : null;
            if (videoTrackBase != null) {
                return videoTrackBase;
            }
        }
    }

    public final boolean getHasVideo() {
        return getVideoTrack$calbetro_rtc_release() != null;
    }

    public final boolean getHasAudio() {
        return raw.hasAudio();
    }

    public final boolean isSpeaking() {
        return (Boolean) raw.speakingDelegate.getValue(BasePeer.delegatedProperties[3]);
    }

    public final boolean isMutedLocally() {
        return isMutedLocally;
    }

    public final void setMutedLocally$calbetro_rtc_release(boolean mutedLocally) {
        isMutedLocally = mutedLocally;
    }

    // Metadata parsed as JSON, cached until the raw string changes.
    private final JSONObject parsed() {
        String metadata = (String) raw.metadataDelegate.getValue(BasePeer.delegatedProperties[5]);
        JSONObject prior = cachedValue;
        // A cache hit needs both an earlier result and the same raw text. Null metadata matches a
        // null cachedRaw.
        if (prior != null && Equality.areEqual(cachedRaw, metadata)) {
            return prior;
        }
        JSONObject result;
        try {
            // Null, empty or unparsable metadata all yield an empty object, so callers never see
            // null or an exception.
            result = (metadata == null || metadata.length() == 0) ? new JSONObject() : new JSONObject(metadata);
        } catch (Exception ignored) {
            result = new JSONObject();
        }
        cachedRaw = metadata;
        cachedValue = result;
        return result;
    }

    private static final boolean isCustomAttributeName(String key) {
        // Every key except appId and role counts as custom.
        return (Equality.areEqual(key, "appId") || Equality.areEqual(key, "role")) ? false : true;
    }

    public static boolean isCustomAttribute(String str) {
        return isCustomAttributeName(str);
    }
}
