package unnamed;

/** Stands for protobuf-lite's ByteString as a lazy string list takes it in (ItemList.addEntry). */
public class ItemEntry {
}
