package com.calbetro.rtc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import livekit.org.webrtc.VideoFrame;
import livekit.org.webrtc.VideoSink;

import io.livekit.android.room.track.VideoTrack;
import kotlin.jvm.functions.Function1;

/**
 * Captures one frame from a video track. Attaching a sink waits for the next
 * decoded frame; the sink is detached again after the first one, so the
 * callback fires once.
 */
public final class FrameGrab implements VideoSink {

  private final VideoTrack track;
  private final int maxEdge;
  private final Function1 onFrame;
  private final AtomicBoolean done = new AtomicBoolean(false);

  public FrameGrab(VideoTrack track, int maxEdge, Function1 onFrame) {
    this.track = track;
    this.maxEdge = maxEdge;
    this.onFrame = onFrame;
  }

  public void start() {
    track.addRenderer(this);
  }

  @Override
  public void onFrame(VideoFrame frame) {
    // Only the first delivered frame is converted; sink removal is asynchronous, so more frames
    // can arrive and are dropped here.
    if (!done.compareAndSet(false, true)) return;
    Bitmap bmp = null;
    try {
      // Any conversion failure leaves bmp null, and the callback still fires exactly once, with
      // null.
      bmp = toBitmap(frame);
    } catch (Throwable ignored) {}
    // Remove the sink on a separate thread rather than the one delivering the frame.
    new Thread(() -> grab(this)).start();
    onFrame.invoke(bmp);
  }

  /** Removes the grab's sink from its track (on a thread of its own); failures are ignored. */
  public static void grab(FrameGrab grab) {
    try {
      grab.track.removeRenderer(grab);
    } catch (Throwable ignored) {}
  }

  // I420 -> NV21 -> JPEG -> Bitmap, downsampled by powers of two towards maxEdge
  // and rotated to the frame's rotation.
  private Bitmap toBitmap(VideoFrame frame) {
    VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
    if (i420 == null) return null;
    try {
      int w = i420.getWidth();
      int h = i420.getHeight();
      java.nio.ByteBuffer yP = i420.getDataY();
      java.nio.ByteBuffer uP = i420.getDataU();
      java.nio.ByteBuffer vP = i420.getDataV();
      int yS = i420.getStrideY();
      int uS = i420.getStrideU();
      int vS = i420.getStrideV();
      // Sized for even dimensions: 640x480 gives 307200 luma plus 153600 interleaved chroma,
      // 460800 bytes.
      byte[] nv21 = new byte[w * h * 3 / 2];
      int offset = 0;
      for (int row = 0; row < h; row++) {
        // Rows are copied one by one because the stride can exceed the width; positioning per row
        // skips the padding.
        yP.position(row * yS);
        yP.get(nv21, offset, w);
        offset += w;
      }
      int halfW = (w + 1) / 2;
      int halfH = (h + 1) / 2;
      for (int row = 0; row < halfH; row++) {
        for (int col = 0; col < halfW; col++) {
          // NV21 = Y, V, U interleaved.
          nv21[offset++] = vP.get(row * vS + col);
          nv21[offset++] = uP.get(row * uS + col);
        }
      }
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      new YuvImage(nv21, ImageFormat.NV21, w, h, null).compressToJpeg(new Rect(0, 0, w, h), 85, baos);
      byte[] bytes = baos.toByteArray();

      BitmapFactory.Options opts = new BitmapFactory.Options();
      // Bounds-only pass reads the JPEG size without allocating pixels.
      opts.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
      int scale = 1;
      // Halve while the halved longest edge stays at or above maxEdge. For 1920x1080 and maxEdge
      // 480, scale becomes 4, giving 480x270. A maxEdge of 0 or less keeps full size.
      while (maxEdge > 0 && Math.max(opts.outWidth, opts.outHeight) / (scale * 2) >= maxEdge) {
        scale *= 2;
      }
      BitmapFactory.Options decode = new BitmapFactory.Options();
      decode.inSampleSize = scale;
      Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
      if (decoded == null) return null;

      int rot = frame.getRotation();
      if (rot != 0) {
        Matrix m = new Matrix();
        m.postRotate(rot);
        decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
      }
      return decoded;
    } finally {
      // Releases the converted buffer on every path, including the early null returns.
      i420.release();
    }
  }
}
