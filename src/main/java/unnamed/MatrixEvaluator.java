/*
 * Animator evaluator that blends two Matrix values entry by entry as start + (end - start) *
 * fraction over all nine entries.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix tempMatrix = new Matrix();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object startValue, Object endValue) {
        Matrix matrix = (Matrix) startValue;
        Matrix matrix2 = (Matrix) endValue;
        float[] fArr = this.startValues;
        matrix.getValues(fArr);
        float[] fArr2 = this.endValues;
        matrix2.getValues(fArr2);
        for (int i = 0; i < 9; i++) {
            float f2 = fArr2[i];
            float f3 = fArr[i];
            fArr2[i] = ((f2 - f3) * f) + f3;
        }
        // The same tempMatrix is returned on every call, so a caller that keeps a result must copy
        // it before the next evaluate.
        this.tempMatrix.setValues(fArr2);
        return this.tempMatrix;
    }
}
