package unnamed;

import io.agora.rtc2.RtcEngine;

/**
 * The voice room's audio over its media channel: role, microphone, speaker and audio settings.
 * An Agora channel's settings reach its engine once the channel has created it (at join).
 */
public final class RtcAudioController {
    public final MediaChannel channel;
    /** The channel runs on the app's own engine (provider CALBETRO) rather than Agora. */
    public final boolean calbeTro;
    public final RtcEventHandler eventHandler = new RtcEventHandler();
    /** The CalbeTro channel's chat (a RoomChatClient); null on Agora, whose chat rides RTM. */
    public final Object chatClient;

    public RtcAudioController(MediaChannel channel, boolean calbeTro) {
        this.channel = channel;
        this.calbeTro = calbeTro;
        this.chatClient = channel instanceof RoomChatClient ? channel : null;
    }

    /** True once the channel reported this client joined, until the connection is lost. */
    public boolean isJoined() {
        return eventHandler.joined;
    }

    /** Room events go to {@code listener} after the controller has noted them. */
    public void setEventHandler(MediaChannelListener listener) {
        eventHandler.listener = listener;
        channel.setListener(eventHandler);
    }

    public RtcEngine rtc() {
        return channel instanceof AgoraRoomEngine ? ((AgoraRoomEngine) channel).mEngine : null;
    }

    /** 1 broadcaster (on a seat), 2 audience. */
    public void setClientRole(int role) {
        if (channel instanceof AgoraRoomEngine) {
            ((AgoraRoomEngine) channel).mCanPublish = role == io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;
        }
        RtcEngine rtc = rtc();
        if (rtc != null) {
            rtc.setClientRole(role);
        }
    }

    public void muteLocalAudio(boolean muted) {
        channel.setMicMuted(muted);
    }

    public void enableLocalAudio(boolean enabled) {
        RtcEngine rtc = rtc();
        if (rtc != null) {
            rtc.enableLocalAudio(enabled);
        }
    }

    public void setSpeakerphone(boolean on) {
        channel.setSpeakerphone(on);
    }

    public void enableAudio(boolean enabled) {
        RtcEngine rtc = rtc();
        if (rtc != null) {
            if (enabled) {
                rtc.enableAudio();
            } else {
                rtc.disableAudio();
            }
        }
    }

    public void setAudioProfile(int profile) {
        RtcEngine rtc = rtc();
        if (rtc != null) {
            rtc.setAudioProfile(profile);
        }
    }

    /** Off clears any voice effect preset. */
    public void enableVoiceEffects(boolean enabled) {
        RtcEngine rtc = rtc();
        if (rtc != null && !enabled) {
            rtc.setAudioEffectPreset(io.agora.rtc2.Constants.AUDIO_EFFECT_OFF);
        }
    }
}
