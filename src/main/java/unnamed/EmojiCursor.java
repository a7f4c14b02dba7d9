/*
 * Walks a tree of EmojiNode objects from a fixed root, tracking the current node, a state byte, an
 * offset and a code point; reset returns to the root with state 1 and offset 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiCursor {
    public EmojiNode current;
    public int offset;
    public final EmojiNode root;
    public byte state = 1;
    public int codePoint;
    public EmojiNode fallback;

    public EmojiCursor(EmojiNode emojiNode) {
        this.root = emojiNode;
        this.current = emojiNode;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.offset = 0;
    }

    public final boolean isEmojiStyle() {
        Table table = this.current.accessor.table();
        int offset = table.offset(6);
        // A zero offset skips the byte read and falls through to the code point test.
        if (offset != 0 && table.bb.get(offset + table.pos) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation variation selector.
        return this.codePoint == 65039;
    }
}
