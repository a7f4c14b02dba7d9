package unnamed;

/** Stands for the library's indexed read-only list that ElementListIterator walks. */
public interface ElementList {
    int size();

    Object get(int index);
}
