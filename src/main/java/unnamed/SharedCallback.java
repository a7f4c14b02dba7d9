package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members and only extends MessageLiteOrBuilder.
 */
public interface SharedCallback extends MessageLiteOrBuilder {

}
