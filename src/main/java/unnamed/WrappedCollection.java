/*
 * Presents one keyed value list of a holder's handler as a java.util.List, in two modes: mode 0
 * also moves the SerializableHolder's retryCount by every size change, mode 1 keeps no count. Each
 * operation that touches the delegate first calls refreshDelegate, which lets a root view adopt
 * the list stored under key and lets sublist views check their root. Mutations keep the handler in
 * step: the first element added stores the root list under key through addToMap, and removals call
 * removeFromMap, which drops the key once the root list is empty. Sublist views always take the
 * root view as parent.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedCollection extends AbstractCollection implements List
{
    /**
     * Handler key under which the root list is stored and looked up.
     */
    public final Object key;
    public final Serializable owner;
    /**
     * Both constructors set this to the same holder as owner; methods cast whichever of the two
     * they use to the holder type of the current mode.
     */
    public final Serializable ownerRef;
    /**
     * Null for a root view; for a sublist view, the root view whose list it was cut from, through
     * which it refreshes, registers and unregisters.
     */
    public final AbstractCollection parent;
    /**
     * Not final because refreshDelegate may replace an empty root list with the collection
     * currently stored in the handler.
     */
    public Collection delegate;
    /**
     * Snapshot of the parent's list at construction; a later mismatch means the root switched to
     * another collection after this sublist was made.
     */
    public final Collection originalDelegate;
    // 0: owned by a SerializableHolder, which also keeps a running element count; otherwise owned by a MapHolder
    public final byte mode;

    /**
     * Builds a mode 0 view; passing a parent makes it a sublist view tied to that parent's current
     * list.
     */
    public WrappedCollection(SerializableHolder holder, Object key, List delegate, WrappedCollection parent)
    {
        this.mode = 0;
        this.owner = holder;
        this.ownerRef = holder;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.originalDelegate = parent == null ? null : parent.delegate;
    }

    public WrappedCollection(MapHolder holder, Object key, List delegate, WrappedCollection parent)
    {
        this.mode = 1;
        this.owner = holder;
        this.ownerRef = holder;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        this.originalDelegate = parent == null ? null : parent.delegate;
    }

    /**
     * Brings the delegate up to date before use. A sublist view refreshes its root first and then
     * reports through ErrorLog.onConcurrentModification if the root's list is no longer the exact
     * instance this view was cut from. A root view replaces only an empty local list, and only
     * when the handler holds a collection under key; e.g. after a root list was emptied and its
     * key removed, a list later stored under the same key is adopted on the next call, while a
     * non-empty local list is kept.
     */
    public final void refreshDelegate()
    {
        switch(mode)
        {
            case 0:
                WrappedCollection parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.refreshDelegate();
                    // Compared by reference, not by contents, so an equal but different list still
                    // counts as a change.
                    if (parent.delegate != originalDelegate)
                        ErrorLog.onConcurrentModification();
                } else if (delegate.isEmpty())
                {
                    Collection handler = (Collection) ((SerializableHolder) ownerRef).handler.get(key);
                    if (handler != null)
                        delegate = handler;
                }
                return;
            default:
                parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.refreshDelegate();
                    if (parent.delegate != originalDelegate)
                        ErrorLog.onConcurrentModification();
                } else if (delegate.isEmpty())
                {
                    Collection handler = (Collection) ((MapHolder) ownerRef).handler.get(key);
                    if (handler != null)
                        delegate = handler;
                }
        }
    }

    /**
     * Registers the list under key; only the root writes, and it stores its own whole list, so a
     * sublist that becomes non-empty registers the root's list, not the sublist view.
     */
    public final void addToMap()
    {
        switch(mode)
        {
            case 0:
                WrappedCollection parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.addToMap();
                } else
                {
                    ((SerializableHolder) ownerRef).handler.put(key, delegate);
                }
                return;
            default:
                parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.addToMap();
                } else
                {
                    ((MapHolder) ownerRef).handler.put(key, delegate);
                }
        }
    }

    /**
     * Removes key from the handler only when the root list is empty; a sublist defers to the root,
     * so emptying a sublist drops the key only if the whole list is then empty.
     */
    public final void removeFromMap()
    {
        switch(mode)
        {
            case 0:
                WrappedCollection parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.removeFromMap();
                } else if (delegate.isEmpty())
                {
                    ((SerializableHolder) ownerRef).handler.remove(key);
                }
                return;
            default:
                parent = (WrappedCollection) this.parent;
                if (parent != null)
                {
                    parent.removeFromMap();
                } else if (delegate.isEmpty())
                {
                    ((MapHolder) ownerRef).handler.remove(key);
                }
        }
    }

    @Override
    public final int size()
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return delegate.size();
            default:
                refreshDelegate();
                return delegate.size();
        }
    }

    /**
     * Equality and hash follow the underlying list, so this view equals any list with the same
     * elements in the same order; the identity check returns before any refresh.
     */
    @Override
    public final boolean equals(Object object)
    {
        switch(mode)
        {
            case 0:
                if (object == this)
                    return true;
                refreshDelegate();
                return delegate.equals(object);
            default:
                if (object == this)
                    return true;
                refreshDelegate();
                return delegate.equals(object);
        }
    }

    @Override
    public final int hashCode()
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return delegate.hashCode();
            default:
                refreshDelegate();
                return delegate.hashCode();
        }
    }

    @Override
    public final String toString()
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return delegate.toString();
            default:
                refreshDelegate();
                return delegate.toString();
        }
    }

    /**
     * The iterator is created after the refresh, so it walks the list current at this call; each
     * mode passes different constructor arguments.
     */
    @Override
    public final Iterator iterator()
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return new WrappedIterator(this);
            default:
                refreshDelegate();
                return new WrappedIterator(this, (byte) 0);
        }
    }

    @Override
    public final boolean add(Object first)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                // Emptiness is read before adding because only the empty-to-non-empty change needs
                // addToMap; e.g. adding x to an empty list raises retryCount by 1 and stores the
                // list under key, while a second add only raises the count.
                boolean wasEmpty = delegate.isEmpty();
                boolean added = delegate.add(first);
                if (added)
                {
                    ++((SerializableHolder) ownerRef).retryCount;
                    if (wasEmpty)
                        addToMap();
                }
                return added;
            default:
                refreshDelegate();
                wasEmpty = delegate.isEmpty();
                added = delegate.add(first);
                // Mode 1 does the same registration but keeps no count.
                if (added && wasEmpty)
                    addToMap();
                return added;
        }
    }

    @Override
    public final boolean remove(Object object)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                // Each successful removal is followed by removeFromMap, which acts only if the
                // root list became empty; a failed removal changes neither the count nor the
                // handler.
                boolean removed = delegate.remove(object);
                if (removed)
                {
                    --((SerializableHolder) ownerRef).retryCount;
                    removeFromMap();
                }

                return removed;
            default:
                refreshDelegate();
                removed = delegate.remove(object);
                if (removed)
                    removeFromMap();

                return removed;
        }
    }

    @Override
    public final boolean containsAll(Collection objects)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return delegate.containsAll(objects);
            default:
                refreshDelegate();
                return delegate.containsAll(objects);
        }
    }

    @Override
    public final boolean addAll(Collection list)
    {
        switch(mode)
        {
            case 0:
                // An empty argument returns false before any refresh or size read.
                if (list.isEmpty())
                {
                    return false;
                } else
                {
                    // size() both refreshes the delegate and captures the old size, so the count
                    // moves by the actual growth: old size 2 plus three added elements gives new
                    // size 5 and retryCount +3.
                    int oldSize = size();
                    boolean changed = delegate.addAll(list);
                    if (changed)
                    {
                        int newSize = delegate.size();
                        ((SerializableHolder) ownerRef).retryCount = ((SerializableHolder) ownerRef).retryCount + (newSize - oldSize);
                        // An old size of 0 means this call made the list non-empty, so it must be
                        // registered.
                        if (oldSize == 0)
                            addToMap();
                    }
                    return changed;
                }
            default:
                if (list.isEmpty())
                {
                    return false;
                } else
                {
                    int oldSize = size();
                    boolean changed = delegate.addAll(list);
                    if (changed)
                    {
                        delegate.size();
                        if (oldSize == 0)
                            addToMap();
                    }
                    return changed;
                }
        }
    }

    @Override
    public final boolean retainAll(Collection view)
    {
        switch(mode)
        {
            case 0:
                // getClass() on the argument throws NullPointerException for a null collection
                // before anything is changed.
                view.getClass();
                int oldSize = size();
                boolean changed = delegate.retainAll(view);
                if (changed)
                {
                    // The count moves by the shrinkage, which is negative: old size 5 with 2
                    // retained gives 2 - 5 = -3.
                    int newSize = delegate.size();
                    ((SerializableHolder) ownerRef).retryCount = ((SerializableHolder) ownerRef).retryCount + (newSize - oldSize);
                    removeFromMap();
                }
                return changed;
            default:
                view.getClass();
                size();
                changed = delegate.retainAll(view);
                if (changed)
                {
                    delegate.size();
                    removeFromMap();
                }
                return changed;
        }
    }

    @Override
    public final boolean removeAll(Collection list)
    {
        switch(mode)
        {
            case 0:
                if (!list.isEmpty())
                {
                    // Same count rule as retainAll; an empty argument returns false without
                    // touching the list or the handler.
                    int oldSize = size();
                    boolean changed = delegate.removeAll(list);
                    if (changed)
                    {
                        int newSize = delegate.size();
                        ((SerializableHolder) ownerRef).retryCount = ((SerializableHolder) ownerRef).retryCount + (newSize - oldSize);
                        removeFromMap();
                    }

                    return changed;
                } else
                {
                    return false;
                }
            default:
                if (!list.isEmpty())
                {
                    size();
                    boolean changed = delegate.removeAll(list);
                    if (changed)
                    {
                        delegate.size();
                        removeFromMap();
                    }

                    return changed;
                } else
                {
                    return false;
                }
        }
    }

    @Override
    public final void clear()
    {
        switch(mode)
        {
            case 0:
                // The size is captured before clearing and subtracted afterwards; e.g. clearing 4
                // elements lowers retryCount by 4 and then calls removeFromMap. An already empty
                // list is left alone.
                int size = size();
                if (size != 0)
                {
                    delegate.clear();
                    ((SerializableHolder) ownerRef).retryCount = ((SerializableHolder) ownerRef).retryCount - size;
                    removeFromMap();
                }
                return;
            default:
                size = size();
                if (size != 0)
                {
                    delegate.clear();
                    removeFromMap();
                }
                return;
        }
    }

    @Override
    public final boolean contains(Object o)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return delegate.contains(o);
            default:
                refreshDelegate();
                return delegate.contains(o);
        }
    }

    @Override
    public final void add(int index, Object element)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                // List.add(int, Object) returns nothing, so success is assumed: an out-of-range
                // index throws from the list before the count or handler is touched.
                boolean wasEmpty = delegate.isEmpty();
                ((List) delegate).add(index, element);
                // Uses owner rather than ownerRef; both constructors set them to the same holder.
                ++((SerializableHolder) owner).retryCount;
                if (wasEmpty)
                    addToMap();
                return;
            default:
                refreshDelegate();
                wasEmpty = delegate.isEmpty();
                ((List) delegate).add(index, element);
                if (wasEmpty)
                    addToMap();
        }
    }

    @Override
    public final boolean addAll(int index, Collection elements)
    {
        switch(mode)
        {
            case 0:
                if (elements.isEmpty())
                {
                    return false;
                } else
                {
                    // Works like addAll(Collection), with the count moved by new size minus old
                    // size.
                    int oldSize = size();
                    boolean changed = ((List) delegate).addAll(index, elements);
                    if (changed)
                    {
                        int newSize = delegate.size();
                        ((SerializableHolder) owner).retryCount = ((SerializableHolder) owner).retryCount + (newSize - oldSize);
                        if (oldSize == 0)
                            addToMap();
                    }
                    return changed;
                }
            default:
                if (elements.isEmpty())
                {
                    return false;
                } else
                {
                    int oldSize = size();
                    boolean changed = ((List) delegate).addAll(index, elements);
                    if (changed)
                    {
                        delegate.size();
                        if (oldSize == 0)
                            addToMap();
                    }
                    return changed;
                }
        }
    }

    /**
     * get, set, indexOf and lastIndexOf only refresh and pass through; set leaves size, count and
     * handler unchanged.
     */
    @Override
    public final Object get(int index)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return ((List) delegate).get(index);
            default:
                refreshDelegate();
                return ((List) delegate).get(index);
        }
    }

    @Override
    public final Object set(int index, Object element)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return ((List) delegate).set(index, element);
            default:
                refreshDelegate();
                return ((List) delegate).set(index, element);
        }
    }

    @Override
    public final int indexOf(Object o)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return ((List) delegate).indexOf(o);
            default:
                refreshDelegate();
                return ((List) delegate).indexOf(o);
        }
    }

    @Override
    public final int lastIndexOf(Object o)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return ((List) delegate).lastIndexOf(o);
            default:
                refreshDelegate();
                return ((List) delegate).lastIndexOf(o);
        }
    }

    /**
     * Each mode uses its own list-iterator class, created after the refresh.
     */
    @Override
    public final ListIterator listIterator()
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return new WrappedListIterator(this);
            default:
                refreshDelegate();
                return new SetListIterator(this);
        }
    }

    @Override
    public final ListIterator listIterator(int index)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                return new WrappedListIterator(this, index);
            default:
                refreshDelegate();
                return new SetListIterator(this, index);
        }
    }

    @Override
    public final List subList(int fromIndex, int toIndex)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                List view = ((List) delegate).subList(fromIndex, toIndex);
                // The sublist view gets the random-access subclass when the list's sublist
                // supports RandomAccess. Its parent is this view when this is a root, or this
                // view's own parent otherwise, so nested sublists all point straight at the root;
                // key and holder are passed on unchanged.
                return view instanceof RandomAccess ? new WrappedRandomAccessList((SerializableHolder) owner, key, view, parent == null ? this : (WrappedCollection) parent) : new WrappedCollection((SerializableHolder) owner, key, view, parent == null ? this : (WrappedCollection) parent);
            default:
                refreshDelegate();
                view = ((List) delegate).subList(fromIndex, toIndex);
                return view instanceof RandomAccess ? new MapRandomAccessList((MapHolder) owner, key, view, parent == null ? this : (WrappedCollection) parent) : new WrappedCollection((MapHolder) owner, key, view, parent == null ? this : (WrappedCollection) parent);
        }
    }

    @Override
    public final Object remove(int index)
    {
        switch(mode)
        {
            case 0:
                refreshDelegate();
                // The count drops by one without a success check because List.remove(int) either
                // removes an element or throws.
                Object removed = ((List) delegate).remove(index);
                --((SerializableHolder) owner).retryCount;
                removeFromMap();
                return removed;
            default:
                refreshDelegate();
                removed = ((List) delegate).remove(index);
                removeFromMap();
                return removed;
        }
    }
}
