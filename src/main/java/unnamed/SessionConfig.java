/*
 * A protocol-buffer lite message with five integer settings, all with non-zero defaults. Its
 * static block creates and registers the default instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;


public final class SessionConfig extends GeneratedMessageLite {
    private static final SessionConfig DEFAULT_INSTANCE;
    private int bitField0;
    private int payloadEnvelopeCacheMaxEntries_ = 11;
    private int payloadEnvelopeDefaultBatchSize_ = 11;
    private int payloadEnvelopeDefaultRetryLimit_ = 14;
    private int payloadEnvelopeFailedPollBackoffSeconds_ = 13;
    private int payloadEnvelopeSendTimeout_ = 60;

    static {
        // Registration lets the protobuf runtime find the default instance by class, which
        // building and parsing depend on.
        final SessionConfig sessionConfig = new SessionConfig();
        DEFAULT_INSTANCE = sessionConfig;
        GeneratedMessageLite.registerDefaultInstance(SessionConfig.class, sessionConfig);
    }

    // Answers the generated-message hooks: schema, new instance, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 reports 1, meaning the message counts as initialized; ordinal 1 and any
        // ordinal above 6 fall to the default branch and return null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(SessionConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "" });
            case 3:
                return new SessionConfig();
            case 4:
                final ConfigBuilder builder = new ConfigBuilder(SessionConfig.DEFAULT_INSTANCE);
                return builder;
            case 5:
                return SessionConfig.DEFAULT_INSTANCE;
            case 6:
                // The parser is built on the default instance, so parsed messages start from the
                // field defaults above.
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
