/*
 * A mutable List of GraphRequest objects kept in the items ArrayList, which every read and write
 * reaches. The adding and setting methods cast to GraphRequest, so values of other types fail with
 * ClassCastException. The Object-based lookups answer false or -1 for non-null values of another
 * type and otherwise use AbstractList's iteration over get and size. A static counter records how
 * many lists have been constructed.
 */
package unnamed;

import android.os.Handler;
import com.facebook.GraphRequest;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * List over items that accepts only GraphRequest. add and set reject null through getClass.
 */
public final class ItemList2 extends AbstractList {

    /**
     * Each constructor adds one to this count, shared by all instances.
     */
    public static final AtomicInteger instanceCount;
    public final ArrayList items;
    public Handler handler;
    public final ArrayList pending;

    @Override
    public final boolean add(Object item) {
        GraphRequest request = (GraphRequest) item;
        request.getClass();

        return this.items.add(request);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final boolean contains(Object item) {
        if(item == null ? false : !(item instanceof GraphRequest)) {
            return false;
        }

        // The inherited contains walks the list element by element; a null item passes the guard
        // and is searched for like any other value.
        return super.contains(((GraphRequest)item));
    }

    @Override
    public final Object get(int index) {
        return (GraphRequest) this.items.get(index);
    }

    @Override
    public final int indexOf(Object item) {
        if(item == null ? false : !(item instanceof GraphRequest)) {
            return -1;
        }

        return super.indexOf(((GraphRequest)item));
    }

    @Override
    public final int lastIndexOf(Object item) {
        if(item == null ? false : !(item instanceof GraphRequest)) {
            return -1;
        }

        return super.lastIndexOf(((GraphRequest)item));
    }

    @Override
    public final boolean remove(Object item) {
        if(item == null ? false : !(item instanceof GraphRequest)) {
            return false;
        }

        // The inherited remove finds the first equal element through the iterator, which removes
        // it by calling remove(int) below, so only the first match is removed.
        return super.remove(((GraphRequest)item));
    }

    @Override
    public final Object set(int index, Object item) {
        GraphRequest request = (GraphRequest) item;
        request.getClass();

        return (GraphRequest) this.items.set(index, request);
    }

    @Override
    public final int size() {
        return this.items.size();
    }


    static {
        instanceCount = new AtomicInteger();
    }

    public ItemList2(GraphRequest... requests) {
        super();
        ItemList2.instanceCount.incrementAndGet();
        this.pending = new ArrayList();
        List list = Arrays.asList(((Object[])requests));
        list.getClass();

        Collection collection = (Collection) list;
        // Copying into a new ArrayList means later changes to the requests array do not reach this
        // list.
        this.items = new ArrayList(collection);
    }

    @Override
    public final void add(int index, Object item) {
        GraphRequest request = (GraphRequest) item;
        request.getClass();

        this.items.add(index, request);
    }

    @Override
    public final Object remove(int index) {
        return (GraphRequest) this.items.remove(index);
    }

    public ItemList2(Collection collection) {
        super();
        ItemList2.instanceCount.incrementAndGet();
        this.pending = new ArrayList();
        // The collection's elements are copied without the type or null checks that add and set
        // apply.
        this.items = new ArrayList(collection);
    }
}
