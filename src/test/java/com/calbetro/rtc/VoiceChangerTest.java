package com.calbetro.rtc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The pitch shifter that the autotune voice style runs on the mic's samples. */
public class VoiceChangerTest {
    private static final int RATE = 48000;

    /** Power of the last half second of x at hz. */
    private static double power(float[] x, double hz) {
        double re = 0, im = 0;
        for (int i = x.length - RATE / 2; i < x.length; i++) {
            re += x[i] * Math.cos(2 * Math.PI * hz * i / RATE);
            im += x[i] * Math.sin(2 * Math.PI * hz * i / RATE);
        }
        return re * re + im * im;
    }

    @Test
    public void autotuneAfterAResetMovesA450HzToneToA440() {
        VoiceChanger.Psola tune = new VoiceChanger.Psola(RATE);
        tune.reset();
        float[] out = new float[RATE];
        float[] block = new float[480];
        for (int at = 0; at < out.length; at += block.length) {
            for (int i = 0; i < block.length; i++) block[i] = (float) (0.5 * Math.sin(2 * Math.PI * 450 * (at + i) / RATE));
            tune.process(block, block.length, 1f, true);
            System.arraycopy(block, 0, out, at, block.length);
        }
        assertTrue(power(out, 440) > 10 * power(out, 450));
    }
}
