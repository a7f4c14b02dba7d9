/*
 * Contract for a per-frame texture processor: process takes an AppTextureFrame and returns an int,
 * while DefaultImpls gives empty bodies for onTextureReleased and release.
 */
package com.calbetro.rtc;

public interface AppTextureProcessor {
    int process(AppTextureFrame frame);

    void onTextureReleased(int textureId);

    void release();

    final class DefaultImpls {
        public static void onTextureReleased(AppTextureProcessor appTextureProcessor, int textureId) {
        }

        public static void release(AppTextureProcessor appTextureProcessor) {
        }
    }
}
