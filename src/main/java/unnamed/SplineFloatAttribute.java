package unnamed;

import android.util.SparseArray;
import android.view.View;

// used to apply spline to custom attributes if needed
public final class SplineFloatAttribute extends AttributeBase {
  public SparseArray<Keyframe> pointValues;
  public float[] sampledValues;

  @Override
  public final void setPoint(int pos, float value) {
    // Values come only through pointValues. A single-value setPoint always throws.
    throw new RuntimeException("call of custom attribute setPoint");
  }

  @Override
  public final void interpolate(View v, float t) {
    curve.getPos(t, sampledValues);
    KeyframeApplier.applyTo(pointValues.valueAt(0), v, sampledValues);
  }

  @Override
  public final void setup(int len) {
    SparseArray<Keyframe> points = pointValues;
    int N = points.size();
    // Needs at least one point. Dimension comes from the first keyframe, so every keyframe must
    // hold that many values.
    int dim = points.valueAt(0).valueCount();
    double[] timePoints = new double[N];
    sampledValues = new float[dim];
    double[][] values = new double[N][dim];
    for (int i = 0; i < N; i++) {
      // Keys are scaled by 0.01. For example, key 50 becomes time 0.5.
      double v = 0.01 * points.keyAt(i);
      Keyframe keyframe = points.valueAt(i);
      timePoints[i] = v;
      // sampledValues serves as scratch here before interpolate reuses it.
      keyframe.copyValues(sampledValues);
      for (int j = 0; j < sampledValues.length; j++) {
        values[i][j] = sampledValues[j];
      }
    }

    curve = CurveSpline.create(len, timePoints, values);
  }
}
