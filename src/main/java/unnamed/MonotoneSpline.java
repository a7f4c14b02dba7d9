/*
 * Interpolates vector samples ys[i] taken at ascending xs[i] with piecewise cubic Hermite curves
 * whose knot tangents are limited in size. The constructor builds the tangents once. valueAt and
 * slopeAt read only dimension 0, while valuesAt, valuesAtFloat and slopesAt fill caller arrays for
 * every dimension. Outside [xs[0], xs[last]] the value methods extrapolate along a straight line
 * using the end slope.
 */
package unnamed;

public final class MonotoneSpline extends CurveSpline {
    /**
     * Scratch buffer of length dim that holds end slopes while valuesAt and valuesAtFloat
     * extrapolate; each such call overwrites it.
     */
    public final double[] work;
    public final double[] xs;
    /**
     * ys[i] is the sample vector at xs[i], and every row is read up to ys[0].length entries.
     */
    public final double[][] ys;
    /**
     * Per-knot derivative dy/dx for each dimension, with the same shape as ys.
     */
    public final double[][] tangents;

    /**
     * Needs at least two points, since deltas[xLength - 2] is read, and ys as long as xs; both
     * arrays are stored as given, not copied.
     */
    public MonotoneSpline(final double[] xs, final double[][] ys) {
        final int xLength = xs.length;
        final int dim = ys[0].length;
        this.work = new double[dim];
        final double[][] deltas = new double[xLength - 1][dim];
        final double[][] tangents = new double[xLength][dim];
        for (int dimension = 0; dimension < dim; ++dimension) {
            for (int index = 0; index < xLength - 1; ++index) {
                final int j = index + 1;
                final double xDelta = xs[j] - xs[index];
                final double yDelta = ys[j][dimension] - ys[index][dimension];
                deltas[index][dimension] = yDelta / xDelta;
                if (index == 0) {
                    tangents[index][dimension] = yDelta / xDelta;
                }
                else {
                    // Interior knots start from the mean of the two adjacent secants, e.g. secants
                    // 1 and 5 give tangent 3; the first knot uses its own secant and the last knot
                    // uses the final one.
                    tangents[index][dimension] = (deltas[index - 1][dimension] + deltas[index][dimension]) * 0.5;
                }
            }
            tangents[xLength - 1][dimension] = deltas[xLength - 2][dimension];
        }
        for (int i = 0; i < xLength - 1; ++i) {
            for (int dimension2 = 0; dimension2 < dim; ++dimension2) {
                // A flat interval forces both of its end tangents to 0, so the curve stays flat
                // between equal values.
                if (deltas[i][dimension2] == 0.0) {
                    tangents[i][dimension2] = 0.0;
                    tangents[i + 1][dimension2] = 0.0;
                }
                else {
                    // a and b are the end tangents in units of the secant. When hypot(a, b)
                    // exceeds 9, both are scaled by 3 / hypot onto radius 3: a = b = 10 gives
                    // about 14.14, factor about 0.212, so both become about 2.12 secants.
                    // Intervals run left to right and tangents[i + 1] is shared with the next
                    // interval, so a tangent shrunk here is the one tested next.
                    final double a = tangents[i][dimension2] / deltas[i][dimension2];
                    final double b = tangents[i + 1][dimension2] / deltas[i][dimension2];
                    final double h = Math.hypot(a, b);
                    if (h > 9.0) {
                        final double t = 3.0 / h;
                        tangents[i][dimension2] = t * a * deltas[i][dimension2];
                        tangents[i + 1][dimension2] = t * b * deltas[i][dimension2];
                    }
                }
            }
        }
        this.xs = xs;
        this.ys = ys;
        this.tangents = tangents;
    }

    /**
     * Derivative with respect to t of hermiteValue. At t = 1 it reduces to h * m1, so slopeAt at
     * an interior knot returns that knot's stored tangent.
     */
    public static double hermiteSlope(final double h, final double t, final double p0, final double p1, final double m0, final double m1) {
        return h * m0 + (3.0 * h * m0 * (t * t) + (3.0 * h * m1 * (t * t) + (6.0 * (t * t) * p0 + (6.0 * t * p1 + -6.0 * (t * t) * p1) - 6.0 * t * p0)) - 2.0 * h * m1 * t - 4.0 * h * m0 * t);
    }

    /**
     * Evaluates p0*(2t³-3t²+1) + h*m0*(t³-2t²+t) + p1*(-2t³+3t²) + h*m1*(t³-t²); tangents are per
     * unit x, hence the factor h.
     */
    public static double hermiteValue(final double h, final double t, final double p0, final double p1, final double m0, final double m1) {
        return h * m0 * t + (h * m0 * (t * t * t) + (h * m1 * (t * t * t) + (2.0 * (t * t * t) * p0 + (3.0 * (t * t) * p1 + -2.0 * (t * t * t) * p1) - 3.0 * (t * t) * p0 + p0)) - h * m1 * (t * t) - 2.0 * h * m0 * (t * t));
    }

    @Override
    public final double valueAt(double xt) {
        final int xLength = this.xs.length;
        final double x0 = this.xs[0];
        final double[][] ys = this.ys;
        // Left of the first knot the line through ys[0][0] with the end slope is used; slope 2, x0
        // = 0, y0 = 1 and xt = -1 give -1.
        if (xt <= x0) {
            final double y0 = ys[0][0];
            return this.slopeAt(x0) * (xt - x0) + y0;
        }
        final double xl = this.xs[xLength - 1];
        if (xt >= xl) {
            final double yl = this.ys[xLength - 1][0];
            return this.slopeAt(xl) * (xt - xl) + yl;
        }
        for (int index = 0; index < xLength - 1; ++index) {
            final double xk = this.xs[index];
            if (xt == xk) {
                return this.ys[index][0];
            }
            final double xkp1 = this.xs[index + 1];
            if (xt < xkp1) {
                final double h = xkp1 - xk;
                final double t = (xt - xk) / h;
                final double yk = this.ys[index][0];
                final double ykp1 = this.ys[index + 1][0];
                final double[][] tangents = this.tangents;
                return hermiteValue(h, t, yk, ykp1, tangents[index][0], tangents[index + 1][0]);
            }
        }
        // Reached only when no interval matched, for example when xt is NaN and every comparison
        // is false.
        return 0.0;
    }

    @Override
    public final void valuesAt(final double xt, final double[] out) {
        final int xLength = this.xs.length;
        final int dim = this.ys[0].length;
        if (xt <= this.xs[0]) {
            this.slopesAt(this.xs[0], this.work);
            for (int dimension = 0; dimension < dim; ++dimension) {
                final double y0 = this.ys[0][dimension];
                out[dimension] = (xt - this.xs[0]) * this.work[dimension] + y0;
            }
            return;
        }
        if (xt >= this.xs[xLength - 1]) {
            this.slopesAt(this.xs[xLength - 1], this.work);
            for (int dimension = 0; dimension < dim; ++dimension) {
                final double yl = this.ys[xLength - 1][dimension];
                out[dimension] = (xt - this.xs[xLength - 1]) * this.work[dimension] + yl;
            }
            return;
        }
        for (int index = 0; index < xLength - 1; ++index) {
            // These copied values are then overwritten by the branch below, which at t = 0
            // evaluates to the same ys[index] values.
            if (xt == this.xs[index]) {
                for (int dimension2 = 0; dimension2 < dim; ++dimension2) {
                    out[dimension2] = this.ys[index][dimension2];
                }
            }
            if (xt < this.xs[index + 1]) {
                final double h = this.xs[index + 1] - this.xs[index];
                final double t = (xt - this.xs[index]) / h;
                for (int dimension3 = 0; dimension3 < dim; ++dimension3) {
                    final double yk = this.ys[index][dimension3];
                    final double ykp1 = this.ys[index + 1][dimension3];
                    final double[][] tangents = this.tangents;
                    out[dimension3] = hermiteValue(h, t, yk, ykp1, tangents[index][dimension3], tangents[index + 1][dimension3]);
                }
                break;
            }
        }
    }

    /**
     * Same steps as valuesAt, narrowing each result to float only after the double computation.
     */
    @Override
    public final void valuesAtFloat(final double xt, final float[] out) {
        final int xLength = this.xs.length;
        final int dim = this.ys[0].length;
        if (xt <= this.xs[0]) {
            this.slopesAt(this.xs[0], this.work);
            for (int dimension = 0; dimension < dim; ++dimension) {
                final double y0 = this.ys[0][dimension];
                out[dimension] = (float)((xt - this.xs[0]) * this.work[dimension] + y0);
            }
            return;
        }
        if (xt >= this.xs[xLength - 1]) {
            this.slopesAt(this.xs[xLength - 1], this.work);
            for (int dimension = 0; dimension < dim; ++dimension) {
                final double yl = this.ys[xLength - 1][dimension];
                out[dimension] = (float)((xt - this.xs[xLength - 1]) * this.work[dimension] + yl);
            }
            return;
        }
        for (int index = 0; index < xLength - 1; ++index) {
            if (xt == this.xs[index]) {
                for (int dimension2 = 0; dimension2 < dim; ++dimension2) {
                    out[dimension2] = (float)this.ys[index][dimension2];
                }
            }
            if (xt < this.xs[index + 1]) {
                final double h = this.xs[index + 1] - this.xs[index];
                final double t = (xt - this.xs[index]) / h;
                for (int dimension3 = 0; dimension3 < dim; ++dimension3) {
                    final double yk = this.ys[index][dimension3];
                    final double ykp1 = this.ys[index + 1][dimension3];
                    final double[][] tangents = this.tangents;
                    out[dimension3] = (float)hermiteValue(h, t, yk, ykp1, tangents[index][dimension3], tangents[index + 1][dimension3]);
                }
                break;
            }
        }
    }

    /**
     * Clamps xt into [xs[0], xs[last]], so the slope used for extrapolation is constant beyond
     * either end. The <= test makes a knot use the interval on its left, except xs[0], which uses
     * the first interval.
     */
    @Override
    public final double slopeAt(double xt) {
        final int xLength = this.xs.length;
        if (xt < this.xs[0]) {
            xt = this.xs[0];
        }
        else if (xt >= this.xs[xLength - 1]) {
            xt = this.xs[xLength - 1];
        }
        for (int index = 0; index < xLength - 1; ++index) {
            if (xt <= this.xs[index + 1]) {
                final double h = this.xs[index + 1] - this.xs[index];
                final double t = (xt - this.xs[index]) / h;
                final double yk = this.ys[index][0];
                final double ykp1 = this.ys[index + 1][0];
                final double[][] tangents = this.tangents;
                final double slope = hermiteSlope(h, t, yk, ykp1, tangents[index][0], tangents[index + 1][0]);
                return slope / h;
            }
        }
        return 0.0;
    }

    /**
     * Multi-dimension form of slopeAt; outSlopes needs dim entries.
     */
    @Override
    public final void slopesAt(double xt, final double[] outSlopes) {
        final int xLength = this.xs.length;
        final int dim = this.ys[0].length;
        if (xt <= this.xs[0]) {
            xt = this.xs[0];
        }
        else if (xt >= this.xs[xLength - 1]) {
            xt = this.xs[xLength - 1];
        }
        for (int index = 0; index < xLength - 1; ++index) {
            if (xt <= this.xs[index + 1]) {
                final double h = this.xs[index + 1] - this.xs[index];
                final double t = (xt - this.xs[index]) / h;
                for (int dimension = 0; dimension < dim; ++dimension) {
                    final double yk = this.ys[index][dimension];
                    final double ykp1 = this.ys[index + 1][dimension];
                    final double[][] tangents = this.tangents;
                    final double slope = hermiteSlope(h, t, yk, ykp1, tangents[index][dimension], tangents[index + 1][dimension]);
                    outSlopes[dimension] = slope / h;
                }
                break;
            }
        }
    }

    @Override
    public final double[] getXs() {
        // Returns the stored array itself, so a caller's changes affect later evaluations.
        return this.xs;
    }
}
