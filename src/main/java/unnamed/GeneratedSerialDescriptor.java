/*
 * Holds the fixed description of a serializable type, built once from a DescriptorBuilder: serial
 * name, kind, element names, element descriptors, per-element annotations and type-parameter
 * descriptors. The constructor turns the builder's lists into arrays and builds a name-to-index
 * map, so later lookups by index or by name are plain array or map reads. Equality compares serial
 * name, type parameters, element count and each element's serial name and kind. The hash code is
 * computed lazily through a LazyValue.
 */
package unnamed;

import kotlin.collections.IndexedValue;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class GeneratedSerialDescriptor implements SerialDescriptor, NameCache {
  public final String serialName;
  public final ClassNamedObject kind;
  public final int elementCount;
  public final List[] elementAnnotations;
  public final String[] elementNames;
  public final Map elementIndices;
  public final LazyValue hashCodeLazy;
  public final HashSet uniqueNames;
  public final SerialDescriptor[] typeParameterDescriptors;
  public final SerialDescriptor[] elementDescriptors;

  public GeneratedSerialDescriptor(String serialName, ClassNamedObject kind, int elementCount, List<? extends SerialDescriptor> typeParameters, DescriptorBuilder builder) {
    this.serialName = serialName;
    this.kind = kind;
    this.elementCount = elementCount;
    ArrayList names = builder.elementNames;
    // The set drops repeated element names, so getSerialNames reports each name once even when
    // elementNames holds duplicates.
    HashSet uniqueNames = new HashSet(MapUtils.mapCapacity(FrameCollectionUtils.sizeOrDefault(names, 12)));

    ListOps.toCollection(names, uniqueNames);
    this.uniqueNames = uniqueNames;

    this.elementNames = (String[]) names.toArray(new String[0]);
    this.elementDescriptors = DescriptorArrays.compactArray(builder.elementDescriptors);

    List[] elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
    this.elementAnnotations = elementAnnotations;

    ArrayList optionality = builder.elementOptionality;
    boolean[] elementOptionality = new boolean[optionality.size()];

    Iterator optionalityIterator = optionality.iterator();

    // Each Boolean is unboxed in list order, so a null entry in the builder's optionality list
    // would throw NullPointerException here.
    for (int i = 0; optionalityIterator.hasNext(); ++i) {
      Object element = optionalityIterator.next();

      elementOptionality[i] = ((Boolean) element).booleanValue();
    }

    String[] names1 = this.elementNames;
    // This pairs each element name with its position in elementNames.
    Iterable indexedNames = new IndexingIterable(new Thunk(names1, (byte) 2), (byte) 0);

    ArrayList indexPairs = new ArrayList(FrameCollectionUtils.sizeOrDefault(indexedNames, 10));
    Iterator iterator2 = indexedNames.iterator();

    // The loop checks the wrapped source iterator rather than calling hasNext on the outer
    // iterator.
    while (((IndexingIterator) iterator2).source.hasNext()) {
      IndexedValue tmp = (IndexedValue) iterator2.next();

      indexPairs.add(new IndexedGroup(tmp.value, tmp.index));
    }

    // For example, names ["id", "name"] produce the map {id=0, name=1}, which getElementIndex
    // reads.
    Map elementIndices = MapUtils.mapFromPairs(indexPairs);

    this.elementIndices = elementIndices;
    this.typeParameterDescriptors = DescriptorArrays.compactArray(typeParameters);

    // The hash is not computed in the constructor; hashCodeLazy computes it the first time
    // hashCode() asks for it.
    Thunk initializer = new Thunk(this, (byte) 20);
    this.hashCodeLazy = new LazyValue(initializer);
  }

  @Override
  public String getSerialName() {
    return serialName;
  }

  @Override
  public Set getSerialNames() {
    return uniqueNames;
  }

  @Override
  public int getElementIndex(String name) {
    Integer indexObj = (Integer) elementIndices.get(name);

    // An unknown name gives -3 rather than throwing, so callers must check for that value.
    return indexObj != null ? indexObj.intValue() : -3;
  }

  @Override
  public ClassNamedObject getKind() {
    return kind;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof GeneratedSerialDescriptor) {
      SerialDescriptor serialDescriptor = (SerialDescriptor) other;

      boolean b = false;
      if (serialName.equals(serialDescriptor.getSerialName())) {
        // compares the type parameter descriptors of the other GeneratedSerialDescriptor
        GeneratedSerialDescriptor otherDescriptor = (GeneratedSerialDescriptor) other;

        // Arrays.equals calls equals on each type-parameter descriptor, so nested descriptors are
        // compared in full here.
        if (Arrays.equals(typeParameterDescriptors, otherDescriptor.typeParameterDescriptors)
            && serialDescriptor.getElementsCount() == elementCount) {
          int thisElementCount = elementCount;
          // Starting at true makes two descriptors with zero elements equal once name and type
          // parameters match.
          b = true;
          for (int i = 0; i < thisElementCount; ++i) {
            SerialDescriptor thisTrivialDescriptor = elementDescriptors[i];
            SerialDescriptor otherTrivialDescriptor = serialDescriptor.getElementDescriptor(i);
            // Elements are compared only by serial name and kind, so descriptors that differ only
            // in element annotations or element names still compare equal.
            if (Intrinsics.areEqual(thisTrivialDescriptor.getSerialName(), otherTrivialDescriptor.getSerialName())
                && Intrinsics.areEqual(thisTrivialDescriptor.getKind(), otherTrivialDescriptor.getKind())) {
              b = true;
            } else {
              b = false;
              break;
            }
          }

          return b;
        }
      }
    }

    return false;
  }

  @Override
  public int getElementsCount() {
    return elementCount;
  }

  @Override
  public String getElementName(int index) {
    // An index outside 0..elementCount-1 throws ArrayIndexOutOfBoundsException here, and the same
    // holds for the other index getters.
    return elementNames[index];
  }

  @Override
  public List getAnnotations() {
    // Class-level annotations are always reported as empty, whatever the builder held.
    return EmptyList.INSTANCE;
  }

  @Override
  public List getElementAnnotations(int index) {
    return elementAnnotations[index];
  }

  @Override
  public int hashCode() {
    // The lazily computed value is stored as a Number and unboxed to int on each call.
    return ((Number) hashCodeLazy.getValue()).intValue();
  }

  @Override
  public SerialDescriptor getElementDescriptor(int index) {
    return elementDescriptors[index];
  }

  @Override
  public String toString() {
    return DescriptorStrings.describe(this);
  }
}
