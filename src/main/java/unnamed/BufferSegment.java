/*
 * A node in a circular doubly linked list of 8192-byte buffers, where pos and limit bound the
 * readable bytes data[pos, limit). share lets several segments read one array, while writeTo moves
 * bytes into a target that owns its array, compacting the target first when the new bytes would
 * run past its end.
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class BufferSegment {
    public BufferSegment prev;
    public BufferSegment next;
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    /**
     * Only a segment created with owner true can receive bytes through writeTo; share always
     * returns a non-owner view.
     */
    public final boolean owner;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final BufferSegment remove() {
        BufferSegment pred = this.prev;
        // A segment linked to itself is the only one left, so null is returned to show the list is
        // now empty.
        if (pred == this) {
            pred = null;
        }
        BufferSegment nxt = this.next;
        nxt.prev = this.prev;
        BufferSegment before = this.prev;
        before.next = this.next;
        this.prev = null;
        this.next = null;
        return pred;
    }

    public final void insertAfter(BufferSegment segment) {
        segment.next = this;
        segment.prev = this.prev;
        BufferSegment oldPrev = this.prev;
        oldPrev.next = segment;
        this.prev = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true, false);
    }

    public final void writeTo(BufferSegment target, int count) {
        byte[] dst = target.data;
        if (target.owner) {
            int pos2 = target.limit;
            // Example: with target pos 3000, limit 8000 and count 500, the copy would end at 8500,
            // so the 5000 readable bytes first move to the start, giving pos 0 and limit 5000.
            if (pos2 + count > 8192) {
                if (target.shared) {
                    ActionDispatcher.throwIllegalArgument();
                    return;
                }
                if ((pos2 + count) - target.pos > 8192) {
                    ActionDispatcher.throwIllegalArgument();
                    return;
                }
                ArraysKt.copyInto(dst, dst, 0, target.pos, pos2);
                target.limit -= target.pos;
                target.pos = 0;
                pos2 = target.limit;
            }
            int pos3 = this.pos;
            ArraysKt.copyInto(this.data, dst, pos2, pos3, pos3 + count);
            target.limit += count;
            this.pos += count;
        } else {
            ErrorLog.log("only owner can write");
        }
    }
}
