/*
 * Writes a collection value as repeated parts by handing each element to elementWriter in order.
 * Kind 0 treats the value as an Iterable, and any other kind treats it as an array read by
 * reflection, so primitive arrays work too. A null value adds no parts.
 */
package unnamed;

public final class IterableOrArrayWriter extends MultipartRequestBuilder {
    public final byte kind;
    public final MultipartRequestBuilder elementWriter;

    @Override
    public final void addPart(RequestBuilder rb, Object content) {
        MultipartRequestBuilder writer = elementWriter;
        if (kind == 0) {
            Iterable iter = (Iterable) content;
            if (iter != null) {
                for (Object item : iter) {
                    writer.addPart(rb, item);
                }
            }
        } else {
            if (content != null) {
                int len = java.lang.reflect.Array.getLength(content);
                for (int i = 0; i < len; i++) {
                    writer.addPart(rb, java.lang.reflect.Array.get(content, i));
                }
            }
        }
    }

    public IterableOrArrayWriter(MultipartRequestBuilder elementWriter, byte kind) {
        this.kind = kind;
        this.elementWriter = elementWriter;
    }

}
