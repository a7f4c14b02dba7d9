package unnamed;

/** Stands for constraintlayout-core's CurveFit: a curve through key points, read as values and slopes at a time. */
public abstract class CurveSpline {
    public abstract double valueAt(double t);

    public abstract void valuesAt(double t, double[] out);

    public abstract void valuesAtFloat(double t, float[] out);

    public abstract double slopeAt(double t);

    public abstract void slopesAt(double t, double[] out);

    public abstract double[] getXs();
}
