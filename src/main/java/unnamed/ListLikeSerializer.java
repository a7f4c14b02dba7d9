/*
 * Base kotlinx.serialization serializer that reads a collection element by element into an
 * ArrayList builder. deserialize calls readAll, which creates the builder and opens the structure.
 * It then hands each decoded element index, shifted by the builder's starting size, to the
 * subclass's readElement until the decoder reports the end. Finally it closes the structure and
 * returns the builder through toResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Base serializer for collections that are read into an {@link ArrayList} builder.
 */
public abstract class ListLikeSerializer implements KSerializer {
    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    /**
     * Not supported here: calling it throws a NullPointerException.
     */
    public Object toBuilder(Object collection) {
        throw null;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return this.readAll(decoder);
    }

    public Object toResult(Object builder) {
        ArrayList list = (ArrayList) builder;
        return list;
    }

    public Object createBuilder() {
        return new ArrayList<>();
    }

    public int builderSize(Object builder) {
        ArrayList list = (ArrayList) builder;
        return list.size();
    }

    public Iterator iterator(Object collection) {
        Collection items = (Collection) collection;
        return items.iterator();
    }

    public int collectionSize(Object collection) {
        Collection items = (Collection) collection;
        return items.size();
    }

    public final Object readAll(Decoder decoder) {
        Object builder = createBuilder();
        // A new builder is empty, so the offset is 0 here; it lets readElement receive positions
        // counted past any items already present.
        int startIndex = builderSize(builder);

        CompositeDecoder structureDecoder = decoder.beginStructure(this.getDescriptor());

        while(true) {
            while(true) {
                int index = structureDecoder.decodeElementIndex(this.getDescriptor());
                // Index -1 is CompositeDecoder.DECODE_DONE, the end-of-structure signal.
                if (index == -1) {
                    structureDecoder.endStructure(this.getDescriptor());
                    return this.toResult(builder);
                }

                this.readElement(structureDecoder, index + startIndex, builder);
            }
        }
    }
}
