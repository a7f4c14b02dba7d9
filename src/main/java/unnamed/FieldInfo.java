package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * value is required; type falls back to IntEncoding.DEFAULT when omitted.
 */
public @interface FieldInfo {

    int value();

    Protobuf.IntEncoding type() default Protobuf.IntEncoding.DEFAULT;

}
