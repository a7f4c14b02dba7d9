/*
 * One-argument function with two behaviors fixed by its constructor. Kind 0 keeps at most one
 * coroutine from this function alive: each call cancels the job held in settings and launches the
 * stored block with the argument. Kind 1 fills a LiveKit AddTrackRequest builder for a local video
 * track with its size, source, simulcast layers and codecs, and takes the codec choices from the
 * VideoCodecOptions in settings.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import io.livekit.android.room.track.LocalVideoTrack;

import kotlin.jvm.functions.Function1;
import livekit.LivekitModels.TrackSource;
import livekit.LivekitRtc;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import livekit.LivekitRtc$AddTrackRequest;
import livekit.LivekitRtc$SimulcastCodec;

public final class SimulcastLambda extends ArityLambda implements Function1 {
    /**
     * A LocalVideoTrack for kind 1 or a CoroutineScope for kind 0.
     */
    public final Object target;
    public final byte kind;
    /**
     * The simulcast layer list for kind 1 or the Function2 block for kind 0.
     */
    public final Object payload;
    /**
     * For kind 0 it holds the last launched job; for kind 1 it holds VideoCodecOptions.
     */
    public final SettingsHolder settings;


    public SimulcastLambda(LocalVideoTrack localVideoTrack, SettingsHolder settingsHolder, List list) {
        super(1);
        this.kind = 1;
        this.target = localVideoTrack;
        this.settings = settingsHolder;
        this.payload = list;
    }

    @Override // unnamed.EncoderSelfTestRunner
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        SettingsHolder settings = this.settings;
        Object target = this.target;
        switch (b) {
            case 0:
                // Cancelling before launching means a call that arrives while the previous block
                // runs replaces it.
                CancellableTask obj2 = (ScopedTask) settings.value;
                if (obj2 != null) {
                    obj2.cancel(null);
                }
                // The new job is stored so the next call can cancel it.
                settings.value = Coroutines.launch((CoroutineScope) target, null, new SuspendWrapper((Function2) payload, obj, null), 3);
                return unit;
            default:
                // Here the argument is the request builder, which is mutated in place; the
                // function itself returns Unit.
                wu1 obj22 = (AddTrackRequestBuilder) obj;
                obj22.getClass();
                LocalVideoTrack localVideoTrack = (LocalVideoTrack) target;
                Dimensions dimensionsI = localVideoTrack.getDimensions();
                int width = dimensionsI.width;
                obj22.g();
                ((LivekitRtc$AddTrackRequest) obj22.b).setWidth(width);
                Dimensions dimensionsI2 = localVideoTrack.getDimensions();
                int height = dimensionsI2.height;
                obj22.g();
                ((LivekitRtc$AddTrackRequest) obj22.b).setHeight(height);
                ((VideoCodecOptions) settings.value).getClass();
                boolean z = localVideoTrack.getOptions().isScreencast;
                // Screencast tracks are sent as SCREEN_SHARE, all others as CAMERA.
                TrackSource trackSource = z ? TrackSource.SCREEN_SHARE : TrackSource.CAMERA;
                obj22.g();
                ((LivekitRtc$AddTrackRequest) obj22.b).setSource(trackSource);
                List list = (List) payload;
                obj22.g();
                ((LivekitRtc$AddTrackRequest) obj22.b).addAllLayers(list);
                // The primary codec is named from the options and tied to the track through its
                // rtc id as cid.
                wu1 defaultInstance = LivekitRtc$SimulcastCodec.newBuilder();
                VideoCodecOptions codecOptions = (VideoCodecOptions) settings.value;
                String str = codecOptions.codec;
                defaultInstance.g();
                LivekitRtc$SimulcastCodec livekitRtc$SimulcastCodec = (LivekitRtc$SimulcastCodec) defaultInstance.b;
                livekitRtc$SimulcastCodec.setCodec(str);
                String strId = localVideoTrack.rtcTrack.id();
                defaultInstance.g();
                ((LivekitRtc$SimulcastCodec) defaultInstance.b).setCid(strId);
                LivekitRtc$SimulcastCodec livekitRtc$SimulcastCodec2 = (LivekitRtc$SimulcastCodec) defaultInstance.d();
                obj22.g();
                ((LivekitRtc$AddTrackRequest) obj22.b).addSimulcastCodecs(livekitRtc$SimulcastCodec2);
                VideoCodecOptions codecOptions2 = (VideoCodecOptions) settings.value;
                BackupVideoCodec backupVideoCodec = codecOptions2.backupCodec;
                // A vp8 backup codec with an empty cid is added only when a backup is configured
                // and the primary is not already vp8; e.g. primary h264 with a backup yields two
                // codecs, and primary vp8 yields one.
                if ((backupVideoCodec != null ? "vp8" : null) != null) {
                    if (!Intrinsics.areEqual(codecOptions2.codec, backupVideoCodec != null ? "vp8" : null)) {
                        wu1 newBuilder = LivekitRtc$SimulcastCodec.newBuilder();
                        ((VideoCodecOptions) settings.value).backupCodec.getClass();
                        newBuilder.g();
                        ((LivekitRtc$SimulcastCodec) newBuilder.b).setCodec("vp8");
                        newBuilder.g();
                        ((LivekitRtc$SimulcastCodec) newBuilder.b).setCid("");
                        LivekitRtc$SimulcastCodec livekitRtc$SimulcastCodec3 = (LivekitRtc$SimulcastCodec) newBuilder.d();
                        obj22.g();
                        ((LivekitRtc$AddTrackRequest) obj22.b).addSimulcastCodecs(livekitRtc$SimulcastCodec3);
                    }
                }
                return unit;
        }
    }

    public SimulcastLambda(SettingsHolder settingsHolder, CoroutineScope coroutineScopeLike, Function2 function2) {
        super(1);
        this.kind = 0;
        this.settings = settingsHolder;
        this.target = coroutineScopeLike;
        this.payload = function2;
    }
}
