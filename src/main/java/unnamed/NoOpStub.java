package unnamed;

/**
 * NavigationMenuItem implementation with no members; it adds no behaviour.
 */
public final class NoOpStub implements NavigationMenuItem {
}
