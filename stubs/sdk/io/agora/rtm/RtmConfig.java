// Stand-in for Agora RTM's RtmConfig (io.agora.rtm, not served; see RtmClient).
package io.agora.rtm;

public class RtmConfig {
    final String appId;
    final String userId;
    final RtmEventListener eventListener;

    RtmConfig(Builder b) {
        appId = b.appId;
        userId = b.userId;
        eventListener = b.eventListener;
    }

    public static class Builder {
        private final String appId;
        private final String userId;
        private RtmEventListener eventListener;

        public Builder(String appId, String userId) {
            this.appId = appId;
            this.userId = userId;
        }

        public Builder eventListener(RtmEventListener listener) {
            this.eventListener = listener;
            return this;
        }

        public RtmConfig build() { return new RtmConfig(this); }
    }
}
