package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Stands for LiveKit's findCamera lambda that accepts only the wanted device name (kind 0). */
public final class DeviceNameMatcher extends Lambda implements Function1 {
    public final String deviceName;
    public final byte kind;

    public DeviceNameMatcher(String deviceName, byte kind) {
        super(1);
        this.deviceName = deviceName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object name) {
        return Boolean.valueOf(deviceName.equals(name));
    }
}
