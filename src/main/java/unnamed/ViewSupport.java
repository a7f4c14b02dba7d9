package unnamed;

import java.util.WeakHashMap;

/** Stands for androidx-core's ViewCompat statics (private there): the per-view map that its helpers load with the class. */
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {
    }
}
