/*
 * Inserts optional GPU and CPU processing stages between a camera capturer and its video sink.
 * Each captured frame goes first through the texture processor, when one exists and the frame is a
 * GPU texture, and then through the CPU processor on whatever the GPU stage produced. The sink
 * gets the last frame that was produced successfully; a stage that throws or returns nothing is
 * skipped. The adapter releases every frame it creates after delivery. A handler and a converter
 * are captured lazily on the GPU thread, and the GPU resources are released on that same thread
 * when capture stops.
 */
package com.calbetro.rtc;

import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import livekit.org.webrtc.JavaI420Buffer;
import livekit.org.webrtc.RendererCommon;
import livekit.org.webrtc.TextureBufferImpl;
import livekit.org.webrtc.VideoFrame;
import livekit.org.webrtc.VideoProcessor;
import livekit.org.webrtc.VideoSink;
import livekit.org.webrtc.YuvConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessorAdapter implements VideoProcessor {
   private final AppVideoProcessor processor;
   private final AppTextureProcessor gpu;
   private final Matrix identity;
   /**
    * Written by setSink and read once per frame, so a sink change from another thread takes effect
    * on the next frame.
    */
   private volatile VideoSink sink;
   /**
    * Built from the looper of the thread that delivered the first texture frame, then reused by
    * every output texture buffer and by releaseGpu.
    */
   private Handler handler;
   private YuvConverter yuvConverter;
   private int gpuErrors;

   public ProcessorAdapter(AppVideoProcessor processor, AppTextureProcessor gpu) {
      super();
      this.processor = processor;
      this.gpu = gpu;
      this.identity = new Matrix();
   }

   // default-argument constructor: mask bit 2 leaves out the GPU processor
   public ProcessorAdapter(AppVideoProcessor processor, AppTextureProcessor gpu, int mask, DefaultConstructorMarker marker) {
      this(processor, (mask & 2) != 0 ? null : gpu);
   }

   @Override
   public void onCapturerStarted(boolean started) {

   }

   @Override
   public void onCapturerStopped() {
      // The converter is nulled here, so a restarted capture creates a new one on its next texture
      // frame.
      this.releaseGpu();
   }

   @Override
   public void setSink(VideoSink sink) {
      this.sink = sink;
   }

   @Override
   public void onFrameCaptured(VideoFrame frame) {
      VideoFrame out = frame;
      // Without a sink, no stage runs and the frame is dropped.
      VideoSink s = this.sink;
      if (s != null) {
         // True only while out is a frame this method created and must release; the incoming frame
         // is never released here.
         boolean ownsOut = false;
         if (this.gpu != null) {
            VideoFrame gpuOut;
            try {
               gpuOut = this.processGpu(out);
            } catch (Throwable e) {
               if (this.gpuErrors++ % 300 == 0) {
                  e.toString();
               }
               // A GPU failure falls back to the unprocessed input frame.
               gpuOut = null;
            }

            if (gpuOut != null) {
               ownsOut = true;
               out = gpuOut;
            }
         }

         if (this.processor != null) {
            VideoFrame cpuOut = null;
            try {
               // The CPU stage gets the GPU output when there is one, else the original frame; its
               // errors are dropped and the current frame is kept.
               cpuOut = this.process(out);
            } catch (Throwable e) {
            }

            if (cpuOut != null) {
               if (ownsOut) {
                  // The CPU result holds its own I420 buffer, so the intermediate GPU frame is no
                  // longer needed.
                  out.release();
               }

               ownsOut = true;
               out = cpuOut;
            }
         }

         // Release happens right after onFrame, so a sink that keeps the frame longer must retain
         // it itself.
         s.onFrame(out);
         if (ownsOut) {
            out.release();
         }
      }

   }

   private final VideoFrame process(VideoFrame in) {
      // toI420 gives a buffer this method must release; on success, ownership passes into the
      // returned frame.
      VideoFrame.I420Buffer src = in.getBuffer().toI420();
      if (src != null) {
         try {
            AppVideoFrame input = new AppVideoFrame(src.getWidth(), src.getHeight(), Objects.requireNonNull(src.getDataY()), src.getStrideY(), Objects.requireNonNull(src.getDataU()), src.getStrideU(), Objects.requireNonNull(src.getDataV()), src.getStrideV(), in.getRotation(), in.getTimestampNs());
            AppVideoFrame out = this.processor.process(input);
            // The same object back means unchanged, so the I420 buffer is reused without copying.
            if (out == input) {
               return new VideoFrame(src, in.getRotation(), in.getTimestampNs());
            }

            // the source buffer is released together with the wrapped result
            JavaI420Buffer wrappedI420 = JavaI420Buffer.wrap(out.getWidth(), out.getHeight(), out.getDataY(), out.getStrideY(), out.getDataU(), out.getStrideU(), out.getDataV(), out.getStrideV(), () -> src.release());
            return new VideoFrame(wrappedI420, out.getRotation(), out.getTimestampNs());
         } catch (Throwable e) {
            // Released before rethrowing so the converted buffer doesn't leak when the processor
            // throws.
            src.release();
            throw e;
         }
      } else {
         android.util.Log.w("ProcessorAdapter", "no I420");
         return null;
      }
   }

   private final VideoFrame processGpu(VideoFrame in) {
      VideoFrame.Buffer buffer = in.getBuffer();
      // CPU-backed buffers return null here, which leaves the frame to the CPU stage.
      VideoFrame.TextureBuffer tex = buffer instanceof VideoFrame.TextureBuffer ? (VideoFrame.TextureBuffer) buffer : null;
      if (tex != null) {
         Looper looper = Looper.myLooper();
         if (looper != null) {
            Handler h = this.handler;
            if (h == null) {
               h = new Handler(looper);
               this.handler = h;
            }

            YuvConverter yc = this.yuvConverter;
            if (yc == null) {
               yc = new YuvConverter();
               this.yuvConverter = yc;
            }

            float[] matrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(tex.getTransformMatrix());
            AppTextureFrame input = new AppTextureFrame(tex.getTextureId(), tex.getType() == VideoFrame.TextureBuffer.Type.OES, Objects.requireNonNull(matrix), tex.getWidth(), tex.getHeight(), in.getRotation(), in.getTimestampNs());
            int outId = this.gpu.process(input);
            if (outId < 0) {
               return null;
            } else {
               // The output is declared as an RGB texture with an identity transform and the
               // input's size; once its last reference is released, outId is handed back to the
               // GPU processor.
               TextureBufferImpl outBuffer = new TextureBufferImpl(tex.getWidth(), tex.getHeight(), VideoFrame.TextureBuffer.Type.RGB, outId, this.identity, h, yc, () -> notifyTextureReleased(this, outId));
               return new VideoFrame(outBuffer, in.getRotation(), in.getTimestampNs());
            }
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   /** Hands a released output texture back to the GPU processor; errors while doing so are ignored. */
   public static void notifyTextureReleased(ProcessorAdapter adapter, int textureId) {
      try {
         adapter.gpu.onTextureReleased(textureId);
      } catch (Throwable e) {
      }
   }

   /** The release itself: the GPU processor (errors ignored), then the converter. */
   public static void releaseGpuResources(ProcessorAdapter adapter) {
      try {
         AppTextureProcessor textureProcessor = adapter.gpu;
         if (textureProcessor != null) {
            textureProcessor.release();
         }
      } catch (Throwable e) {
      }

      // This release isn't guarded, unlike the processor's; nulling the field makes the next GPU
      // frame build a new converter.
      YuvConverter converter = adapter.yuvConverter;
      if (converter != null) {
         converter.release();
      }

      adapter.yuvConverter = null;
   }

   public final void releaseGpu() {
      Handler handler = this.handler;
      Runnable task = () -> releaseGpuResources(this);
      // GPU resources are released on the thread of the handler that processed the frames
      if (handler != null && !Intrinsics.areEqual(handler.getLooper(), Looper.myLooper())) {
         handler.post(task);
      } else {
         // Runs inline when no handler was ever created (no texture frame seen) or when the caller
         // is already on the handler's thread.
         task.run();
      }
   }

}
