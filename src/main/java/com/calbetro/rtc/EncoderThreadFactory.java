package com.calbetro.rtc;

import java.util.concurrent.ThreadFactory;

/** Makes the single thread of a LayerEncoder. */
final class EncoderThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return CalbeTroVideoEncoderFactory.LayerEncoder.newEncoderThread(runnable);
    }
}
