package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

/**
 * Callable whose work is selected by its type: 0 reads a static field of MobileVisionBase,
 * 1 builds the "internal.platform" object with a "getVersion" function, others do nothing.
 */
public final class VersionTask implements Callable<Object> {
    /**
     * Shared instances for types 0, 1 and 2. Type 2 falls to default and returns null.
     */
    public static final VersionTask NULL_TASK = new VersionTask((byte) 0);
    public static final VersionTask VERSION_TASK = new VersionTask((byte) 1);
    public static final VersionTask THIRD_TASK = new VersionTask((byte) 2);

    public final byte type;
    public VersionTask(byte type) {
        super();
        this.type = type;
    }
    @Override
    public final Object call() {
        switch (type) {
            case 0:
                {
                    // Reading this static field initializes MobileVisionBase. The value itself is
                    // dropped.
                    VisionLogger logger = MobileVisionBase.e;
                    return null;
                }
            case 1:
                {
                    // A new object is built on each call, with getVersion stored under its own
                    // name.
                    ScriptObject platform = new ScriptFunction("internal.platform", (byte) 4);
                    ScriptFunction getVersion = new ScriptFunction("getVersion", (byte) 3);
                    platform.properties.put("getVersion", getVersion);
                    return platform;
                }
            default:
                return null;
        }
    }

}
