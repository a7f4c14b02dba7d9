package unnamed;

// Stands in for LiveKit's transport internals: a peer connection's owner, told of each new connection state, which it keeps.
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class ConnectionHolder {
    public static final KProperty[] PROPERTIES = {
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConnectionHolder.class, "state", "getState()Ljava/lang/Object;", 0)),
    };

    public Function1 stateListener;
    public final StateDelegate stateDelegate = new StateDelegate();

    public static final class StateDelegate {
        public Object value;

        public void setValue(KProperty property, Object value) {
            this.value = value;
        }
    }
}
