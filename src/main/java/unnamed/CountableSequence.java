package unnamed;

/** Stands for kotlin's DropTakeSequence (internal there): a sequence that can drop its first elements. */
public interface CountableSequence {
    ElementIterable drop(int count);
}
