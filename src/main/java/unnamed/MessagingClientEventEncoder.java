package unnamed;

import java.io.IOException;

public final class MessagingClientEventEncoder implements bt3 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    /**
     * One field named messagingClientEvent, with a FieldTag entry of 1. The encoder writes only
     * the holder's event under it.
     */
    public static final rj1 DESCRIPTOR = new rj1("messagingClientEvent", MiscUtils.unmodifiableCopy(LibraryMiscUtils.singletonMap(FieldTag.class, new ClassMapValue(1))));

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        ((ct3) obj2).a(DESCRIPTOR, ((MessagingClientEventHolder) obj).event);
    }
}
