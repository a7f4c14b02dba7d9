package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends ProtoAbstractList implements RandomAccess {

}
