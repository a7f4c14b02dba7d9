package unnamed;

/** Stands for camera-core's config option constants that the copies name: the resolution selector, whose parts merge one by one (FieldMap.mergeEntry). */
public final class ConfigKeys {
    public static final ConfigKey MERGE_KEY = new ConfigKey("camerax.core.imageOutput.resolutionSelector", FieldPair.class, null);
}
