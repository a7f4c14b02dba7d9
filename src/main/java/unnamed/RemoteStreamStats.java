package unnamed;

/** One remote user's received audio and video figures in a StatsReport. */
public final class RemoteStreamStats {
    public int videoWidth;
    public int videoHeight;
    public int videoFps;
    public int videoKbps;
    /** 0 high, 1 low; -1 until the first video stats. */
    public int streamType;
    public int videoFreezeRate;
    public int audioKbps;
    public int audioLossRate;
    public int audioFreezeRate;
    public int mos;
}
