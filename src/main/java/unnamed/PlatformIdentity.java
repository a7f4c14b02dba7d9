/*
 * Identifiable whose name is always the fixed string android; the constructor ignores its
 * IdentityConfig.
 */
package unnamed;

public final class PlatformIdentity implements Identifiable {
    public final Object lock = new Object();

    public PlatformIdentity(IdentityConfig identityConfig) {
    }

    @Override
    public final String getName() {
        return "android";
    }
}
