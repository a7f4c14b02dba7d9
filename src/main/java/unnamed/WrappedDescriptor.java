package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stands for kotlinx-serialization's nullable descriptor wrapper (internal there): the descriptor it wraps. */
public abstract class WrappedDescriptor {
    public SerialDescriptor original;
}
