/*
 * Decodes the flags packed at the start of info once, in the constructor, and derives the syntax
 * code from them.
 */
package unnamed;

// Schema info of a message; the leading characters of the info string encode its flags, 13 bits per character.
public final class MessageInfo {
    public final ProtoMessageBase schema;
    public final String info;
    public final int flags;
    public final Object[] objects;

    public MessageInfo(ProtoMessageBase schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;

        char c = info.charAt(0);
        if (c < '\ud800') {
            this.flags = c;
            return;
        }
        int value = c & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt = info.charAt(index);
            if (charAt >= '\ud800') {
                value |= (charAt & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = value | (charAt << shift);
                return;
            }
        }
    }
    public final int syntax() {
        int i = this.flags;
        // Bit 0 set gives 1, else bit 2 set gives 3, otherwise 2.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }
}
