package unnamed;

/** Stands for protobuf-lite's primitive list type (Internal.FloatList) as its FloatArrayList copy implements it. */
public interface MutableList extends GrowableList {
}
