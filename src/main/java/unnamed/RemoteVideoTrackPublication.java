/*
 * Remote video track publication that holds the settings the client requests from the server:
 * whether video is disabled, and either exact dimensions or a quality level. The setters change
 * these fields only when the track is not paused and settings may be updated, then invoke
 * updateTrigger. sendTrackSettings and sendSubscription turn the current state into protobuf
 * SignalRequest messages and send them through the RemoteParticipant's SignalClient; both return
 * without sending when participantRef does not hold a RemoteParticipant. setTrack starts a
 * coroutine job for each track it receives and cancels the previous job when the track changes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import io.livekit.android.room.participant.ParticipantListener;
import io.livekit.android.room.SignalClient;

import io.livekit.android.room.participant.RemoteParticipant;
import livekit.LivekitRtc;
import livekit.LivekitModels;
import kotlin.Unit;
import com.google.protobuf.GeneratedMessageLite;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import livekit.LivekitModels$ParticipantTracks;
import livekit.LivekitModels$TrackInfo;
import livekit.LivekitRtc$SignalRequest;
import livekit.LivekitRtc$UpdateSubscription;
import livekit.LivekitRtc$UpdateTrackSettings;
import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.VideoTrack;

public final class RemoteVideoTrackPublication extends RemoteTrack {
    /**
     * Scope used both for the per-track job and for the update trigger.
     */
    public final CoroutineScope scope;
    /**
     * Invoked with Unit after each settings change; it is built around an UpdateAction for this
     * publication.
     */
    public final SimulcastLambda updateTrigger;
    /**
     * Job started by setTrack for the current track; null when no track is set.
     */
    public AbstractDeferred job;
    /**
     * Requested video size; when it is non-null it is sent instead of a quality level.
     */
    public Dimensions dimensions;
    /**
     * Requested quality, HIGH by default; it is only sent when dimensions is null.
     */
    public Quality quality;
    /**
     * True when the client asked not to receive video. It is sent as the disabled flag and,
     * inverted, passed to setShouldReceive on the local track.
     */
    public boolean disabled;
    /**
     * Starts true; while it is false, canUpdateSettings blocks every setting change.
     */
    public boolean adaptiveEnabled;
    /**
     * Set by sendSubscription to the inverse of the requested subscription.
     */
    public boolean subscriptionPaused;
    public static final int INITIAL_FLAGS;

    public RemoteVideoTrackPublication(LivekitModels$TrackInfo livekitModels$TrackInfo, RemoteParticipant remoteParticipant, CoroutineScope coroutineScope) {
        // Starts with no track; setTrack supplies it later.
        super(livekitModels$TrackInfo, null, remoteParticipant);
        this.scope = coroutineScope;
        this.quality = Quality.HIGH;
        this.adaptiveEnabled = true;
        this.updateTrigger = new SimulcastLambda(new SettingsHolder(), CoroutineRunner.createHolder(coroutineScope), new UpdateAction(this, null, (byte) 4));
    }

    @Override
    public final void updateSubscribed(boolean subscribed) {
        // Acts only on a real change, so listeners are never told twice about the same state.
        if (isSubscribed() != subscribed) {
            subscribedDelegate.set(RemoteTrack.PROPERTIES[1], subscribed);
            Object participant = participantRef.get();
            ParticipantListener listener;
            // Only a RemoteParticipant is notified; any other value in the reference is ignored.
            if (participant instanceof RemoteParticipant) {
                listener = (RemoteParticipant) participant;
            } else {
                listener = null;
            }
            if (listener != null) {
                if (subscribed) {
                    listener.onTrackSubscribed(this);
                    return;
                }
                listener.onTrackUnsubscribed(this);
            }
        }
    }

    /**
     * Settings may change only while the subscription is not paused, adaptive updates are enabled
     * and a track is attached.
     */
    public final boolean canUpdateSettings() {
        return !this.subscriptionPaused && this.adaptiveEnabled && getTrack() != null;
    }

    /**
     * Only a VideoTrackInfo carries a paused flag; any other track, or no track, counts as not
     * paused.
     */
    public final boolean isPaused() {
        TrackHandle track = super.getTrack();
        if (!(track instanceof VideoTrackInfo)) {
            track = null;
        }
        VideoTrackInfo videoTrackInfo = (VideoTrackInfo) track;
        if (videoTrackInfo != null) {
            return videoTrackInfo.paused;
        }
        return false;
    }

    public final void sendSubscription(boolean subscribed) {
        // The flag is recorded before the participant check, so it changes even when no request is
        // sent.
        this.subscriptionPaused = !subscribed;
        Object participant = participantRef.get();
        RemoteParticipant remoteParticipant;
        if (participant instanceof RemoteParticipant) {
            remoteParticipant = (RemoteParticipant) participant;
        } else {
            remoteParticipant = null;
        }
        if (remoteParticipant == null) {
            return;
        }
        // Example: participant sid P and this track's sid T give one ParticipantTracks {P, [T]};
        // the flattened trackSids list is then [T], and both go into the UpdateSubscription.
        LivekitModels$ParticipantTracks[] participantTracks = new LivekitModels$ParticipantTracks[1];
        GeneratedMessageLite.Builder tracksBuilder = LivekitModels$ParticipantTracks.newBuilder();
        String str = remoteParticipant.sid;
        // Every mutation of a protobuf-lite builder is preceded by ensureMutable, so the builder
        // never changes a message it has already built.
        tracksBuilder.ensureMutable();
        ((LivekitModels$ParticipantTracks) tracksBuilder.instance).setParticipantSid(str);
        String str2 = this.sid;
        tracksBuilder.ensureMutable();
        ((LivekitModels$ParticipantTracks) tracksBuilder.instance).addTrackSids(str2);
        participantTracks[0] = (LivekitModels$ParticipantTracks) tracksBuilder.build();
        SignalClient signalClient = remoteParticipant.signalClient;
        boolean subscribe = !this.subscriptionPaused;
        signalClient.getClass();
        Iterable tracksIterable = (Iterable) ArrayUtils.asList(participantTracks);
        // Initial capacity comes from the iterable's size, with 10 passed as the fallback.
        ArrayList trackSidLists = new ArrayList<>(IterableUtils.collectionSizeOrDefault(tracksIterable, 10));
        for (LivekitModels$ParticipantTracks tracks : (Iterable<LivekitModels$ParticipantTracks>) tracksIterable) {
            trackSidLists.add(tracks.getTrackSidsList());
        }
        // Flatten the per-participant track sid lists
        ArrayList trackSids = new ArrayList<>();
        int size = trackSidLists.size();
        int index = 0;
        while (index < size) {
            Object sids = trackSidLists.get(index);
            index++;
            CollectionUtilsKt.addAllTo((Iterable) sids, trackSids);
        }
        GeneratedMessageLite.Builder subscriptionBuilder = LivekitRtc$UpdateSubscription.newBuilder();
        Iterable allParticipantTracks = (Iterable) ArrayUtils.asList(participantTracks);
        subscriptionBuilder.ensureMutable();
        ((LivekitRtc$UpdateSubscription) subscriptionBuilder.instance).addAllParticipantTracks(allParticipantTracks);
        subscriptionBuilder.ensureMutable();
        ((LivekitRtc$UpdateSubscription) subscriptionBuilder.instance).addAllTrackSids(trackSids);
        subscriptionBuilder.ensureMutable();
        ((LivekitRtc$UpdateSubscription) subscriptionBuilder.instance).setSubscribe(subscribe);
        GeneratedMessageLite.Builder requestBuilder = LivekitRtc$SignalRequest.newBuilder();
        requestBuilder.ensureMutable();
        ((LivekitRtc$SignalRequest) requestBuilder.instance).setSubscription((LivekitRtc$UpdateSubscription) subscriptionBuilder.build());
        signalClient.sendRequest((LivekitRtc$SignalRequest) requestBuilder.build());
    }

    public final void sendTrackSettings() {
        Object participant = participantRef.get();
        RemoteParticipant remoteParticipant;
        if (participant instanceof RemoteParticipant) {
            remoteParticipant = (RemoteParticipant) participant;
        } else {
            remoteParticipant = null;
        }
        if (remoteParticipant == null) {
            return;
        }
        MediaStreamTrack mediaStreamTrack = null;
        TrackHandle track = super.getTrack();
        if (track != null) {
            mediaStreamTrack = track.getMediaTrack();
        }
        if (!(mediaStreamTrack instanceof VideoTrack)) {
            mediaStreamTrack = null;
        }
        VideoTrack videoTrack = (VideoTrack) mediaStreamTrack;
        // Local reception is switched to match disabled before the request is built.
        if (videoTrack != null) {
            videoTrack.setShouldReceive(!this.disabled);
        }
        SignalClient signalClient = remoteParticipant.signalClient;
        String str = this.sid;
        boolean z = this.disabled;
        Dimensions dimensions = this.dimensions;
        Quality quality = this.quality;
        QualityLevel qualityLevel = null;
        if (quality != null) {
            // Quality ordinals 0, 1 and 2 map to LOW, MEDIUM and HIGH; any other ordinal ends in
            // WhenBranches.noMatch, and no request is sent.
            int ordinal = quality.ordinal();
            if (ordinal == 0) {
                qualityLevel = QualityLevel.LOW;
            } else if (ordinal == 1) {
                qualityLevel = QualityLevel.MEDIUM;
            } else if (ordinal == 2) {
                qualityLevel = QualityLevel.HIGH;
            } else {
                WhenBranches.noMatch();
                return;
            }
        }
        signalClient.getClass();
        GeneratedMessageLite.Builder DEFAULT_INSTANCE = LivekitRtc$UpdateTrackSettings.newBuilder();
        DEFAULT_INSTANCE.ensureMutable();
        ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).addTrackSids(str);
        DEFAULT_INSTANCE.ensureMutable();
        ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).setDisabled(z);
        // Dimensions take priority: with dimensions (640, 360) and quality LOW, only width 640 and
        // height 360 are sent. With no dimensions and a null quality, HIGH is sent.
        if (dimensions != null) {
            DEFAULT_INSTANCE.ensureMutable();
            ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).setWidth(dimensions.width);
            DEFAULT_INSTANCE.ensureMutable();
            ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).setHeight(dimensions.height);
        } else if (qualityLevel != null) {
            DEFAULT_INSTANCE.ensureMutable();
            ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).setQuality(qualityLevel);
        } else {
            DEFAULT_INSTANCE.ensureMutable();
            ((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.instance).setQuality(QualityLevel.HIGH);
        }
        GeneratedMessageLite.Builder DEFAULT_INSTANCE_REQ = LivekitRtc$SignalRequest.newBuilder();
        DEFAULT_INSTANCE_REQ.ensureMutable();
        ((LivekitRtc$SignalRequest) DEFAULT_INSTANCE_REQ.instance).setTrackSetting((LivekitRtc$UpdateTrackSettings) DEFAULT_INSTANCE.build());
        signalClient.sendRequest((LivekitRtc$SignalRequest) DEFAULT_INSTANCE_REQ.build());
    }

    public final void setReceiving(boolean receiving) {
        // The last test passes only when the request changes state: with disabled false,
        // setReceiving(false) sets disabled to true and invokes the trigger, while
        // setReceiving(true) does nothing.
        if (!isPaused() && canUpdateSettings() && receiving != (!this.disabled)) {
            this.disabled = !receiving;
            SimulcastLambda simulcastLambda = this.updateTrigger;
            simulcastLambda.getClass();
            simulcastLambda.invoke(Unit.INSTANCE);
        }
    }

    public final void setTrack(TrackHandle trackHandle) {
        // A different track, including null, cancels the previous job so that it stops working on
        // a track that is no longer attached.
        if (!Intrinsics.areEqual(trackHandle, super.getTrack())) {
            AbstractDeferred deferred = this.job;
            if (deferred != null) {
                JobUtils.cancel(deferred);
            }
            this.job = null;
        }
        // PROPERTIES[0] is the property behind the track delegate; the value is stored even when
        // it is unchanged.
        this.trackDelegate.set(RemoteTrack.PROPERTIES[0], trackHandle);
        if (trackHandle != null) {
            // A new job is started for each non-null track passed in.
            this.job = Coroutines.async(CoroutineRunner.createHolder(this.scope), null, null, new TrackUpdateBlock(trackHandle, this, null, (byte) 23), 3);
            if (trackHandle instanceof VideoTrackInfo) {
                VideoTrackInfo videoTrackInfo = (VideoTrackInfo) trackHandle;
                // For a paused VideoTrackInfo, its dimensions and receiving flag are copied into
                // the requested settings, and the trigger is invoked after each copy.
                if (videoTrackInfo.paused) {
                    this.dimensions = videoTrackInfo.dimensions;
                    SimulcastLambda simulcastLambda = this.updateTrigger;
                    simulcastLambda.getClass();
                    simulcastLambda.invoke(Unit.INSTANCE);
                    this.disabled = !videoTrackInfo.receiving;
                    SimulcastLambda simulcastLambda2 = this.updateTrigger;
                    simulcastLambda2.getClass();
                    simulcastLambda2.invoke(Unit.INSTANCE);
                }
            }
        }
    }

    public final void setQuality(Quality quality) {
        // Only VideoTrackBase tracks accept a quality, and an unchanged quality is ignored.
        if (!isPaused() && canUpdateSettings() && quality != this.quality && super.getTrack() instanceof VideoTrackBase) {
            this.quality = quality;
            // Dimensions is cleared because sendTrackSettings prefers dimensions; otherwise the
            // new quality would never be sent.
            this.dimensions = null;
            SimulcastLambda simulcastLambda = this.updateTrigger;
            simulcastLambda.getClass();
            simulcastLambda.invoke(Unit.INSTANCE);
        }
    }

    static {
        INITIAL_FLAGS = 0;
    }
}
