package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

import livekit.org.webrtc.VideoFileRenderer;
import livekit.org.webrtc.VideoFrame;
import livekit.org.webrtc.VideoSource;

/**
 * Holds DispatchTask3's library kinds: 8-10 are livekit webrtc's private lambdas (VideoFileRenderer,
 * VideoSource) and 11-12 facebook-core ViewIndexer's private lambdas over its private timer and
 * previous digest (IndexingScheduler). Same kind numbers as in DispatchTask3.
 */
public final class LibraryDispatchTask3 implements Runnable {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;

    public LibraryDispatchTask3(Object arg1, Object arg2, byte kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public LibraryDispatchTask3(Object arg2, String arg1, byte kind) {
        this.kind = kind;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        String hash = null;
        int index = 0;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (kind) {
            case 8:
                VideoFileRenderer.b((VideoFileRenderer) arg1, (CountDownLatch) arg2);
                return;
            case 9:
                VideoFileRenderer.d((VideoFileRenderer) arg1, (VideoFrame) arg2);
                return;
            case 10:
                VideoSource.b((VideoSource) arg1, (VideoFrame) arg2);
                return;
            case 11:
                {
                    IndexingScheduler scheduler = (IndexingScheduler) arg1;
                    IndexingTimerTask timerTask = (IndexingTimerTask) arg2;
                    if (!CrashGuard.disabledClasses.contains(IndexingScheduler.class)) {
                        try {
                            try {
                                Timer current = scheduler.timer;
                                if (current != null) {
                                    current.cancel();
                                }
                                scheduler.lastHash = null;
                                Timer timer = new Timer();
                                timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
                                scheduler.timer = timer;
                            } catch (Exception e) {
                                Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(IndexingScheduler.class, e);
                        }
                    }
                    return;
                }
            case 12:
                {
                    String text = (String) arg1;
                    IndexingScheduler scheduler = (IndexingScheduler) arg2;
                    if (!CrashGuard.disabledClasses.contains(IndexingScheduler.class)) {
                        try {
                            byte[] bytes = text.getBytes(TextEncoding.charset);
                            // Hex-encodes the digest of the text; the hash stays null if the algorithm is missing.
                            hashing: {
                                MessageDigest digest;
                                try {
                                    digest = MessageDigest.getInstance("");
                                } catch (NoSuchAlgorithmException e) {
                                    break hashing;
                                }
                                digest.update(bytes);
                                byte[] digestBytes = digest.digest();
                                StringBuilder builder = new StringBuilder();
                                int length = digestBytes.length;
                                for (; index < length; index++) {
                                    byte value = digestBytes[index];
                                    builder.append(Integer.toHexString(value >> 4 & 0xf));
                                    builder.append(Integer.toHexString(value & 0xf));
                                }
                                hash = builder.toString();
                            }
                            Date date = SessionToken.defaultDate;
                            SessionToken token = SessionTokenStore.current();
                            if (hash == null || !hash.equals(scheduler.lastHash)) {
                                String tag = IndexingScheduler.TAG;
                                scheduler.sendIndex(IndexRequestFactory.create(text, token, SdkConfig.applicationId()), hash);
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(IndexingScheduler.class, e);
                        }
                    }
                    return;
                }
        }
    }
}
