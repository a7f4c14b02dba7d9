/*
 * Shared singleton of DefaultsBase with nothing added; use INSTANCE instead of creating instances.
 */
package unnamed;

public final class EmptyDefaults extends DefaultsBase {
    public static final EmptyDefaults INSTANCE = new EmptyDefaults();
}
