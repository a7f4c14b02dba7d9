/*
 * Caches camera output sizes per image format on top of a StreamConfigurationMap delegate,
 * filtering each new lookup through a CharacteristicsAdapter before storing it. Standard and
 * high-resolution results live in separate LinkedHashMaps keyed by the boxed format. Each map is
 * filled lazily, on the first request for a format, and nothing here removes entries.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class StreamConfigMapCompat
{
    public final LibraryThreadSafeDelegate mapImpl;
    
    public final CharacteristicsAdapter sizeFilter;
    
    public final LinkedHashMap sizesCache;
    
    public final LinkedHashMap highResSizesCache;
    
    public StreamConfigMapCompat(final StreamConfigurationMap streamConfigurationMap, final CharacteristicsAdapter sizeFilter) {
        Objects.requireNonNull(sizeFilter);
        this.sizeFilter = sizeFilter;
        this.sizesCache = new LinkedHashMap();
        this.highResSizesCache = new LinkedHashMap();
        new LinkedHashMap();
        // SDK 34 and above get the JpegRFilteredCameraConfig delegate and older versions get the
        // plain LibraryThreadSafeDelegate. Both are built from the same map.
        if (Build.VERSION.SDK_INT >= 34) {
            this.mapImpl = new JpegRFilteredCameraConfig(streamConfigurationMap, (byte)28);
        }
        else {
            this.mapImpl = new LibraryThreadSafeDelegate(streamConfigurationMap, (byte)28);
        }
    }
    
    // Cached per format; callers always get a copy of the cached array.
    public final Size[] getHighResolutionOutputSizes(final int format) {
        final LinkedHashMap highResSizesCache = this.highResSizesCache;
        // A format cached with a null result falls through to return null without asking mapImpl
        // again.
        if (highResSizesCache.containsKey(format)) {
            final Size[] sizes = (Size[])highResSizesCache.get(format);
            if (sizes != null) {
                return sizes.clone();
            }
        }
        else {
            Size[] sizes = this.mapImpl.getHighResolutionOutputSizes(format);
            // Null or empty results skip the filter but are still cached, so mapImpl is asked
            // about each format once.
            if (sizes != null && sizes.length != 0) {
                sizes = this.sizeFilter.filterSizes(sizes, format);
            }
            highResSizesCache.put(format, sizes);
            if (sizes != null) {
                return sizes.clone();
            }
        }
        return null;
    }
    
    public final Size[] getOutputSizes(final int format) {
        final LinkedHashMap sizesCache = this.sizesCache;
        // A hit on a cached null returns null; this method only ever stores filtered arrays.
        if (sizesCache.containsKey(format)) {
            final Size[] cached = (Size[])sizesCache.get(format);
            if (cached != null) {
                return cached.clone();
            }
            return null;
        }
        Size[] sizes = null;
        // Any Throwable from mapImpl is logged and treated like a null result.
        try {
            sizes = this.mapImpl.getOutputSizes(format);
        }
        catch (final Throwable t) {
            CameraLogger.error("StreamConfigurationMapCompat");
        }
        // Unlike the high-resolution lookup, null or empty results are not cached, so the next
        // call for the same format asks mapImpl again; they are returned as they are, so an empty
        // array comes back uncloned.
        if (sizes != null && sizes.length != 0) {
            final Size[] filtered = this.sizeFilter.filterSizes(sizes, format);
            sizesCache.put(format, filtered);
            return filtered.clone();
        }
        CameraLogger.warn("StreamConfigurationMapCompat");
        return sizes;
    }
}
