/*
 * An abstract list base that adds the RandomAccess marker and always passes false to BaseList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessBase
extends BaseList
implements RandomAccess {
    protected RandomAccessBase() {
        super(false);
    }
}
