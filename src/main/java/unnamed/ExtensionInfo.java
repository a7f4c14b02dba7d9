/*
 * Holds what a protobuf-lite extension needs: the containing type's default instance, the message
 * default instance and the extension descriptor. The constructor checks these values before it
 * stores them.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.ExtensionDescriptor;
import java.util.Collections;
import java.util.List;

public final class ExtensionInfo {
    public final MessageType containingTypeDefault;
    public final Object emptyList;
    public final MessageType messageDefault;
    public final ExtensionDescriptor descriptor;

    public ExtensionInfo(ContainerMessage containingTypeDefault, LiteMessage messageDefault, ExtensionDescriptor descriptor) {
        // The emptyList field always holds this shared empty list.
        List list = Collections.EMPTY_LIST;
        // Both checks report through ErrorLog.fail and then throw null, which raises a
        // NullPointerException. No partly built object is ever returned.
        if (containingTypeDefault == null) {
            ErrorLog.fail("Null containingTypeDefaultInstance");
            throw null;
        }
        // The message default is required only for MESSAGE extensions; other types may pass null.
        if (descriptor.type == JavaType.MESSAGE && messageDefault == null) {
            ErrorLog.fail("Null messageDefaultInstance");
            throw null;
        }
        this.containingTypeDefault = containingTypeDefault;
        this.emptyList = list;
        this.messageDefault = messageDefault;
        this.descriptor = descriptor;
    }
}
