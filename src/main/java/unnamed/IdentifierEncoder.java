/*
 * Firebase ObjectEncoder that writes a UserIdentity as a single field, "identifier", read from its
 * UserIdentityValue form. The encoder and field descriptor are shared static instances. A value
 * that is not a UserIdentityValue fails with ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
   public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
   public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

   @Override
   public final void encode(Object value, Object context) throws IOException {
      UserIdentity user = (UserIdentity)value;
      ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
      String identifier = ((UserIdentityValue)user).identifier;
      encoderContext.add(IDENTIFIER_KEY, identifier);
   }
}
