/*
 * Encodes an ErrorCodeEvent by writing its errorCode value under one field descriptor named
 * "errorCode", which carries a Protobuf annotation with tag 1. The descriptor is built once, when
 * the class loads, and all encode calls share it through the static fields.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;
import java.util.HashMap;

public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder instance = new ErrorCodeEncoder();
    public static final FieldDescriptor errorCodeField;

    static {
        HashMap hashMap = EncoderAnnotations.singletonMap(Protobuf.class, new TagValue(1));
        errorCodeField = new FieldDescriptor("errorCode", MiscUtils.unmodifiableCopy(hashMap));
    }

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // Any object that is not an ErrorCodeEvent fails here with ClassCastException before
        // anything is written.
        ErrorCodeEvent event = (ErrorCodeEvent) obj;
        ((ObjectEncoderContext) context).a(errorCodeField, event.errorCode);
    }
}
