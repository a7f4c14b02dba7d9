/*
 * Final AbstractSortedBuilder subclass that only passes an int to its superclass.
 */
package unnamed;

public final class IntConfigHolder extends AbstractSortedBuilder {
    public IntConfigHolder(int value) {
        super(value);
    }
}
