/*
 * Holds one set of view transform values and fills them from the Transform styleable attributes of
 * a layout. A static table maps each styleable index to a small code, and loadFromAttributes
 * switches on that code for every attribute present, overwriting only those fields; copyFrom
 * copies every field from another instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

/**
 * Transform values read from the Transform styleable attributes.
 */
public final class TransformAttributes {
  /**
   * Maps styleable attribute indices to codes 1-12 used by the switch in loadFromAttributes; an
   * index not in the map gets 0 and falls to the default case.
   */
  public static final SparseIntArray attributeMap;

  public boolean isSet;
  public int transformPivotTarget;

  public float rotation;

  public float rotationX;

  public float rotationY;

  public float scaleX;

  public float scaleY;

  public float transformPivotX;

  public float transformPivotY;

  public float translationX;

  public float translationY;

  public float translationZ;

  public boolean hasElevation;

  public float elevation;

  static {
    attributeMap = new SparseIntArray();
    attributeMap.append(StyleableIds.Transform_android_rotation, 1);
    attributeMap.append(StyleableIds.Transform_android_rotationX, 2);
    attributeMap.append(StyleableIds.Transform_android_rotationY, 3);
    attributeMap.append(StyleableIds.Transform_android_scaleX, 4);
    attributeMap.append(StyleableIds.Transform_android_scaleY, 5);
    attributeMap.append(StyleableIds.Transform_android_transformPivotX, 6);
    attributeMap.append(StyleableIds.Transform_android_transformPivotY, 7);
    attributeMap.append(StyleableIds.Transform_android_translationX, 8);
    attributeMap.append(StyleableIds.Transform_android_translationY, 9);
    attributeMap.append(StyleableIds.Transform_android_translationZ, 10);
    attributeMap.append(StyleableIds.Transform_android_elevation, 11);
    attributeMap.append(StyleableIds.Transform_transformPivotTarget, 12);
  }

  /**
   * Copies all fields, including isSet and hasElevation, so this instance ends up identical to the
   * source.
   */
  public final void copyFrom(TransformAttributes source) {
    isSet = source.isSet;
    rotation = source.rotation;
    rotationX = source.rotationX;
    rotationY = source.rotationY;
    scaleX = source.scaleX;
    scaleY = source.scaleY;
    transformPivotX = source.transformPivotX;
    transformPivotY = source.transformPivotY;
    transformPivotTarget = source.transformPivotTarget;
    translationX = source.translationX;
    translationY = source.translationY;
    translationZ = source.translationZ;
    hasElevation = source.hasElevation;
    elevation = source.elevation;
  }

  public final void loadFromAttributes(Context context, AttributeSet attrs) {
    // getIndex returns only attributes actually set in attrs, so fields for unset attributes keep
    // their previous values.
    TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.Transform);
    // isSet becomes true even when attrs holds none of the Transform attributes.
    isSet = true;
    final int N = a.getIndexCount();
    for (int i = 0; i < N; i++) {
      int attr = a.getIndex(i);
      switch (attributeMap.get(attr)) {
        case 1:
          rotation = a.getFloat(attr, rotation);
          break;
        case 2:
          rotationX = a.getFloat(attr, rotationX);
          break;
        case 3:
          rotationY = a.getFloat(attr, rotationY);
          break;
        case 4:
          scaleX = a.getFloat(attr, scaleX);
          break;
        case 5:
          scaleY = a.getFloat(attr, scaleY);
          break;
        case 6:
          // Pivots, translations and elevation use getDimension, which converts units such as dp
          // to pixels, unlike the plain floats read above.
          transformPivotX = a.getDimension(attr, transformPivotX);
          break;
        case 7:
          transformPivotY = a.getDimension(attr, transformPivotY);
          break;
        case 8:
          translationX = a.getDimension(attr, translationX);
          break;
        case 9:
          translationY = a.getDimension(attr, translationY);
          break;
        case 10:
          translationZ = a.getDimension(attr, translationZ);
          break;
        case 11:
          // hasElevation records that elevation was given explicitly, since an elevation of 0
          // alone would not show that.
          hasElevation = true;
          elevation = a.getDimension(attr, elevation);
          break;
        case 12:
          transformPivotTarget = androidx.constraintlayout.widget.d.l(a, attr, transformPivotTarget);
          break;
        default:
          break;
      }
    }
    // The TypedArray must be recycled after the loop and not read again.
    a.recycle();
  }
}
