package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Builds an object from a scope and a continuation; the contract is only this signature.
 */
public interface SequenceCreator {
    Object create(ScopeLike scopeLike, Continuation continuation2);
}
