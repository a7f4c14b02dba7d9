/*
 * Parses the item children of an XML size-change state list into parallel arrays, where
 * stateSets[i] holds the state set matched by values[i]. Each item gets an optional width change,
 * read as pixels or as a fraction, together with a state spec built from its other attributes.
 * Arrays grow on demand and size counts the entries stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListParser {
    public int size;
    public StateSizeChange defaultValue;
    public int[][] stateSets;
    public StateSizeChange[] values;

    /**
     * stateSets and values must already be allocated before this runs, since the method reads
     * stateSets.length and copies from both arrays.
     */
    public final void parseItems(
            Context context,
            XmlResourceParser parser,
            AttributeSet attrs,
            Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // Only direct children one level below the current tag are read; deeper tags are skipped.
        int innerDepth = parser.getDepth() + 1;
        while (true) {
            int type = parser.next();
            // Stops at END_DOCUMENT (1), or at an END_TAG (3) above the child depth, which closes
            // the enclosing element.
            if (type == 1) {
                return;
            }
            int depth = parser.getDepth();
            if (depth < innerDepth && type == 3) {
                return;
            }
            if (type == 2 && depth <= innerDepth && parser.getName().equals("item")) {
                Resources res = context.getResources();
                TypedArray a;
                if (theme == null) {
                    a = res.obtainAttributes(attrs, StyleableIds.StateListSizeChange);
                } else {
                    // With a theme, theme attributes are resolved; without one, the raw resource
                    // attributes are used.
                    a = theme.obtainStyledAttributes(attrs, StyleableIds.StateListSizeChange, 0, 0);
                }
                TypedValue tv = a.peekValue(StyleableIds.StateListSizeChange_widthChange);
                IndexedFloat wrapper = null;
                if (tv != null) {
                    int typeStart = tv.type;
                    // TYPE_DIMENSION (5) becomes a whole pixel size tagged 2; TYPE_FRACTION (6) is
                    // tagged 1, so "50%" becomes 0.5, and any other type leaves the width change
                    // null.
                    if (typeStart == 5) {
                        wrapper =
                                new IndexedFloat(
                                        2,
                                        TypedValue.complexToDimensionPixelSize(
                                                tv.data, a.getResources().getDisplayMetrics()));
                    } else if (typeStart == 6) {
                        wrapper = new IndexedFloat(1, tv.getFraction(1.0F, 1.0F));
                    }
                }
                // Recycled straight after reading, since the TypedArray is not needed for the
                // state spec.
                a.recycle();

                int j = 0;
                int numAttrs = attrs.getAttributeCount();
                int[] stateSpec = new int[numAttrs];
                for (int i = 0; i < numAttrs; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    // Every attribute except widthChange is a state: true keeps its id and false
                    // negates it, so state_pressed="false" is stored as a negative id.
                    if (stateResId != AttrIds.widthChange) {
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[j++] = stateResId;
                    }
                }

                stateSpec = StateSet.trimStateSet(stateSpec, j);
                StateSizeChange out = new StateSizeChange();
                out.value = wrapper;

                // The first item becomes the default even when it has states, and any later item
                // with no states replaces it.
                if (this.size == 0 || stateSpec.length == 0) {
                    this.defaultValue = out;
                }

                if (this.size >= stateSets.length) {
                    // Grows both arrays together by 10 slots, copying the first size entries, so
                    // indexes in the two arrays stay aligned.
                    int n = this.size + 10;
                    int[][] nsets = new int[n][];
                    System.arraycopy(this.stateSets, 0, nsets, 0, this.size);
                    this.stateSets = nsets;
                    StateSizeChange[] nvalues = new StateSizeChange[n];
                    System.arraycopy(this.values, 0, nvalues, 0, this.size);
                    this.values = nvalues;
                }

                stateSets[size] = stateSpec;
                values[size] = out;
                this.size++;
            }
        }
    }
}
