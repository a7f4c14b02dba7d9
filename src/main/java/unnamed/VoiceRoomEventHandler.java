/*
 * Turns RTC engine callbacks into updates on a shared CalbeTroEngine room: its remoteUsers,
 * remoteContainers, remoteViews and pendingRemoteViews maps, its timing fields and its
 * MediaChannelListener. Join, user and track events record the user, then attach a video view when
 * a container is waiting and no view exists yet. Leave and media-off events detach and release
 * that view. Some listener work is posted to room.handler and some is called straight from the
 * callback. A nonzero mode routes user and track events to the separate pk maps and pkListener
 * instead.
 */
package unnamed;

import com.calbetro.rtc.AppEventHandler;

/**
 * {@link CalbeTroEngine}-এর RTC callback {@code mode} দিয়ে dispatch করে — অন্য handler সেই
 * callback super-এ ফেলে দেয়, তাই এখানে {@code mode == 0} branch-টাই behaviour ধরে রাখে।
 */
public final class VoiceRoomEventHandler extends AppEventHandler {

    /**
     * 0 means the main room; any other value sends most overrides to super, while message, user
     * and track callbacks take their relay branch.
     */
    public final byte mode;
    /**
     * Shared room state that every mode-0 callback reads or changes.
     */
    public final unnamed.CalbeTroEngine room;

    public VoiceRoomEventHandler(final unnamed.CalbeTroEngine room, final byte mode) {
        super();
        this.mode = mode;
        this.room = room;
    }

    @Override
    public void onConnectionStage(final com.calbetro.rtc.AppConnectionStage stage, final String uid, final long elapsedMs) {
        if (this.mode != 0) { super.onConnectionStage(stage, uid, elapsedMs); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("stage ").append(stage).append(" uid=").append(uid);
        p1.append(" ").append(elapsedMs).append("ms");
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }

    @Override
    public void onDisconnected(final String reason) {
        if (this.mode != 0) { super.onDisconnected(reason); return; }
        unnamed.CalbeTroEngine.logInfo("disconnected: " + reason);
        // joined is cleared before the listener runs, so code reacting to onConnectionLost already
        // sees the room as not joined.
        this.room.joined = false;
        final unnamed.MediaChannelListener l = this.room.listener;
        if (l != null) {
            l.onConnectionLost();
        }
    }

    @Override
    public void onError(final Throwable error) {
        if (this.mode != 0) { super.onError(error); return; }
        if (this.room.left) {
            final String message = error.getMessage();
        } else {
            final String message2 = error.getMessage();
            // logError is reached only while room.left is false, and a null message is replaced by
            // a fixed text.
            this.room.logError(message2 != null ? message2 : "CalbeTro error");
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(final String uid, final long elapsedMs) {
        if (this.mode != 0) { super.onFirstRemoteVideoFrame(uid, elapsedMs); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("প্রথম frame আঁকা হলো: uid=").append(uid);
        p1.append(" · ঢোকার পর ").append(elapsedMs).append(" ms");
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }

    @Override
    public void onJoined(final String channel) {
        if (this.mode != 0) { super.onJoined(channel); return; }
        // Handling of the join is deferred to a ControllerTask of kind 5 on the room's handler
        // instead of running inside this callback.
        this.room.handler.post(new unnamed.ControllerTask(this.room, (byte) 5));
    }

    @Override
    public void onLocalVideoChanged() {
        if (this.mode != 0) { super.onLocalVideoChanged(); return; }
        final android.view.ViewGroup c = this.room.localContainer;
        // Both a live engine and a local container are required; without either, nothing is logged
        // or posted.
        if (this.room.engine == null || c == null) {
            return;
        }
        unnamed.CalbeTroEngine.logInfo("নিজের ছবির ধারা বদলালো — নতুন পর্দায় preview");
        // The preview work is posted as a TaskRunnable2 of kind 12 that carries this handler and
        // the container captured above.
        this.room.handler.post(new unnamed.TaskRunnable2(this, c, (byte) 12));
    }

    @Override
    public final void onMessage(final com.calbetro.rtc.AppMessage message) {
        final byte mode = this.mode;
        final unnamed.CalbeTroEngine room = this.room;
        // Never falls through to super: both modes reach dispatchMessage, and the boolean tells it
        // which mode delivered the message.
        room.dispatchMessage(message, mode != 0);
    }

    @Override
    public void onMusicFinished() {
        if (this.mode != 0) { super.onMusicFinished(); return; }
        unnamed.CalbeTroEngine.logInfo("music finished");
        this.room.releaseMusicPlayer();
    }

    @Override
    public void onNetworkQuality(final String uid, final com.calbetro.rtc.AppNetworkQuality quality) {
        if (this.mode != 0) { super.onNetworkQuality(uid, quality); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("network ").append(uid).append(": ").append(quality);
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }

    @Override
    public void onReconnected() {
        if (this.mode != 0) { super.onReconnected(); return; }
        unnamed.CalbeTroEngine.logInfo("reconnected");
        final unnamed.MediaChannelListener l = this.room.listener;
        if (l != null) {
            // Reconnected and reconnecting both post the same SessionTask of kind 1, so the
            // listener gets identical handling for the two states.
            this.room.handler.post(new unnamed.SessionTask(l, (byte) 1));
        }
    }

    @Override
    public void onReconnecting() {
        if (this.mode != 0) { super.onReconnecting(); return; }
        unnamed.CalbeTroEngine.logInfo("reconnecting… (SDK নিজে জুড়ছে, আমরা হাত দিই না)");
        final unnamed.MediaChannelListener l = this.room.listener;
        if (l != null) {
            this.room.handler.post(new unnamed.SessionTask(l, (byte) 1));
        }
    }

    /**
     * দৃশ্যমান পর্দায় টানা 0 fps গোনা হয়: ২য় বারে পর্দা আবার জোড়া হয়, ৪র্থ বারে ও তারপর
     * প্রতি ৮ বারে resubscribe করা হয়। প্রতি ১০ সেকেন্ডে একবার সব remote stats লগ হয়।
     */
    @Override
    public void onRemoteStats(final java.util.List<com.calbetro.rtc.AppRemoteStats> stats) {
        if (this.mode != 0) { super.onRemoteStats(stats); return; }
        // pendingRemoteViews serves here as a count, per uid, of consecutive stalled reports;
        // onUserMediaChanged also clears it when video stops.
        final java.util.Map slots = this.room.pendingRemoteViews;
        final com.calbetro.rtc.AppEngine engine = this.room.engine;
        if (engine != null) {
            final java.util.Iterator it = stats.iterator();
            while (it.hasNext()) {
                final com.calbetro.rtc.AppRemoteStats next = (com.calbetro.rtc.AppRemoteStats)it.next();
                final String uid = next.getUid();
                // A null or non-numeric uid falls back to 0, so all such entries share the single
                // key 0.
                int u = 0;
                if (uid != null) {
                    try {
                        u = Integer.parseInt(uid.trim());
                    }
                    catch (NumberFormatException ex) {
                        u = 0;
                    }
                }
                final unnamed.CalbeTroEngine room = this.room;
                final com.calbetro.rtc.AppRemoteUser user = room.remoteUsers.get(u);
                final com.calbetro.rtc.AppVideoView view = this.room.findRemoteView(u);
                // An off-screen or zero-sized view counts as not visible, so it resets the count
                // instead of triggering repairs.
                final boolean visible = view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
                if (user != null && user.getHasVideo() && visible && next.getVideoFps() <= 0) {
                    int count;
                    if (slots.containsKey(u)) {
                        count = (int)slots.get(u);
                    }
                    else {
                        count = 0;
                    }
                    // Trace of consecutive stalled reports: n=1 does nothing, n=2 re-attaches, n=3
                    // does nothing, n=4 resubscribes, and then, since count is n-1, (count-3)%8==0
                    // fires at n=12, 20, 28 and so on.
                    final int n = count + 1;
                    slots.put(u, n);
                    if (n == 2) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("ছবি আটকে: uid=").append(u);
                        sb.append(" (০ fps, পর্দা দেখা যাচ্ছে) — পর্দা আবার জুড়ছি");
                        unnamed.CalbeTroEngine.logInfo(sb.toString());
                        // view is non-null here because visible was true.
                        view.attach(engine, user);
                    }
                    else if (n == 4 || (n > 4 && (count - 3) % 8 == 0)) {
                        final StringBuilder sb2 = new StringBuilder();
                        sb2.append("ছবি আটকে: uid=").append(u);
                        sb2.append(" — ধারা ছেড়ে আবার নিচ্ছি (resubscribe)");
                        unnamed.CalbeTroEngine.logInfo(sb2.toString());
                        final com.calbetro.rtc.AppEngine engine2 = this.room.engine;
                        if (engine2 != null) {
                            try {
                                // If resubscribe throws, the view is re-attached instead, so a
                                // failed call still gets one repair attempt.
                                engine2.resubscribe(user.getUid(), false);
                            }
                            catch (Throwable ignored) {
                                view.attach(engine, user);
                            }
                        }
                        else {
                            // engine is re-read as engine2; if it has become null meanwhile, the
                            // engine captured at the start is used to re-attach.
                            view.attach(engine, user);
                        }
                    }
                }
                else {
                    // Any report that is not a visible stall (positive fps, no video, hidden view
                    // or unknown user) clears the count, so the sequence starts over.
                    slots.remove(Integer.valueOf(u));
                }
            }
        }
        // The per-stream dump runs even when engine is null and is throttled by lastEventTimeMs:
        // it logs only when 10000 ms or more have passed, then moves the mark to now.
        final long now = android.os.SystemClock.elapsedRealtime();
        unnamed.CalbeTroEngine room2 = this.room;
        if (now - room2.lastEventTimeMs < 10000L) {
            return;
        }
        room2 = this.room;
        room2.lastEventTimeMs = now;
        final java.util.Iterator it2 = stats.iterator();
        while (it2.hasNext()) {
            final com.calbetro.rtc.AppRemoteStats next2 = (com.calbetro.rtc.AppRemoteStats)it2.next();
            final StringBuilder sb3 = new StringBuilder();
            sb3.append("remote ").append(next2.getUid()).append(": video ");
            sb3.append(next2.getVideoFps()).append("fps ").append(next2.getVideoWidth()).append("x");
            sb3.append(next2.getVideoHeight()).append(" freeze=").append(next2.getVideoFreezeCount());
            sb3.append(" lost v/a=").append(next2.getVideoPacketsLost()).append("/").append(next2.getAudioPacketsLost());
            sb3.append(" jitter=").append(next2.getAudioJitterMs()).append("ms");
            unnamed.CalbeTroEngine.logInfo(sb3.toString());
        }
    }

    @Override
    public void onRoleChanged(final com.calbetro.rtc.AppRole role) {
        if (this.mode != 0) { super.onRoleChanged(role); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("role changed by server: ").append(role);
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }

    @Override
    public void onSpeakerLevels(final java.util.List<com.calbetro.rtc.AppSpeaker> levels) {
        if (this.mode != 0) { super.onSpeakerLevels(levels); return; }
        // len collects the uids judged to be speaking; amps maps every nonzero uid to a level from
        // 0 to 255.
        final java.util.HashSet len = new java.util.HashSet();
        final java.util.HashMap amps = new java.util.HashMap();
        final java.util.Iterator it = levels.iterator();
        while (it.hasNext()) {
            final com.calbetro.rtc.AppSpeaker next = (com.calbetro.rtc.AppSpeaker)it.next();
            final String uid = next.getUid();
            int u = 0;
            parse: {
                if (uid != null) {
                    try {
                        u = Integer.parseInt(uid.trim());
                        break parse;
                    }
                    catch (NumberFormatException ex) {
                        u = 0;
                        break parse;
                    }
                }
                // Reached only for a null uid; uid 0, from null or unparsable input, is skipped
                // below.
                u = 0;
            }
            if (u != 0) {
                final float level = next.getLevel();
                // The level is clamped to 0..1 and scaled: 0.5 gives round(127.5)=128, 1.7 gives
                // 255 and -0.2 gives 0. amp > 2 requires a level of at least about 0.0098.
                final float max = Math.max(0.0f, Math.min(1.0f, level));
                final int amp = Math.round(max * 255.0f);
                amps.put(u, amp);
                if (amp > 2) {
                    len.add(u);
                }
            }
        }
        final unnamed.CalbeTroEngine room = this.room;
        final unnamed.MediaChannelListener l = room.listener;
        if (l != null) {
            // Both collections are built fresh on every call and handed to an ActionRunnable2 of
            // kind 3; this is posted even when levels is empty, as long as a listener exists.
            this.room.handler.post(new unnamed.ActionRunnable2(l, len, amps, (byte) 3));
        }
    }

    @Override
    public void onStats(final com.calbetro.rtc.AppStats stats) {
        if (this.mode != 0) { super.onStats(stats); return; }
        final unnamed.CalbeTroEngine room = this.room;
        // The four fields are written under the report's monitor, so a reader that also
        // synchronizes on it sees values from one report together.
        final unnamed.StatsReport w = room.eventsHolder;
        stats.getRttMs();
        final float uploadLoss = stats.getUploadLoss();
        final float downloadLoss = stats.getDownloadLoss();
        final int uploadBitrate = stats.getUploadBitrate();
        final int downloadBitrate = stats.getDownloadBitrate();
        synchronized (w) {
            w.uploadKbps = uploadBitrate;
            w.downloadKbps = downloadBitrate;
            // Loss is stored as a toLossLevel result, not as the raw fraction.
            w.uploadQuality = unnamed.StatsReport.toLossLevel(uploadLoss);
            w.downloadQuality = unnamed.StatsReport.toLossLevel(downloadLoss);
        }
        final long now = android.os.SystemClock.elapsedRealtime();
        unnamed.CalbeTroEngine room2 = this.room;
        // joinTimeMs holds the last stats-log time here: the fields above update on every call,
        // but the log line appears at most once per 10000 ms.
        if (now - room2.joinTimeMs < 10000L) {
            return;
        }
        room2 = this.room;
        room2.joinTimeMs = now;
        final StringBuilder sb = new StringBuilder();
        sb.append("stats: rtt=").append(stats.getRttMs()).append("ms");
        sb.append(" up=").append(stats.getUploadBitrate()).append(" down=").append(stats.getDownloadBitrate());
        sb.append(" loss up/down=").append(stats.getUploadLoss()).append("/").append(stats.getDownloadLoss());
        sb.append(" quality=").append(stats.getQuality());
        unnamed.CalbeTroEngine.logInfo(sb.toString());
    }

    @Override
    public void onTokenWillExpire(final String oldToken) {
        if (this.mode != 0) { super.onTokenWillExpire(oldToken); return; }
        unnamed.CalbeTroEngine.logInfo("token মেয়াদ প্রায় শেষ — server থেকে নতুন আনছি");
        final unnamed.MediaChannelListener l = this.room.listener;
        if (l != null) {
            // Token refresh goes through a SessionTask of kind 0 posted to the handler; nothing is
            // logged past this point.
            this.room.handler.post(new unnamed.SessionTask(l, (byte) 0));
        }
    }

    @Override
    public final void onTrackSubscribed(final com.calbetro.rtc.AppRemoteUser user) {
        final byte mode = this.mode;
        final unnamed.CalbeTroEngine room = this.room;
        // The relay branch records the user in pkRemoteUsers and tells pkListener about nonzero
        // uids only; no view is attached.
        if (mode != 0) {
            final int u = CalbeTroEngine.parseUid(user);
            room.pkRemoteUsers.put(u, user);
            final unnamed.PhotoPickerCallback listener = room.pkListener;
            if (listener != null && u != 0) {
                listener.onRelayUserJoined(u);
            }
            return;
        }
        final int u = CalbeTroEngine.parseUid(user);
        room.remoteUsers.put(u, user);
        final com.calbetro.rtc.AppEngine engine = room.engine;
        final android.view.ViewGroup c = room.remoteContainers.get(u);
        final StringBuilder p1 = new StringBuilder();
        p1.append("ধারা এলো: uid=").append(u).append(" ছবি=").append(user.getHasVideo());
        p1.append(" শব্দ=").append(user.getHasAudio());
        p1.append(" অপেক্ষারত পর্দা=").append(c != null);
        unnamed.CalbeTroEngine.logInfo(p1.toString());
        final com.calbetro.rtc.AppVideoView existing = room.findRemoteView(u);
        // A new view is made only when a container waits and none exists; an existing view is
        // re-attached only if the user has video.
        if (engine != null && c != null && existing == null) {
            room.attachRemoteView(engine, user, u, c);
        }
        else if (engine != null && existing != null && user.getHasVideo()) {
            existing.attach(engine, user);
        }
        final unnamed.MediaChannelListener l2 = room.listener;
        if (l2 != null && u != 0) {
            // Called directly in this callback for every nonzero uid, whether or not a view was
            // attached.
            l2.onRemoteVideoStopped(u);
        }
    }

    @Override
    public final void onUserJoined(final com.calbetro.rtc.AppRemoteUser user) {
        final byte mode = this.mode;
        final unnamed.CalbeTroEngine room = this.room;
        if (mode != 0) {
            // In relay mode a joining user is only recorded, with no log, view or listener call.
            room.pkRemoteUsers.put(CalbeTroEngine.parseUid(user), user);
            return;
        }
        final int u = CalbeTroEngine.parseUid(user);
        room.remoteUsers.put(u, user);
        final StringBuilder p1 = new StringBuilder();
        p1.append("ঘরে এলো: uid=").append(u);
        p1.append(" পরিচয়=").append(user.getUid());
        p1.append(" ছবি=").append(user.getHasVideo()).append(" শব্দ=").append(user.getHasAudio());
        unnamed.CalbeTroEngine.logInfo(p1.toString());
        final com.calbetro.rtc.AppEngine engine = room.engine;
        final android.view.ViewGroup c = room.remoteContainers.get(u);
        // Attaching here as well as in onTrackSubscribed covers whichever event arrives once a
        // container is registered; findRemoteView prevents a second view.
        if (engine != null && c != null && room.findRemoteView(u) == null) {
            room.attachRemoteView(engine, user, u, c);
        }
        final unnamed.MediaChannelListener l = room.listener;
        if (l != null && u != 0) {
            l.onRemoteUserJoined(u);
        }
    }

    @Override
    public final void onUserLeft(final com.calbetro.rtc.AppRemoteUser user) {
        final byte mode = this.mode;
        final unnamed.CalbeTroEngine room = this.room;
        if (mode != 0) {
            final int n = CalbeTroEngine.parseUid(user);
            room.pkRemoteUsers.remove(Integer.valueOf(n));
            // The relay view is detached before release, matching the main branch below.
            final com.calbetro.rtc.AppVideoView view = room.pkRemoteViews.remove(Integer.valueOf(n));
            if (view != null) {
                view.detach();
                view.release();
            }
            return;
        }
        final int n = CalbeTroEngine.parseUid(user);
        room.remoteUsers.remove(Integer.valueOf(n));
        // The container is dropped too, so if the same uid rejoins, no view attaches until a
        // container is registered again.
        room.remoteContainers.remove(Integer.valueOf(n));
        final com.calbetro.rtc.AppVideoView view2 = room.remoteViews.remove(Integer.valueOf(n));
        if (view2 != null) {
            view2.detach();
            view2.release();
        }
        final unnamed.MediaChannelListener l = room.listener;
        if (l != null && n != 0) {
            l.onRemoteUserOffline(n);
        }
    }

    @Override
    public void onUserMediaChanged(final com.calbetro.rtc.AppRemoteUser user, final boolean hasVideo, final boolean hasAudio) {
        if (this.mode != 0) { super.onUserMediaChanged(user, hasVideo, hasAudio); return; }
        final int u = CalbeTroEngine.parseUid(user);
        // A uid of 0 is ignored entirely, with no log and no listener call.
        if (u != 0) {
            final StringBuilder p1 = new StringBuilder();
            p1.append("মিডিয়া বদলালো: uid=").append(u);
            p1.append(" ছবি=").append(hasVideo).append(" শব্দ=").append(hasAudio);
            unnamed.CalbeTroEngine.logInfo(p1.toString());
            final unnamed.CalbeTroEngine room = this.room;
            if (!hasVideo) {
                final com.calbetro.rtc.AppVideoView view = room.remoteViews.remove(Integer.valueOf(u));
                if (view != null) {
                    view.detach();
                    view.release();
                    // Unlike onUserLeft, the view is also removed from its parent, while the
                    // container stays registered so returning video can attach a new view.
                    CalbeTroEngine.detachFromParent(view);
                }
                // This resets the stall count that onRemoteStats keeps for this uid.
                room.pendingRemoteViews.remove(Integer.valueOf(u));
            }
            else {
                final com.calbetro.rtc.AppEngine engine = room.engine;
                final android.view.ViewGroup c = room.remoteContainers.get(u);
                if (engine != null && c != null && room.findRemoteView(u) == null) {
                    room.attachRemoteView(engine, user, u, c);
                }
            }
            final unnamed.MediaChannelListener l = room.listener;
            if (l != null) {
                if (hasVideo) {
                    l.onRemoteVideoStopped(u);
                }
                else {
                    l.onRefresh();
                }
                // The listener receives !hasAudio, so it is passed true when the user has no
                // audio.
                l.onAudioStateChanged(!hasAudio);
            }
        }
    }

    @Override
    public void onVideoCodecFallback(final String was, final String now, final String why) {
        // Only logged; the room's state is left unchanged by a codec fallback.
        if (this.mode != 0) { super.onVideoCodecFallback(was, now, why); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("codec fallback: ").append(was).append(" -> ").append(now);
        p1.append(" (").append(why).append(")");
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }

    @Override
    public void onVideoQualityChanged(final com.calbetro.rtc.AppVideoQualityInfo info) {
        // Only logged; the local video's quality change does not touch the room's maps or
        // listener.
        if (this.mode != 0) { super.onVideoQualityChanged(info); return; }
        final StringBuilder p1 = new StringBuilder();
        p1.append("my video: ").append(info.getWidth()).append("x").append(info.getHeight());
        p1.append(" @").append(info.getFps()).append(" ").append(info.getBitrateKbps());
        p1.append("kbps layer=").append(info.getLayer()).append(" reason=").append(info.getReason());
        unnamed.CalbeTroEngine.logInfo(p1.toString());
    }
}
