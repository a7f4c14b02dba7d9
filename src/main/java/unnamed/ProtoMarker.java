/*
 * Puts protobuf-lite messages or builders under one shared type without adding methods.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMarker extends MessageLiteOrBuilder {}
