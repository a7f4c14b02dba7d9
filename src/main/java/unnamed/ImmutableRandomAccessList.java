/*
 * Abstract BaseList that declares RandomAccess and always passes false to BaseList's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends BaseList implements RandomAccess {

    protected ImmutableRandomAccessList() {
        super(false);
    }
}
