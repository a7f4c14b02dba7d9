/*
 * Abstract ConcurrentMap whose methods each cast the instance to ConcurrentMapWrapper and act on
 * its delegate field, so only that subclass can use them; any other subclass fails with
 * ClassCastException on its first call. It holds no state of its own, so size, contents and
 * concurrency all come from the delegate.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

/**
 * Delegating wrapper for ConcurrentMap.
 * Every call is forwarded to the backing map of ConcurrentMapWrapper.
 */
public abstract class DelegatingConcurrentMap extends LazyValue implements ConcurrentMap, Map {

    /**
     * Neither constructor stores anything, and the int form ignores its argument.
     */
    public DelegatingConcurrentMap() {
    }

    @Override
    public final void clear() {
        ((ConcurrentMapWrapper) this).delegate.clear();
    }

    @Override
    public final boolean containsKey(Object key) {
        return ((ConcurrentMapWrapper) this).delegate.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return ((ConcurrentMapWrapper) this).delegate.containsValue(value);
    }

    @Override
    public final Set entrySet() {
        // The entry set, key set and values view come from the delegate as they are, so they
        // behave as the delegate's own views do.
        return ((ConcurrentMapWrapper) this).delegate.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first; any other object counts as equal exactly when the delegate
        // says so, and hashCode delegates too, which keeps the two consistent.
        return obj == this || ((ConcurrentMapWrapper) this).delegate.equals(obj);
    }

    @Override
    public final Object get(Object key) {
        return ((ConcurrentMapWrapper) this).delegate.get(key);
    }

    @Override
    public final int hashCode() {
        return ((ConcurrentMapWrapper) this).delegate.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return ((ConcurrentMapWrapper) this).delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
        return ((ConcurrentMapWrapper) this).delegate.keySet();
    }

    @Override
    public final Object put(Object key, Object value) {
        return ((ConcurrentMapWrapper) this).delegate.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        ((ConcurrentMapWrapper) this).delegate.putAll(map);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        // putIfAbsent and the conditional remove and replace calls are passed straight through, so
        // whether they act atomically depends on the delegate.
        return ((ConcurrentMapWrapper) this).delegate.putIfAbsent(key, value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        return ((ConcurrentMapWrapper) this).delegate.remove(key, value);
    }

    @Override
    public final Object replace(Object key, Object value) {
        return ((ConcurrentMapWrapper) this).delegate.replace(key, value);
    }

    @Override
    public final int size() {
        return ((ConcurrentMapWrapper) this).delegate.size();
    }

    @Override
    public final Collection values() {
        return ((ConcurrentMapWrapper) this).delegate.values();
    }

    @Override
    public final Object remove(Object key) {
        return ((ConcurrentMapWrapper) this).delegate.remove(key);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        return ((ConcurrentMapWrapper) this).delegate.replace(key, oldValue, newValue);
    }

    public DelegatingConcurrentMap(int i) {
    }
}
