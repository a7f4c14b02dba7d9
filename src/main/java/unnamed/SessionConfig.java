package unnamed;

import livekit.org.webrtc.EglBase.ConfigBuilder;

public final class SessionConfig extends MessageWithUnknownFields {
    private static final SessionConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int payloadEnvelopeCacheMaxEntries_ = 11;
    private int payloadEnvelopeDefaultBatchSize_ = 11;
    private int payloadEnvelopeDefaultRetryLimit_ = 14;
    private int payloadEnvelopeFailedPollBackoffSeconds_ = 13;
    private int payloadEnvelopeSendTimeout_ = 60;

    static {
        final SessionConfig sessionConfig = new SessionConfig();
        DEFAULT_INSTANCE = sessionConfig;
        MessageWithUnknownFields.registerDefaultInstance(SessionConfig.class, sessionConfig);
    }

    // Answers the generated-message hooks: schema, new instance, builder, default instance and parser.
    @Override
    public final Object dispatch(int i) {
        switch (i - 1) {
            case 2:
                return new SchemaInfo(SessionConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            case 3:
                return new SessionConfig();
            case 4:
                final ConfigBuilder builder = new ConfigBuilder(SessionConfig.DEFAULT_INSTANCE);
                return builder;
            case 5:
                return SessionConfig.DEFAULT_INSTANCE;
            case 6:
                return MessageWithUnknownFields.parserFor(SessionConfig.class);
            default:
                return null;
        }
    }
}
