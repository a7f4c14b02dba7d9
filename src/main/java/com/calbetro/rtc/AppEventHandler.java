/*
 * Callback base for engine events: every method has an empty body, so a subclass overrides only
 * the events it needs and the rest are ignored. It covers session state, remote users, messages
 * and gifts, media and music changes, video quality and fallback, proxy and audio routing, raw
 * data, speaker levels, statistics and token expiry.
 */
package com.calbetro.rtc;

import java.util.List;

public abstract class AppEventHandler {
    public void onJoined(String channel) {
    }

    public void onReconnecting() {
    }

    public void onReconnected() {
    }

    /**
     * Does nothing by default, so a disconnect passes unnoticed unless a subclass overrides this.
     */
    public void onDisconnected(String reason) {
    }

    /**
     * Errors reach the app only through this override; the default drops them.
     */
    public void onError(Throwable error) {
    }

    public void onUserJoined(AppRemoteUser user) {
    }

    public void onUserLeft(AppRemoteUser user) {
    }

    public void onTrackSubscribed(AppRemoteUser user) {
    }

    /**
     * Receives the whole audience list on each call, not a single added or removed user.
     */
    public void onAudienceChanged(List<AppRemoteUser> audience) {
    }

    public void onRoleChanged(AppRole role) {
    }

    public void onLocalVideoChanged() {
    }

    public void onMessage(AppMessage message) {
    }

    public void onGiftReceived(AppGiftEvent gift) {
    }

    public void onUserMediaChanged(AppRemoteUser user, boolean hasAudio, boolean hasVideo) {
    }

    public void onMusicStateChanged(AppMusicState state) {
    }

    public void onMusicFinished() {
    }

    public void onFirstRemoteVideoFrame(String uid, long elapsedMs) {
    }

    public void onConnectionStage(AppConnectionStage stage, String uid, long latencyMs) {
    }

    public void onVideoQualityChanged(AppVideoQualityInfo info) {
    }

    public void onFallbackStateChanged(boolean inFallback, AppFallbackOption option) {
    }

    public void onVideoCodecFallback(String fromCodec, String toCodec, String reason) {
    }

    public void onProxyStateChanged(AppProxyState state, boolean proxy) {
    }

    public void onAudioRouteChanged(AppAudioRoute route, List<? extends AppAudioRoute> available) {
    }

    /**
     * The payload arrives as raw bytes; nothing here decodes it.
     */
    public void onDataReceived(byte[] payload, AppRemoteUser user) {
    }

    public void onSpeakerLevels(List<AppSpeaker> speakers) {
    }

    public void onActiveSpeakersChanged(List<String> uids) {
    }

    public void onStats(AppStats stats) {
    }

    public void onRemoteStats(List<AppRemoteStats> stats) {
    }

    public void onNetworkQuality(String uid, AppNetworkQuality quality) {
    }

    /**
     * With the default empty body an expiring token is ignored, so apps that must renew it have to
     * override this.
     */
    public void onTokenWillExpire(String token) {
    }
}
