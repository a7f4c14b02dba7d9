/*
 * Receives raw messages from a WebRTC data channel, parses each one as a LiveKit DataPacket
 * protobuf, and routes it by value case to the owner read from room.d. Transcriptions,
 * active-speaker updates, user payloads, and RPC requests, responses and acks each become events
 * on the owner, the matching participant or track, or calls into the local participant's pending
 * RPC maps. The owner is read again on every message, so while room.d is null every packet is
 * dropped without a word. Packets with no value case or with case 10 are only logged at verbose
 * level, and parse failures propagate out of onMessage.
 */
package unnamed;

import io.livekit.android.events.TrackEvent;
import io.livekit.android.events.ParticipantEvent;
import io.livekit.android.room.track.TrackPublication;
import io.livekit.android.room.participant.RemoteParticipant;
import livekit.LivekitModels;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import livekit.LivekitModels$DataPacket;
import livekit.LivekitModels$RpcError;
import livekit.LivekitModels$RpcRequest;
import livekit.LivekitModels$RpcResponse;
import livekit.LivekitModels$SpeakerInfo;
import livekit.LivekitModels$Transcription;
import livekit.LivekitModels$TranscriptionSegment;
import livekit.LivekitModels$UserPacket;
import livekit.org.webrtc.DataChannel;

public final class DataPacketObserver implements DataChannel.Observer {
    /**
     * Read on every message; its d field supplies the owner that every handled case needs.
     */
    public final io.livekit.android.room.a room;

    /**
     * Only the room holder is stored; the channel argument is not kept.
     */
    public DataPacketObserver(io.livekit.android.room.a room, DataChannel channel) {
        this.room = room;
    }

    /**
     * Buffered-amount changes get no handling; all the work happens in onMessage.
     */
    @Override
    public final void onBufferedAmountChange(long j) {
    }

    @Override
    public final void onMessage(DataChannel.Buffer buffer) {
        // Any Throwable, including the checked protobuf parse exception, leaves through the catch
        // block unchanged.
        try {
            buffer.getClass();
            ByteBuffer data = buffer.data;
            LiteralBytes empty = ByteSourceHolder.empty;
            int remaining = data.remaining();
            int remaining1 = data.remaining();
            int index = 0;
            ByteSourceHolder.checkRange(0, remaining, remaining1);
            // Every remaining byte is copied into a fresh array; the get call advances the
            // buffer's position to its limit, leaving nothing remaining.
            byte[] bytes = new byte[remaining];
            data.get(bytes);
            // Malformed bytes throw here and exit onMessage through the catch block.
            LivekitModels$DataPacket parseFrom = LivekitModels$DataPacket.parseFrom(new LiteralBytes(bytes));
            DataPacketValueCase valueCase = parseFrom.getValueCase();
            int caseIndex;
            // A null value case maps to -1, which skips every handler and reaches the verbose log
            // at the end.
            if (valueCase == null) {
                caseIndex = -1;
            } else {
                // The switch map turns the enum ordinal into the numbers tested below: 4 reads a
                // transcription, 1 a speaker update, 2 a user packet, 7 to 9 RPC data, and 10 is
                // logged as invalid.
                caseIndex = DataPacketSwitchMap.$SwitchMap$unnamed$rx2[valueCase.ordinal()];
            }
            // Stays null unless the transcribed participant has a publication under the
            // transcription's track id.
            TrackPublication track = null;
            if (caseIndex != -1) {
                io.livekit.android.room.a room = this.room;
                if (caseIndex == 4) {
                    // With room.d null the packet is dropped and nothing is logged.
                    ConfigOwner owner = room.d;
                    if (owner != null) {
                        LivekitModels$Transcription transcription = parseFrom.getTranscription();
                        transcription.getClass();
                        LinkedHashMap times = owner.transcriptionTimes;
                        // An empty segment list is only logged at debug level and produces no
                        // events.
                        if (transcription.getSegmentsList().isEmpty()) {
                            LoggerCompanion companion = LogConfig.Companion;
                            LogConfig.Companion.getClass();
                            LogLevel minLevel = LogConfig.minLevel;
                            if (LogLevel.DEBUG.compareTo(minLevel) >= 0 && LogDispatcher.treeCount() > 0) {
                                LogDispatcher.debug(null, "Received transcription segments are empty.");
                                return;
                            }
                            return;
                        }
                        String identity = transcription.getTranscribedParticipantIdentity();
                        identity.getClass();
                        RemoteParticipantBase participant = owner.localParticipant;
                        String localIdentity = participant.identity();
                        // The local participant is kept only when its identity is non-null and
                        // equals the transcribed identity; otherwise the remote map is searched,
                        // which may give null.
                        if (localIdentity == null ? true : !identity.equals(localIdentity)) {
                            participant = (RemoteParticipantBase) owner.remoteParticipants().get(new ParticipantIdentity(identity));
                        }
                        if (participant != null) {
                            Map publications = participant.trackPublications();
                            if (publications != null) {
                                // An unknown track id leaves track null while the participant is
                                // still reported.
                                track = (TrackPublication) publications.get(transcription.getTrackId());
                            }
                        }
                        List<LivekitModels$TranscriptionSegment> segmentsList = transcription.getSegmentsList();
                        segmentsList.getClass();
                        Iterable<LivekitModels$TranscriptionSegment> iterable = (Iterable) segmentsList;
                        int capacity = CollectionSizes.sizeOrDefault(iterable, 10);
                        ArrayList segments = new ArrayList<>(capacity);
                        for (LivekitModels$TranscriptionSegment segment : iterable) {
                            segment.getClass();
                            // Example: segment s1 first seen as non-final at time 100 is stored,
                            // so later partial or final updates of s1 report 100 rather than their
                            // own arrival time.
                            Long firstSeen = (Long) times.get(segment.getId());
                            // A segment id not yet in the map takes the current wall-clock time in
                            // milliseconds.
                            long receivedTime = firstSeen != null ? firstSeen.longValue() : new Date().getTime();
                            String id = segment.getId();
                            id.getClass();
                            String text = segment.getText();
                            text.getClass();
                            String language = segment.getLanguage();
                            language.getClass();
                            boolean isFinal = segment.getFinal();
                            segments.add(new SegmentInfo(id, text, language, isFinal, receivedTime));
                        }
                        int size = segments.size();
                        // Final segments drop their entry, so the map holds only in-progress ids;
                        // non-final ones store their first time, and later updates rewrite the
                        // same value.
                        while (index < size) {
                            Object o = segments.get(index);
                            index++;
                            SegmentInfo info = (SegmentInfo) o;
                            boolean isFinal = info.isFinal;
                            String segmentId = info.id;
                            if (isFinal) {
                                times.remove(segmentId);
                                continue;
                            }
                            times.put(segmentId, info.firstReceivedTime);
                        }
                        owner.getClass();
                        // The same segment list goes to the owner's flow, then to the
                        // participant's events when one was found, then to the track's events when
                        // a publication was found.
                        TranscriptionEvent event = new TranscriptionEvent(owner, segments, participant, track);
                        ((EventFlow) owner.events.flow).emit(event);
                        if (participant != null && participant.equals(participant)) {
                            participant.events.post(new ParticipantEvent(participant, segments, track), participant.scope);
                        }
                        if (track != null && track.equals(track)) {
                            EventEmitter trackEvents = track.events;
                            TrackEvent trackEvent = new TrackEvent(track, segments);
                            ((EventFlow) trackEvents.flow).emit(trackEvent);
                            return;
                        }
                    }
                    return;
                }
                if (caseIndex == 1) {
                    ConfigOwner owner = room.d;
                    if (owner != null) {
                        ObservableValue speakerState = owner.activeSpeakersValue;
                        List<LivekitModels$SpeakerInfo> speakersList = parseFrom.getSpeaker().getSpeakersList();
                        speakersList.getClass();
                        ArrayList arrayList = new ArrayList<>();
                        // This set holds the sids of all reported speakers, including ones with no
                        // known participant, and decides who is marked silent below.
                        Set linkedHashSet = new LinkedHashSet<>();
                        RemoteParticipantBase localParticipant = owner.localParticipant;
                        for (LivekitModels$SpeakerInfo livekitModels$SpeakerInfo : speakersList) {
                            String sid = livekitModels$SpeakerInfo.getSid();
                            sid.getClass();
                            linkedHashSet.add(new ParticipantSid(sid));
                            RemoteParticipantBase speaker = owner.participantBySid(sid);
                            // Only speakers that resolve to a participant get their level set and
                            // join the active list, in packet order.
                            if (speaker != null) {
                                    speaker.setAudioLevel(livekitModels$SpeakerInfo.getLevel());
                                    speaker.setSpeaking(true);
                                    arrayList.add(speaker);
                            }
                        }
                        // The local participant is reset to level 0 and not speaking unless its
                        // sid is among the reported speakers.
                        if (linkedHashSet.contains(new ParticipantSid(localParticipant.sid))) {
                        }
                        else {
                            localParticipant.setAudioLevel(0F);
                            localParticipant.setSpeaking(false);
                        }
                        // Each remote participant whose sid was not reported is collected here,
                        // then reset to level 0 and not speaking.
                        Iterable remotes = (Iterable) owner.remoteParticipants().values();
                        ArrayList silent = new ArrayList<>();
                        for (Object o : remotes) {
                            String string = ((RemoteParticipant) o).sid;
                            if (!linkedHashSet.contains(new ParticipantSid(string))) {
                                silent.add(o);
                            }
                        }
                        int size = silent.size();
                        int i = 0;
                        while (i < size) {
                            Object o = silent.get(i);
                            i++;
                            RemoteParticipantBase remoteParticipant = (RemoteParticipant) o;
                            remoteParticipant.setAudioLevel(0F);
                            remoteParticipant.setSpeaking(false);
                        }
                        // The active list is stored in the owner's observable property at index 6
                        // and read back, so the event carries the value the property now holds.
                        List activeSpeakers = CollectionUtils.toList(arrayList);
                        PropertyAccessor[] properties = ConfigOwner.properties;
                        speakerState.setValue(properties[6], activeSpeakers);
                        EventEmitter events = owner.events;
                        List currentSpeakers = (List) speakerState.getValue(properties[6]);
                        SpeakersChangedEvent event = new SpeakersChangedEvent(owner, currentSpeakers);
                        TaskScope scope = owner.scope;
                        // A missing coroutine scope throws as an uninitialized property before the
                        // event is posted.
                        if (scope == null) {
                            Checks.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        events.post(event, scope);
                        return;
                    }
                    return;
                }
                if (caseIndex == 2) {
                    ConfigOwner owner = room.d;
                    if (owner != null) {
                        LivekitModels$UserPacket user = parseFrom.getUser();
                        user.getClass();
                        parseFrom.getKind().getClass();
                        String participantSid = user.getParticipantSid();
                        participantSid.getClass();
                        RemoteParticipantBase participant = owner.participantBySid(participantSid);
                        RemoteParticipant sender;
                        // A sid that resolves to the local participant or to nobody gives a null
                        // sender, but the room-level event still carries the payload.
                        if (participant instanceof RemoteParticipant) {
                            sender = (RemoteParticipant) participant;
                        } else {
                            sender = null;
                        }
                        byte[] payload = user.getPayload().toByteArray();
                        // Topic is null, not empty, when the packet has none.
                        String topic = user.hasTopic() ? user.getTopic() : null;
                        EventEmitter events = owner.events;
                        payload.getClass();
                        DataReceivedEvent event = new DataReceivedEvent(owner, payload, sender, topic);
                        TaskScope scope = owner.scope;
                        // As in the speaker case, an unset scope throws before anything is posted.
                        if (scope == null) {
                            Checks.throwUninitialized("coroutineScope");
                            throw null;
                        }
                        events.post(event, scope);
                        // Only a remote sender also gets the payload on its own participant
                        // events.
                        if (sender != null) {
                            sender.events.post(new ParticipantEvent(sender, payload, topic), sender.scope);
                            return;
                        }
                        return;
                    }
                    return;
                }
                switch (caseIndex) {
                    case 7:
                    case 8:
                    case 9:
                        {
                            ConfigOwner owner = room.d;
                            if (owner != null) {
                                LocalParticipantState local = owner.localParticipant;
                                local.getClass();
                                // A request is handled in a coroutine launched on the local
                                // participant's scope, and this method returns without waiting for
                                // it.
                                if (parseFrom.hasRpcRequest()) {
                                    LivekitModels$RpcRequest rpcRequest = parseFrom.getRpcRequest();
                                    CoroutineLauncher.launch(local.scope, null, null, new ValueReader(local, parseFrom, rpcRequest, null, (byte) 9), 3);
                                    return;
                                }
                                boolean hasRpcResponse = parseFrom.hasRpcResponse();
                                LogLevel errorLevel = LogLevel.ERROR;
                                if (hasRpcResponse) {
                                    LivekitModels$RpcResponse rpcResponse = parseFrom.getRpcResponse();
                                    String payload = null;
                                    RpcException rpcError = null;
                                    // A payload wins when present; otherwise an error, if any,
                                    // becomes an RpcException; with neither, both values passed on
                                    // are null.
                                    if (rpcResponse.hasPayload()) {
                                        payload = rpcResponse.getPayload();
                                    } else if (rpcResponse.hasError()) {
                                        RpcErrorFactory errorFactory = RpcException.Companion;
                                        LivekitModels$RpcError error = rpcResponse.getError();
                                        error.getClass();
                                        errorFactory.getClass();
                                        int code = error.getCode();
                                        String message = error.getMessage();
                                        // The error message is cut to 256 bytes, with a null
                                        // message becoming empty, and the data to 15360 bytes
                                        // before the exception is built.
                                        String limitedMessage = TextLimits.truncateBytes(256, message == null ? "" : message);
                                        String errorData = error.getData();
                                        errorData.getClass();
                                        String limitedData = TextLimits.truncateBytes(15360, errorData);
                                        rpcError = new RpcException(code, limitedMessage, limitedData);
                                    }
                                    String requestId = rpcResponse.getRequestId();
                                    requestId.getClass();
                                    // Responses are matched by request id, and the pending entry
                                    // is removed and given the payload or error. A repeated or
                                    // unknown id is only logged at error level and ignored.
                                    PendingRpcResponse pending = (PendingRpcResponse) local.pendingResponses.remove(requestId);
                                    if (pending == null) {
                                        LoggerCompanion companion = LogConfig.Companion;
                                        LogConfig.Companion.getClass();
                                        // The error log is written only when ERROR is at or above
                                        // the configured minimum and at least one tree is
                                        // installed; either way the response is dropped.
                                        if (errorLevel.compareTo(LogConfig.minLevel) >= 0 && LogDispatcher.treeCount() > 0) {
                                            LogDispatcher.error(null,
                                                    "Response received for unexpected RPC request, id = "
                                                    .concat(requestId));
                                            return;
                                        }
                                        return;
                                    }
                                    // The removed entry gets a single payload-or-error result,
                                    // since a second response with the same id finds nothing in
                                    // the map.
                                    pending.onResolve.invoke(payload, rpcError);
                                    return;
                                }
                                // Acks follow the same remove-then-resolve pattern on a separate
                                // pending map, and an unknown id is logged and ignored.
                                if (parseFrom.hasRpcAck()) {
                                    String requestId = parseFrom.getRpcAck().getRequestId();
                                    requestId.getClass();
                                    PendingRpcAck pendingAck = (PendingRpcAck) local.pendingAcks.remove(requestId);
                                    if (pendingAck == null) {
                                        LoggerCompanion companion = LogConfig.Companion;
                                        LogConfig.Companion.getClass();
                                        if (errorLevel.compareTo(LogConfig.minLevel) >= 0 && LogDispatcher.treeCount() > 0) {
                                            LogDispatcher.error(null,
                                                    "Ack received for unexpected RPC request, id = ".concat(requestId));
                                            return;
                                        }
                                        return;
                                    }
                                    pendingAck.onResolve.invoke();
                                    return;
                                }
                            }
                            // A packet in cases 7 to 9 that has no request, response or ack does
                            // nothing.
                            return;
                        }
                    // Case 10 breaks out to the invalid-packet verbose log below.
                    case 10:
                        break;
                    // Any other value case is ignored without logging.
                    default:
                        return;
                }
            }
            LoggerCompanion companion = LogConfig.Companion;
            LogConfig.Companion.getClass();
            LogLevel minLevel = LogConfig.minLevel;
            // Reached only for a null value case or for case 10.
            if (LogLevel.VERBOSE.compareTo(minLevel) >= 0 && LogDispatcher.treeCount() > 0) {
                LogDispatcher.verbose(null, "invalid value for data packet");
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw statement itself never runs; it only
            // marks the path as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Channel state changes are ignored.
     */
    @Override
    public final void onStateChange() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is,
        // whatever its type.
        throw (T) thrown;
    }
}
