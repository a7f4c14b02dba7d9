/*
 * Wraps one Handle in a final field set at construction.
 */
package unnamed;

public final class HandleHolder {
    public final Handle delegate;

    public HandleHolder(Handle delegate) {
        this.delegate = delegate;
    }
}
