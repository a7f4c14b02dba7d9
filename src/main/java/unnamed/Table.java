package unnamed;

// Stands in for emoji2's flatbuffer internals: a table read through its vtable.
import java.nio.ByteBuffer;

public final class Table {
    public ByteBuffer bb;
    public int pos;

    // The field's offset from the table's start, or 0 when the table does not hold that slot.
    public int offset(int slot) {
        int vtable = this.pos - this.bb.getInt(this.pos);
        return slot < this.bb.getShort(vtable) ? this.bb.getShort(vtable + slot) : 0;
    }
}
