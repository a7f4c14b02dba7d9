package unnamed;

/** Reads and stores the unknown fields of a message. */
public final class UnknownFieldsHelper {

  /** Returns the unknown fields of {@code message}, replacing the shared empty set with a new one. */
  public static UnknownFieldStore getUnknownFields(Object message) {
    MessageDefault messageDefault = (MessageDefault) message;
    UnknownFieldStore unknownFields = messageDefault.unknownFields;
    // EMPTY is shared and checked by identity, so it is swapped for a new store before anything is
    // written into it.
    if (unknownFields == UnknownFieldStore.EMPTY) {
      unknownFields = UnknownFieldStore.create();
      messageDefault.unknownFields = unknownFields;
    }
    return unknownFields;
  }

  /**
   * Reads the field at the current tag of {@code reader} into {@code unknownFields}.
   *
   * @return {@code false} if the tag is an end-group tag, otherwise {@code true}.
   */
  public static boolean parseUnknownField(Object unknownFields, FieldReader reader) {
    try {
      int tag = reader.tag;
      ByteInput input = (ByteInput) reader.input;
      // The low three bits hold the wire type and the rest hold the field number; tag 26 gives
      // field 3, wire type 2.
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      // Each case stores its value under fieldNumber << 3 | wireType, so field 3 with wire type 2
      // is stored under 26.
      switch (wireType) {
        case 0: {
          reader.checkWireType(0);
          long value = input.readVarint64();
          ((UnknownFieldStore) unknownFields).store(fieldNumber << 3, value);
          return true;
        }
        case 1: {
          reader.checkWireType(1);
          long value = input.readFixed64();
          ((UnknownFieldStore) unknownFields).store(fieldNumber << 3 | 1, value);
          return true;
        }
        case 2: {
          ByteSequence bytes = reader.readBytes();
          ((UnknownFieldStore) unknownFields).store(fieldNumber << 3 | 2, bytes);
          return true;
        }
        case 3: {
          UnknownFieldStore group = UnknownFieldStore.create();
          int startTag = fieldNumber << 3;
          int endTag = startTag | 4;
          // Nested fields are read until readFieldNumber returns Integer.MAX_VALUE or an end-group
          // tag makes the recursive call return false.
          while (reader.readFieldNumber() != Integer.MAX_VALUE && parseUnknownField(group, reader)) {}
          // The tag that stopped the loop must be this group's own end tag, fieldNumber << 3 | 4.
          if (endTag != reader.tag) {
            throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
          }
          // The group is made immutable before it is stored in its parent.
          group.mutable = false;
          ((UnknownFieldStore) unknownFields).store(startTag | 3, group);
          return true;
        }
        case 4:
          // End-group tag: nothing is stored, and false ends the enclosing group loop.
          return false;
        case 5: {
          reader.checkWireType(5);
          int value = input.readFixed32();
          ((UnknownFieldStore) unknownFields).store(fieldNumber << 3 | 5, value);
          return true;
        }
        default:
          throw InvalidMessageException.invalidWireType();
      }
    } catch (Throwable thrown) {
      // Any throwable, checked ones included, is rethrown unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from the reader without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
