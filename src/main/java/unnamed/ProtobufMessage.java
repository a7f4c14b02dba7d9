/*
 * Defines a lite protocol buffer message whose behaviour is reached through a numbered dispatch
 * method shared with the LiteMessage runtime. A single default instance is created and registered
 * when the class loads; parseFrom uses it to make a fresh instance, fills it through the schema
 * from the SchemaRegistry and freezes it. Parse failures are turned into InvalidMessageException
 * or unchecked errors carrying a message, and a parsed message that fails the initialization check
 * is also reported as an error.
 */
package unnamed;

import java.io.IOException;

public final class ProtobufMessage extends LiteMessage implements unnamed.ElGamalUtil {
    /**
     * Starts at 2 and is returned by dispatch code 1; codes outside 1 and 3 to 6 set it to 0 for a
     * null argument and 1 otherwise.
     */
    private byte memoizedInitialized;
    private int bitField;
    private NestedMessage unknownFields;

    private static final ProtobufMessage DEFAULT_INSTANCE;

    static {
        // Registration happens once at class load, before any parse can ask the runtime for this
        // type's default.
        ProtobufMessage protofile = new ProtobufMessage();
        DEFAULT_INSTANCE = protofile;
        LiteMessage.registerDefaultInstance(ProtobufMessage.class, protofile);
    }

    public ProtobufMessage() {
        memoizedInitialized = (byte) 2;
    }

    @Override
    public final Object dispatch(int i, LiteMessage argument) {
        // Codes map as follows: 1 returns the memoized byte, 3 returns the schema info, 4 returns
        // a new empty message, 5 wraps the default instance, 6 returns the default instance; any
        // other code, such as 2, updates the memoized byte and returns null.
        int methodIndex = i - 1;
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            memoizedInitialized = argument == null? (byte) 0: (byte) 1;
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    } else {
                        return new CopyOnWriteWrapper(DEFAULT_INSTANCE, (byte) 3);
                    }
                }
                return new ProtobufMessage();
            }
            // The schema info is built with an empty program string and both object slots set to
            // that same string.
            String rawProgram = "";
            Object[] objectInfo = new Object[]{rawProgram, rawProgram};
            return new SchemaInfo(DEFAULT_INSTANCE, rawProgram, objectInfo);
        }
        return Byte.valueOf(memoizedInitialized);
    }

    public static ProtobufMessage parseFrom(byte[] bytes, ExtensionLookup extensions) throws InvalidMessageException {
        ProtobufMessage protobufMessage = DEFAULT_INSTANCE;
        LiteMessage initialParse = protobufMessage;

        byte[] serializedExtensionsObject = bytes;
        int extensionsLength = bytes.length;
        // An empty array skips parsing and yields the shared default instance, which then still
        // goes through the initialization check.
        if (extensionsLength != 0) {
            // Code 4 gives a new mutable message, so the shared default is never written to.
            initialParse = (LiteMessage) protobufMessage.dispatch(4, null);
            try {
                if (false) {
                    throw (InvalidMessageException) null;
                }
                SchemaRegistry parser = SchemaRegistry.INSTANCE;
                MessageSchema2 messageParser = parser.getSchema(initialParse.getClass());
                // parse initial data
                messageParser.parseFrom(initialParse, serializedExtensionsObject, 0, extensionsLength, new DecoderState(extensions));

                // Freezing after a full parse means callers only ever see a completed message.
                messageParser.makeImmutable(initialParse);
            } catch (InvalidMessageException invalidException) {
                throw invalidException;
            } catch (UninitializedException unfinishedPreInit) {
                final String ioInfo = unfinishedPreInit.getMessage();
                ThrowHelper.throwUncheckedText(ioInfo);
                return null;
            } catch (IOException mysteryParseFailure) {
                // When the I/O failure wraps an InvalidMessageException, that cause is rethrown as
                // is; any other I/O failure is wrapped with its own message.
                final var unfinishedExtensionState = mysteryParseFailure.getCause();
                final var throwable = unfinishedExtensionState;
                if (throwable instanceof InvalidMessageException) {
                    InvalidMessageException malformedRequest = (InvalidMessageException) unfinishedExtensionState;
                    throw malformedRequest;
                }
                final String ioInfo = mysteryParseFailure.getMessage();
                throw new InvalidMessageException(ioInfo, mysteryParseFailure);
            } catch (IndexOutOfBoundsException sneakyWrite) {
                final String rawError = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.";
                ThrowHelper.throwUncheckedText(rawError);
                return null;
            }
        }
        // The true flag asks the runtime to record the result as it checks required fields.
        if (initialParse == null || LiteMessage.isInitialized(initialParse, true)) {
            return (ProtobufMessage) initialParse;
        }

        UninitializedException exceptionInfo = new UninitializedException();
        final String message = exceptionInfo.getMessage();
        ThrowHelper.throwUncheckedText(message);
        return null;
    }

    public final NestedMessage getUnknownFields() {
        NestedMessage objectCache = this.unknownFields;
        // An unset field falls back to the shared default instance rather than returning null.
        if (objectCache == null) {
            return NestedMessage.getDefaultInstance();
        }
        return objectCache;
    }
}
