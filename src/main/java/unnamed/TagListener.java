package unnamed;

/** Stands for a library's internal keyed listener: gives the listener for a nested key and takes keyed messages. */
public interface TagListener {
    TagListener forKey(int index, String key);

    void onMessage(Object key, String value);
}
