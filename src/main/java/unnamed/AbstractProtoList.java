package unnamed;

import java.util.AbstractList;

/** Stands for protobuf-lite's AbstractProtobufList (package-private there): a list that can be made read-only. */
public abstract class AbstractProtoList extends AbstractList {
    public boolean mutable;

    protected AbstractProtoList() {
        this(true);
    }

    protected AbstractProtoList(boolean mutable) {
        this.mutable = mutable;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
