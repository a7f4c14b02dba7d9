/*
 * Abstract base for a random-access list of doubles that adds a primitive add method.
 */
package unnamed;

import com.google.protobuf.Internal.DoubleList;
import java.util.RandomAccess;

public abstract class DoubleListBase extends AbstractMessageList implements RandomAccess, DoubleList {
    public abstract void add(double d);
}
