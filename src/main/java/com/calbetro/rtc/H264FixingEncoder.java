/*
 * Wraps another VideoEncoder so that its encoded H.264 output is rewritten before WebRTC receives
 * it. Every control call is forwarded unchanged to the inner encoder. Only initEncode differs: it
 * builds a fresh H264StreamFixer and report flag, then hands the inner encoder a FixingCallback
 * instead of the caller's callback. Each encoded frame therefore flows from the inner encoder
 * through FixingCallback and the fixer to the original callback, while the fixer's profile reports
 * go to reportBadProfile.
 */
package com.calbetro.rtc;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

import livekit.org.webrtc.EncodedImage;
import livekit.org.webrtc.VideoCodecStatus;
import livekit.org.webrtc.VideoEncoder;
import livekit.org.webrtc.VideoFrame;

import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Encoder wrapper that passes every encoded frame's bytes through H264StreamFixer
// before handing them on to the callback given to initEncode.
//
// Keyframe detection: when the fixer reports a frame as a keyframe, it is labelled
// as a keyframe regardless of the original label.
//
// Profile detection: the fixer reports the stream's profile-level-id. If it is
// something other than Constrained Baseline, onBadProfile is called with it, once
// per initEncode.
public final class H264FixingEncoder implements VideoEncoder {
  /**
   * The encoder that does the real work; every method here ends in a call to it.
   */
  private final VideoEncoder inner;
  /**
   * Called with the profile-level-id from reportBadProfile; its return value is ignored.
   */
  private final Function1 onBadProfile;

  public H264FixingEncoder(VideoEncoder inner, Function1 onBadProfile) {
    this.inner = inner;
    this.onBadProfile = onBadProfile;
  }

  @Override
  public VideoCodecStatus initEncode(Settings settings, Callback encodeCb) {
    // All profile reports from this session's fixer share this flag, so each later initEncode
    // starts unreported and may report again.
    final Ref.BooleanRef reported = new Ref.BooleanRef();
    H264StreamFixer fixer = new H264StreamFixer(profile -> reportBadProfile(this, reported, profile));
    // Only the callback is swapped; the settings reach the inner encoder untouched and its status
    // is returned as is.
    Callback wrapped = new FixingCallback(encodeCb, fixer);
    return inner.initEncode(settings, wrapped);
  }

  @Override
  public VideoCodecStatus encode(VideoFrame frame, EncodeInfo info) {
    return inner.encode(frame, info);
  }

  @Override
  public VideoCodecStatus setRateAllocation(BitrateAllocation alloc, int fps) {
    return inner.setRateAllocation(alloc, fps);
  }

  @Override
  public VideoCodecStatus setRates(RateControlParameters rcParams) {
    return inner.setRates(rcParams);
  }

  @Override
  public VideoCodecStatus release() {
    return inner.release();
  }

  @Override
  public ScalingSettings getScalingSettings() {
    return inner.getScalingSettings();
  }

  @Override
  public boolean isHardwareEncoder() {
    return inner.isHardwareEncoder();
  }

  @Override
  public String getImplementationName() {
    return inner.getImplementationName();
  }

  @Override
  public EncoderInfo getEncoderInfo() {
    return inner.getEncoderInfo();
  }

  @Override
  public ResolutionBitrateLimits[] getResolutionBitrateLimits() {
    return inner.getResolutionBitrateLimits();
  }

  /**
   * Runs for each profile the fixer reports. It always logs, but the flag check lets onBadProfile
   * fire at most once per flag, and only for a non-Constrained-Baseline profile.
   */
  private static Unit reportBadProfile(H264FixingEncoder self, Ref.BooleanRef reported, H264StreamFixer.Profile p) {
    AppEngine.Companion.debug("h264 stream: encoder=" + self.inner.getImplementationName() + " profile-level-id=" + p.getProfileLevelId());
    if (!p.isConstrainedBaseline() && !reported.element) {
      reported.element = true;
      self.onBadProfile.invoke(p.getProfileLevelId());
    }
    return Unit.INSTANCE;
  }

  /**
   * Sits between the inner encoder and the real callback, and must be used with the fixer created
   * for the same initEncode.
   */
  public static final class FixingCallback implements Callback {
    private final Callback out;
    private final H264StreamFixer fixer;

    public FixingCallback(Callback out, H264StreamFixer fixer) {
      this.out = out;
      this.fixer = fixer;
    }

    @Override
    public void onEncodedFrame(EncodedImage image, CodecSpecificInfo info) {
      // duplicate gives an independent position, so reading the bytes out leaves the original
      // image's buffer intact for the pass-through path.
      ByteBuffer src = image.buffer.duplicate();
      byte[] raw = new byte[src.remaining()];
      src.get(raw);

      H264StreamFixer.Result result = fixer.process(raw);
      // The fixer can only promote a frame: a delta frame it flags becomes VideoFrameKey, and a
      // frame it does not flag keeps its original type.
      EncodedImage.FrameType type = result.isKeyFrame() ? EncodedImage.FrameType.VideoFrameKey : image.frameType;

      // When the bytes and the type are both unchanged, the original image is forwarded without a
      // copy.
      if (!result.getChanged() && type == image.frameType) {
        out.onEncodedFrame(image, info);
        return;
      }

      // The rewritten bytes are copied into a direct buffer; rewind moves the position back to
      // zero after put so the consumer reads from the start.
      ByteBuffer direct = ByteBuffer.allocateDirect(result.getBytes().length).put(result.getBytes());
      direct.rewind();
      // Copies the size, capture time, rotation and qp from the original, and passes no release
      // callback for the new buffer.
      EncodedImage replaced = EncodedImage.builder()
          .setBuffer(direct, null)
          .setEncodedWidth(image.encodedWidth)
          .setEncodedHeight(image.encodedHeight)
          .setCaptureTimeNs(image.captureTimeNs)
          .setFrameType(type)
          .setRotation(image.rotation)
          .setQp(image.qp)
          .createEncodedImage();
      out.onEncodedFrame(replaced, info);
    }
  }
}
