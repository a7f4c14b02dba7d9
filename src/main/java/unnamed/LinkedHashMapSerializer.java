/*
 * Serializes string-keyed maps for kotlinx serialization through a LinkedHashMap builder, so
 * decoding keeps the input's entry order. In the encoded structure each entry occupies two
 * consecutive element indices, key first and value second. serialize walks the entries and writes
 * those pairs. readElement is called with a key's index, reads that key, then asks the decoder for
 * the next index and requires it to be exactly one higher before reading the value.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlin.collections.MapsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LinkedHashMapClassDesc;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A map is encoded as a flat sequence that alternates key and value. Keys always use
 * kotlinx's StringSerializer. The LinkedHashMap builder keeps insertion order.
 */
public final class LinkedHashMapSerializer extends ListLikeSerializer {

  /**
   * Map descriptor pairing the string key descriptor with the value serializer's descriptor; both
   * encoding and decoding pass it as the structure descriptor.
   */
  public final LinkedHashMapClassDesc mapDescriptor;
  public final KSerializer valueSerializer;

  public LinkedHashMapSerializer(KSerializer valueType) {
    StringSerializer keySerializer = StringSerializer.INSTANCE;
    this.valueSerializer = valueType;
    this.mapDescriptor = new LinkedHashMapClassDesc(StringSerializer.INSTANCE.getDescriptor(), valueSerializer.getDescriptor());
  }


  /**
   * Counts element slots, not entries: a map of 3 entries occupies indices 0 to 5, so this returns
   * 6.
   */
  @Override
  public final int builderSize(Object builderObj) {
    Map map = (LinkedHashMap) builderObj;
    return map.size() * 2;
  }

  /**
   * Entry count of a finished map, used by serialize.
   */
  @Override
  public final int collectionSize(Object listWrapped) {
    Map map = (Map) listWrapped;
    return map.size();
  }

  @Override
  public final Iterator iterator(Object collectionWrapper) {
    Map map = (Map) collectionWrapper;
    return map.entrySet().iterator();
  }

  @Override
  public final void readElement(
      CompositeDecoder decoder, int alteredIndex, Object wrapBuilder) {
    Map map = (Map) wrapBuilder;
    StringSerializer keySerializer = StringSerializer.INSTANCE;
    Object key = decoder.decodeSerializableElement(this.mapDescriptor, alteredIndex, keySerializer, null);
    int valueIndex = decoder.decodeElementIndex(this.mapDescriptor);
    // A key read at index 4 must be followed by a value at index 5; any other index goes to the
    // error branch and nothing is stored.
    if (valueIndex == alteredIndex + 1) {
      KSerializer serializer = this.valueSerializer;
      Object value;
      // A new key, or a value whose kind is primitive, is decoded fresh. A repeated key with a
      // structured value is decoded with the existing value passed as previousValue, and put then
      // replaces the entry with the result.
      if (!map.containsKey(key) ||
          (serializer.getDescriptor().getKind() instanceof PrimitiveKind)) {
        value = decoder.decodeSerializableElement(this.mapDescriptor, valueIndex, serializer, null);
      } else {
        value = decoder.decodeSerializableElement(this.mapDescriptor, valueIndex, serializer, MapsKt.getValue(map, key));
      }
      map.put(key, value);
      return;
    }
    // The message carries both indices, so the report shows which key was left without an adjacent
    // value.
    String errorMsg = MiscUtils.formatTwoInts(
        "Value must follow key in a map, index for key: ",
        alteredIndex,
        valueIndex,
        ", returned index for value: ");
    ErrorLog.report(errorMsg);
  }

  @Override
  public final Object toBuilder(Object builderToJSONWrapper) {
    throw null;
  }

  @Override
  public final Object toResult(Object rawResult) {
    // The builder is already the finished map and is returned as it is.
    Map map = (LinkedHashMap) rawResult;
    return map;
  }


  @Override
  public final Object createBuilder() {
    return new LinkedHashMap();
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return this.mapDescriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object objects) {
    int size = collectionSize(objects);
    SerialDescriptor desc = this.mapDescriptor;

    CompositeEncoder compositeOutput = encoder.beginStructure(desc);
    Iterator iterator = iterator(objects);
    // Entry i is written with its key at index 2i and its value at 2i + 1, the layout readElement
    // expects.
    int index = 0;
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      Object key = entry.getKey();
      Object value = entry.getValue();

      // Write the key at the current index
      compositeOutput.encodeSerializableElement(desc, index++, (KSerializer) StringSerializer.INSTANCE, key);

      // Then write the value at the following index
      compositeOutput.encodeSerializableElement(desc, index++, valueSerializer, value);
    }

    compositeOutput.endStructure(desc);
  }
}
