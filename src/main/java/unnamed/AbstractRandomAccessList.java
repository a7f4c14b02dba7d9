/*
 * Marks BaseList subclasses as supporting fast indexed access through RandomAccess.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseList implements RandomAccess {
}
