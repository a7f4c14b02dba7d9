/*
 * Reports whether an object is initialized.
 */
package unnamed;

public interface Initializable {
    boolean isInitialized();
}
