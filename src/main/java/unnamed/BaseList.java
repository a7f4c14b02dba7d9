package unnamed;

import java.util.AbstractList;

/** Stands for protobuf-lite's internal AbstractProtobufList: a list that starts mutable or frozen. */
public abstract class BaseList extends AbstractList {
    public boolean isMutable;

    protected BaseList() {
        this(true);
    }

    protected BaseList(boolean isMutable) {
        this.isMutable = isMutable;
    }
}
