package unnamed;

import java.util.AbstractList;

/** Stands for protobuf-lite's package-private AbstractProtobufList: a list that stays mutable until it is frozen, after which changes throw. */
public abstract class AbstractMutableList extends AbstractList implements GrowableList {
    public boolean isMutable = true;

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
