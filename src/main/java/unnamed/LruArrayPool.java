/*
 * Pools int and byte arrays for reuse within a byte budget. put stores an array under a key made
 * of its length and class, counts that length in a per-class sorted map, adds its byte size to
 * totalSize and then trims until the total fits maxSize. getArray looks for the smallest pooled
 * length at least as large as the request, and allocate either takes a matching pooled array or
 * creates a new one. Key objects are recycled through keyPool. getArray and put synchronize on the
 * pool, and in this class the other mutating methods are only called from within them.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class LruArrayPool {
    public final ProviderSwitchAdapter arrayPool = new ProviderSwitchAdapter((byte) 1);
    /**
     * Holds one adapter per array class. Each adapter is created on first use and cached here.
     */
    public final HashMap adapters = new HashMap();
    public final LibraryMultiTypeHolder keyPool = new LibraryMultiTypeHolder((byte) 0);
    public final int maxSize;
    /**
     * Maps each array class to a TreeMap from array length to the number of pooled arrays of that
     * length, so ceilingKey can find the smallest usable length.
     */
    public final HashMap sortedSizes = new HashMap();
    /**
     * Sum of the pooled arrays' sizes in bytes, each counted as element size times length.
     */
    public int totalSize;

    public LruArrayPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Throws NullPointerException when no array of this length was counted. A count of 1 removes
     * the key entirely, so ceilingKey stops offering that length, and a count of 2 becomes 1.
     */
    public final void decrementSize(int size, Class arrayClass) {
        Map map = this.getSizes(arrayClass);
        Integer current = (Integer)map.get(size);
        if (current == null) {
            throw new NullPointerException("Tried to decrement empty size, size: " + size + ", this: " + this);
        }
        if (current.intValue() == 1) {
            map.remove(Integer.valueOf(size));
            return;
        }
        map.put(size, current.intValue() - 1);
    }

    public final void trimToSize(int size) {
        // Evicts until the total is at most size. Each eviction subtracts the array's bytes and
        // lowers its length count, which keeps sortedSizes matched to arrayPool.
        while (this.totalSize > size) {
            Object array = this.arrayPool.removeLast();
            Preconditions.checkNotNull(array);
            ArrayAdapter adapter = this.getAdapter(array.getClass());
            int total = this.totalSize;
            int length = adapter.getArrayLength(array);
            this.totalSize = total - adapter.getElementSizeInBytes() * length;
            this.decrementSize(adapter.getArrayLength(array), array.getClass());
            if (Log.isLoggable(adapter.getTag(), 2)) {
                adapter.getArrayLength(array);
            }
        }
    }

    public final Object getArray(int size, Class arrayClass) {
        synchronized (this) {
            Integer possibleSize = (Integer)this.getSizes(arrayClass).ceilingKey(size);
            // Reuse a larger array only while the pool is at most half full or it is not much bigger.
            int mayFill = 0;
            if (possibleSize != null) {
                mayFill = 1;
                int total = this.totalSize;
                // Guarding against a total of 0 avoids dividing by zero. Example: maxSize 4096 and
                // totalSize 3000 give 4096 / 3000 = 1, which is below 2. A pooled length of 900
                // for a request of 100 is then over 800 and is refused, so an array of exactly 100
                // is sought instead.
                if (total != 0 && this.maxSize / total < 2 && possibleSize > size * 8) {
                    mayFill = 0;
                }
            }
            LibraryMultiTypeHolder keyPool = this.keyPool;
            LegacyProvider key;
            if (mayFill != 0) {
                // The key asks for the larger pooled length, so the caller can receive an array
                // longer than size.
                int keySize = possibleSize;
                // A key is taken from keyPool's deque when one is available and created otherwise,
                // so most lookups need no new key object.
                ProviderInterface pooled = (ProviderInterface)((ArrayDeque)keyPool.pool).poll();
                key = (LegacyProvider)(pooled == null ? keyPool.createProvider() : pooled);
                key.size = keySize;
                key.arrayClass = arrayClass;
            } else {
                ProviderInterface pooled = (ProviderInterface)((ArrayDeque)keyPool.pool).poll();
                key = (LegacyProvider)(pooled == null ? keyPool.createProvider() : pooled);
                key.size = size;
                key.arrayClass = arrayClass;
            }
            return this.allocate(key, arrayClass);
        }
    }

    public final ArrayAdapter getAdapter(Class clazz) {
        ArrayAdapter adapter;
        HashMap hashMap = this.adapters;
        if ((adapter = (ArrayAdapter)hashMap.get(clazz)) == null) {
            // Only int[] and byte[] are handled. Any other class reaches ErrorLog.fail, and the
            // method returns null without caching anything.
            if (clazz.equals(int[].class)) {
                adapter = new ArrayAdapter((byte) 1);
            } else {
                if (!clazz.equals(byte[].class)) {
                    ErrorLog.fail("No array pool found for: ".concat(clazz.getSimpleName()));
                    return null;
                }
                adapter = new ArrayAdapter((byte) 0);
            }
            hashMap.put(clazz, adapter);
        }
        return adapter;
    }

    public final Object allocate(LegacyProvider key, Class clazz) {
        ArrayAdapter adapter = this.getAdapter(clazz);
        // A pooled array found under the key leaves the pool, so its bytes and its length count
        // are removed. When none is found, a new array of key.size is created.
        Object array = this.arrayPool.takeFromBucket(key);
        if (array != null) {
            int total = this.totalSize;
            int length = adapter.getArrayLength(array);
            this.totalSize = total - adapter.getElementSizeInBytes() * length;
            this.decrementSize(adapter.getArrayLength(array), clazz);
        }
        if (array != null) return array;
        Log.isLoggable(adapter.getTag(), 2);
        int length = key.size;
        // getArray gives kind 0 to the adapter it builds for byte[], so kind 0 creates a byte
        // array and every other kind creates an int array.
        switch (adapter.kind) {
            case 0:
                return new byte[length];
            default:
                return new int[length];
        }
    }

    public final NavigableMap getSizes(Class clazz) {
        HashMap sizes = this.sortedSizes;
        NavigableMap navigableMap = (NavigableMap)sizes.get(clazz);
        // The sorted map for a class is created lazily, on its first use.
        if (navigableMap == null) {
            navigableMap = new TreeMap();
            sizes.put(clazz, navigableMap);
        }
        return navigableMap;
    }

    public final synchronized void put(Object array) {
        Class arrayClass = array.getClass();
        ArrayAdapter adapter = this.getAdapter(arrayClass);
        int length = adapter.getArrayLength(array);
        int byteSize = adapter.getElementSizeInBytes() * length;
        // An array larger than half of maxSize is never pooled. For example, with maxSize 4096, an
        // array of 3000 bytes is over 2048 and is dropped.
        if (byteSize > this.maxSize / 2) {
            return;
        }
        LibraryMultiTypeHolder keyPool = this.keyPool;
        ProviderInterface pooled = (ProviderInterface)((ArrayDeque)keyPool.pool).poll();
        LegacyProvider key = (LegacyProvider)(pooled == null ? keyPool.createProvider() : pooled);
        key.size = length;
        key.arrayClass = arrayClass;
        this.arrayPool.put2(key, array);
        Map sizes = this.getSizes(arrayClass);
        Integer current = (Integer)sizes.get(key.size);
        // Counting right after put2 keeps sortedSizes in step with arrayPool. A length that is new
        // starts at 1.
        sizes.put(key.size, current != null ? 1 + current.intValue() : 1);
        this.totalSize += byteSize;
        // The total may exceed maxSize briefly after an addition, and then entries are evicted
        // until it fits.
        this.trimToSize(this.maxSize);
    }
}
