/*
 * Describes one-to-one calls: the call record with both sides, the replies that wrap a call or a
 * hang-up status, and a can-call check. Call's two helpers compare status with fixed strings, so
 * any other status, including null, is neither ringing nor active.
 */
package com.calbetro.probasilive.network.model;

public final class CallModels {
    private CallModels() {}

    /** A face on either side of a call. */
    public static class Face {
        public String id, name, avatarUrl;
        public Badge badge;
    }

    public static class Badge {
        public String assetType, imageUrl, animationUrl, category;
    }

    /** A 1:1 call. */
    public static class Call {
        public String id, status, ratePerMin, startedAt;
        public boolean outgoing, iPay;
        public int peerUid, minutesBilled;
        public Face peer, me;
        public RoomModels.AgoraInfo agora;
        public boolean isRinging() { return "RINGING".equals(status); }
        public boolean isActive() { return "ACTIVE".equals(status); }
    }

    public static class CallResponse { public boolean success; public Call call; }

    public static class HangUpResponse { public boolean success; public String status; }

    /**
     * Same fields as ApiModels.CanCallResponse, kept as a separate type.
     */
    public static class CanCall {
        public boolean success, canCall, iPay;
        public String  reason, ratePerMin;
        public int     affordableMinutes;
    }
}
