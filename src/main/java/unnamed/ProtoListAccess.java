package unnamed;

public final class ProtoListAccess {
  /**
   * Returns the list stored at the field offset, first replacing it with a larger mutable copy
   * when it is not mutable.
   */
  public static ProtoList mutableList(long fieldOffset, Object message) {
    ProtoList list = (ProtoList) UnsafeFields.getObject(fieldOffset, message);
    if (!((AbstractProtoList) list).mutable) {
      int size = list.size();
      if (size == 0) {
        size = 10;
      } else {
        size *= 2;
      }
      list = list.mutableCopyWithCapacity(size);
      UnsafeFields.putObject(message, fieldOffset, list);
    }
    return list;
  }
}
