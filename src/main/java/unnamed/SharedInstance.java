package unnamed;

/** The instance that OutputPrefixType keeps once made (cachedInstance, under its lock); nothing else is asked of it. */
public final class SharedInstance {
}
