/*
 * An immutable description of an image to analyse, holding its size and rotation plus either a
 * byte buffer (format 17) or a bitmap (format -1). Both constructors reject rotations other than
 * 0, 90, 180 and 270. The static logInputImageEvent gets a shared event logger, maps the raw
 * format and source codes to enum values, and sends an image-construction event. Sending is
 * throttled to at most one event per 30 seconds for that event type.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class InputImage {
    public volatile Bitmap bitmap;
    public volatile ByteBuffer buffer;
    public final int format;
    public final int height;
    public final int rotation;
    public final int width;

    public InputImage(ByteBuffer byteBuffer, int width, int height, int rotation) {
        Preconditions.checkNotNull(byteBuffer);
        this.buffer = byteBuffer;
        // The buffer must hold more than width times height bytes; for 640x480 the limit must
        // exceed 307200.
        Preconditions.checkArgument(byteBuffer.limit() > (width * height) * 1, "Image dimension, ByteBuffer size and format don't match. Please check if the ByteBuffer is in the decalred format.");
        // Rewinding sets the position to 0, so readers start at the first byte whatever the caller
        // had consumed.
        byteBuffer.rewind();
        this.width = width;
        this.height = height;
        Preconditions.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        this.rotation = rotation;
        // Code 17 is the value the logger maps to NV21.
        this.format = 17;
    }

    public static void logInputImageEvent(int imageFormat, int imageSource, long startTime, int sequence, int rotation, int width, int height) {
        EventLogger eventLogger;
        Class<ServiceHolder> cls = ServiceHolder.class;
        // The shared ServiceFactory is created lazily under the class lock, so concurrent callers
        // end up with one instance.
        synchronized (cls) {
            InitProvider initProvider = new InitProvider();
            synchronized (cls) {
                ServiceFactory serviceFactory = ServiceHolder.instance;
                if (serviceFactory == null) {
                    serviceFactory = new ServiceFactory((byte) 0);
                    ServiceHolder.instance = serviceFactory;
                }
                eventLogger = (EventLogger) serviceFactory.getOrCreate(initProvider);
            }
        }
        // Time from the caller's start mark until the logger was obtained, in milliseconds.
        long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
        EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
        Task task = eventLogger.task;
        long now = SystemClock.elapsedRealtime();
        HashMap lastLogged = eventLogger.lastLogged;
        // Throttle: if the last event was at 10000 ms, a call at 35000 ms is dropped (25000 is not
        // over 30000), while a call at 40001 ms is sent and becomes the new mark.
        if (lastLogged.get(eventType) == null || now - ((Long) lastLogged.get(eventType)).longValue() > 30000) {
            lastLogged.put(eventType, Long.valueOf(now));
            ImageEvent imageEvent = new ImageEvent();
            // Maps -1 to BITMAP, 16 to NV16, 17 to NV21, 35 to YUV_420_888 and 842094169 to YV12;
            // any other code gives UNKNOWN_FORMAT.
            imageEvent.imageFormat = imageFormat != -1 ? imageFormat != 16 ? imageFormat != 17 ? imageFormat != 35 ? imageFormat != 842094169 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.YV12 : ImageFormat.YUV_420_888 : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.BITMAP;
            // Maps 1 to BITMAP, 2 to BYTEARRAY, 3 to BYTEBUFFER and 4 to FILEPATH; any other value
            // gives ANDROID_MEDIA_IMAGE.
            imageEvent.imageSource = imageSource != 1 ? imageSource != 2 ? imageSource != 3 ? imageSource != 4 ? ImageSource.ANDROID_MEDIA_IMAGE : ImageSource.FILEPATH : ImageSource.BYTEBUFFER : ImageSource.BYTEARRAY : ImageSource.BITMAP;
            // Masking clears the sign bit so that the fields are non-negative; for example, -1
            // becomes 2147483647.
            imageEvent.width = width & 2147483647;
            imageEvent.height = height & 2147483647;
            imageEvent.rotation = rotation & Integer.MAX_VALUE;
            imageEvent.durationMillis = elapsedRealtime & Long.MAX_VALUE;
            imageEvent.sequence = sequence & 2147483647;
            EventLogger eventLogger2 = eventLogger;
            EventDetails eventDetails = new EventDetails(imageEvent);
            SetupData setupData = new SetupData((byte) 8, false);
            setupData.payload = eventDetails;
            // The token is the task's result once the task has succeeded; until then it is looked
            // up from the shared TokenSource by the logger's key.
            CodecRegistry.execute(1, new Job(eventLogger2, new Envelope(setupData), task.isSuccessful() ? (String) task.getResult() : TokenSource.shared.lookup(eventLogger2.key)));
        }
    }

    /**
     * The bitmap form takes its size from the bitmap itself and records format -1, which the
     * logger maps to BITMAP.
     */
    public InputImage(Bitmap bitmap, int rotation) {
        boolean invalid;
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        if (rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
            invalid = false;
        } else {
            invalid = true;
        }
        Preconditions.checkArgument(!invalid, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        this.rotation = rotation;
        this.format = -1;
    }
}
