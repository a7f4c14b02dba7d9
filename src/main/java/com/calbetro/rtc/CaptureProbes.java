package com.calbetro.rtc;

/** The shared pair of capture probes: raw capture and the processed (sent) signal. */
public final class CaptureProbes {
    public static final CaptureProbes INSTANCE = new CaptureProbes();

    /**
     * Each probe counts its own blocks, so the raw and sent reports can be logged at different
     * times.
     */
    private final CaptureProbe raw = new CaptureProbe("raw");
    private final CaptureProbe sent = new CaptureProbe("sent");

    private CaptureProbes() {}

    public CaptureProbe getRaw() { return raw; }

    public CaptureProbe getSent() { return sent; }

    /** Arm one two-point report (raw + sent). */
    public void start() { raw.start(); sent.start(); }
}
