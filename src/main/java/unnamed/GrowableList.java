package unnamed;

import java.util.List;
import java.util.RandomAccess;

/** Stands for protobuf-lite's ProtobufList as its package-private list copies implement it: a list that copies itself with room to grow. */
public interface GrowableList extends List, RandomAccess {
    GrowableList mutableCopyWithCapacity(int capacity);
}
