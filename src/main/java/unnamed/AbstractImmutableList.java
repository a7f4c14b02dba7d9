/*
 * Abstract random-access list base that passes false to the AbstractProtoList constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractImmutableList extends AbstractProtoList implements RandomAccess {
    protected AbstractImmutableList() {
        super(false);
    }
}
