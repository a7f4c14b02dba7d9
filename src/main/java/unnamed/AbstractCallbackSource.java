/*
 * Abstract CallbackSource base that adds no members or behavior of its own.
 */
package unnamed;

public abstract class AbstractCallbackSource implements CallbackSource {
}
