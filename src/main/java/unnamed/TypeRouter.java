/*
 * Routes the values for a TagKey to a writer. writeAll first uses a KeyProcessor registered for
 * the key in delegates. Failing that, it writes each value itself through writeValue when there is
 * no parent or the key has a serializer entry, and otherwise hands the whole iterator to the
 * parent. writeValue writes nothing when the key's entry has kind 0; in every other case it
 * dispatches through the key unless nesting is too deep.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class TypeRouter {
    public final HashMap delegates;
    public KeyProcessor parent;
    public static final SerializerEntry defaultSet;
    public static final KeyProcessor emptyRouter;
    public final HashMap serializers;

    public void writeValue(final TagKey tagKey, final Object object, final TagVisitor writer) {
        final SerializerEntry entry = (SerializerEntry)this.serializers.get(tagKey);
        if (entry != null) {
            switch (entry.kind) {
                case 0:
                    break;
                default: {
                    int depth;
                    if (tagKey.multiValued) {
                        // Only multi-valued keys read the per-thread depth from
                        // ThreadBudget.current; other keys count as depth 0 and so always
                        // dispatch.
                        depth = ((ThreadBudget)ThreadBudget.current.get()).depth;
                    }
                    else {
                        depth = 0;
                    }
                    // Too deeply nested: hand the value over directly instead of dispatching.
                    if (depth > 20) {
                        writer.visit(object, tagKey.identifier);
                        break;
                    }
                    tagKey.dispatch(object, writer);
                    break;
                }
            }
            return;
        }
        int depth;
        if (tagKey.multiValued) {
            depth = ((ThreadBudget)ThreadBudget.current.get()).depth;
        }
        else {
            depth = 0;
        }
        // Depth 21 or more passes the raw value to writer.visit with the key's identifier, while
        // depth 20 still dispatches.
        if (depth > 20) {
            writer.visit(object, tagKey.identifier);
            return;
        }
        tagKey.dispatch(object, writer);
    }

    public void writeAll(final TagKey tagKey, final Iterator iterator, final TagVisitor writer) {
        final KeyProcessor parent = this.parent;
        final KeyProcessor keyProcessor = (KeyProcessor)this.delegates.get(tagKey);
        if (keyProcessor != null) {
            keyProcessor.processKeys(tagKey, iterator, writer);
            return;
        }
        if (parent == null || this.serializers.containsKey(tagKey)) {
            while (iterator.hasNext()) {
                this.writeValue(tagKey, iterator.next(), writer);
            }
            return;
        }
        parent.processKeys(tagKey, iterator, writer);
    }

    /**
     * Copies both maps into new HashMaps, so adding entries to one router does not change the
     * other, while the entries themselves and the parent are shared.
     */
    public TypeRouter(final TypeRouter typeRouter) {
        this.serializers = new HashMap();
        this.delegates = new HashMap();
        this.serializers.putAll(typeRouter.serializers);
        this.delegates.putAll(typeRouter.delegates);
        this.parent = typeRouter.parent;
    }

    public TypeRouter() {
        this.serializers = new HashMap<TagKey, SerializerEntry>();
        this.delegates = new HashMap<TagKey, KeyProcessor>();
        this.parent = null;
    }

    static {
        defaultSet = new SerializerEntry();
        emptyRouter = new KeyProcessor((byte) 0);
    }
}
