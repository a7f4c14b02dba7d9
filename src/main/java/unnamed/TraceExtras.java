package unnamed;

import androidx.collection.SimpleArrayMap;

// Stands for a tracing library's span extras: values handed to a trace, over a parent's, and frozen once handed.
public abstract class TraceExtras {
    public static final Object MARKER_KEY = new Object();

    public final TraceExtras parent;
    public final SimpleArrayMap values;
    public boolean frozen;

    public TraceExtras(TraceExtras parent, SimpleArrayMap values) {
        this.parent = parent;
        this.values = values;
    }

    public final TraceExtras freeze() {
        this.frozen = true;
        return this;
    }

    public final boolean hasMarker() {
        return this.values.containsKey(MARKER_KEY);
    }
}
