/*
 * Turns a capture-mode bit mask into names joined by "|", checking bit 4, then 1, then 2. For
 * example, 7 gives IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE, and 0 gives an empty string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CaptureModeFormatter {
  public static String toFlagString(int i) {
    ArrayList arrayList = new ArrayList();
    if ((i & 4) != 0) {
      arrayList.add("IMAGE_CAPTURE");
    }
    if ((i & 1) != 0) {
      arrayList.add("PREVIEW");
    }
    if ((i & 2) != 0) {
      arrayList.add("VIDEO_CAPTURE");
    }
    StringBuilder sb = new StringBuilder();
    Iterator it = arrayList.iterator();
    if (it.hasNext()) {
      while (true) {
        sb.append((CharSequence) it.next());
        if (!it.hasNext()) {
          break;
        }
        // The separator goes only between names, so a single flag adds no pipe.
        sb.append((CharSequence) "|");
      }
    }
    return sb.toString();
  }
}
