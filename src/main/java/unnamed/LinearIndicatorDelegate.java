/*
 * Base for drawing a linear progress indicator. Subclasses draw the indicator, its segments and
 * optionally the track, using the paths, matrix and spec held here. pathMeasure is created over
 * activePath while that path is still empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public abstract class LinearIndicatorDelegate {
  // The following paths are used to hold the calculated path and segments.
  public final Path activePath = new Path();
  public final Path completePath = new Path();
  public final PathMeasure pathMeasure = new PathMeasure(activePath, false);
  public final Matrix matrix;
  public final IndicatorSpec spec;

  public LinearIndicatorDelegate(IndicatorSpec spec) {
    this.spec = spec;
    this.matrix = new Matrix();
  }

  public abstract void drawActiveSegment(
      Canvas canvas,
      Paint activePaint,
      IndicatorSegment range,
      int trackThickness);

  public abstract void drawIndicator(
      Canvas canvas,
      Rect bounds,
      float inset,
      boolean showStartOfTrack,
      boolean showEndOfTrack);

  public abstract void drawIndicatorSegment(
      Canvas canvas,
      Paint activePaint,
      float start,
      float end,
      int trackThickness,
      int animationFrame,
      int waveLength);

  public abstract void invalidateSpecValues();

  /**
   * Returns -1 for any spec; only the height is derived from the spec.
   */
  public int getPreferredWidth() {
    return -1;
  }

  public int getPreferredHeight() {
    // The height is spec field a plus twice field l; for example, a=4 and l=2 give 8.
    return ((LinearProgressIndicatorSpec) spec).a + (((LinearProgressIndicatorSpec) spec).l * 2);
  }

  /** A helper to calculate the rotation degrees of a x-component and y-component. */
  public static float getRotationDegrees(float[] unitVector) {
    // atan2 takes y first, so element 1 is the y-component and element 0 the x. For example, {0,
    // 1} gives 90 and {-1, 0} gives 180; results lie in -180..180.
    return (float) Math.toDegrees(Math.atan2(unitVector[1], unitVector[0]));
  }

  /**
   * Empty by default, so subclasses that draw no separate track need not override it.
   */
  public void drawTrack(int gapSize, int trackLength, Canvas canvas, Paint paint) {}
}
