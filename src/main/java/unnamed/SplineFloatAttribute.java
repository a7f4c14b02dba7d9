/*
 * ViewSpline for a custom attribute with several values per keyframe. setup builds a curve fit
 * from the keyframes in pointValues, and setProperty samples that fit at a given progress and
 * writes the result onto a view. Points cannot be added through setPoint, which always throws.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

// used to apply spline to custom attributes if needed
public final class SplineFloatAttribute extends ViewSpline {
  public SparseArray<ConstraintAttribute> pointValues;
  public float[] sampledValues;

  @Override
  public final void setPoint(int pos, float value) {
    throw new RuntimeException("call of custom attribute setPoint");
  }

  @Override
  public final void setProperty(View v, float t) {
    // sampledValues is reused as the output buffer, so setup must have run first.
    mCurveFit.getPos(t, sampledValues);
    CustomSupport.setInterpolatedValue(pointValues.valueAt(0), v, sampledValues);
  }

  @Override
  public final void setup(int len) {
    SparseArray<ConstraintAttribute> points = pointValues;
    int N = points.size();
    int dim = points.valueAt(0).numberOfInterpolatedValues();
    double[] timePoints = new double[N];
    sampledValues = new float[dim];
    double[][] values = new double[N][dim];
    for (int i = 0; i < N; i++) {
      // Keys are scaled by 0.01 into curve time, so a key of 25 becomes 0.25.
      double v = 0.01 * points.keyAt(i);
      ConstraintAttribute keyframe = points.valueAt(i);
      timePoints[i] = v;
      keyframe.getValuesToInterpolate(sampledValues);
      for (int j = 0; j < sampledValues.length; j++) {
        values[i][j] = sampledValues[j];
      }
    }

    mCurveFit = CurveFit.get(len, timePoints, values);
  }
}
