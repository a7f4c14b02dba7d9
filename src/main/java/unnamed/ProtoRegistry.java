package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands for protobuf-lite's default-instance registration: the message classes registered, in order. */
public final class ProtoRegistry {
    public static final List<Class> REGISTERED = new CopyOnWriteArrayList<>();

    private ProtoRegistry() {
    }

    public static void register(Class messageClass) {
        REGISTERED.add(messageClass);
    }
}
