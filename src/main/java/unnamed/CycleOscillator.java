/*
 * Produces a periodic attribute value for a view. Keyframe points are collected with addPoint, and
 * buildSpline sorts them by time and fits a CurveFit through them. computeValue then samples that
 * curve at a progress value to get amplitude, frequency and offset. The phase advances by elapsed
 * nanoseconds times frequency and is written back into the PhaseCache's valueCache for each view
 * and attribute, so it carries on across calls. buildSpline has to run after all points are added
 * and before computeValue, which dereferences spline.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class CycleOscillator {
    public String attribute;
    /**
     * Up to 10 keyframe rows, each holding [position, value, offset] as written by addPoint;
     * computeValue later reads curve index 0 as amplitude, 1 as frequency and 2 as offset.
     */
    public final float[][] values = new float[10][3];
    /**
     * Keyframe times parallel to values; buildSpline swaps both arrays together, so index i in one
     * always matches index i in the other.
     */
    public final int[] times = new int[10];
    /**
     * Reused buffer that spline.getPos fills on each computeValue call.
     */
    public float[] curveOutput = new float[3];

    public CurveFit spline;
    public boolean active = false;

    /**
     * Kept as the largest shape code passed to addPoint, so the highest code applies to the whole
     * curve.
     */
    public int waveShape = 0;
    public int pointCount;
    /**
     * NaN until the first moving computeValue call seeds it; afterwards it holds the fraction of a
     * cycle, within (-1, 1) because % keeps the sign.
     */
    public float phase = Float.NaN;

    /**
     * Nanosecond timestamp of the last phase update, used as the start of the next elapsed
     * interval.
     */
    public long lastTime;
    /**
     * Maps a phase w in cycles to a wave sample by waveShape; for shape 3 with w = 0.25, (0.5 + 1)
     * % 2 - 1 gives 0.5, and for shape 6 with w = 0.5, bounce = 1 - |2 - 2| = 1, giving 0.
     */
    public final float computeWave(float w) {
        switch (waveShape) {
            case 1:
                return Math.signum((float) Math.sin(6.2831855f * w));
            case 2:
                return 1.0f - Math.abs(w);
            case 3:
                return (((w * 2.0f) + 1.0f) % 2.0f) - 1.0f;
            case 4:
                return 1.0f - (((w * 2.0f) + 1.0f) % 2.0f);
            case 5:
                return (float) Math.cos(6.2831855f * w);
            case 6:
                {
                    float bounce = 1.0f - Math.abs(((w * 4.0f) % 4.0f) - 2.0f);
                    return 1.0f - bounce * bounce;
                }
            case 0:
            default:
                return (float) Math.sin(w * 6.2831855f);
        }
    }

    /**
     * Only 10 slots exist, so an eleventh call throws ArrayIndexOutOfBoundsException.
     */
    public void addPoint(float position, float value, int time, int waveShape, float offset) {
        int i = this.pointCount;
        this.times[i] = time;
        float[] point = this.values[i];
        point[0] = position;
        point[1] = value;
        point[2] = offset;
        this.waveShape = Math.max(this.waveShape, waveShape);
        this.pointCount++;
    }

    /**
     * Reports the flag left by the last computeValue call; the arguments are not read.
     */
    public boolean isActive(float progress, long nanos, PhaseCache sheetState, View view) {
        return this.active;
    }

    public void buildSpline(int type) {
        int pointCount = this.pointCount;
        // With no points nothing is fitted and spline keeps its previous value.
        if (pointCount == 0) {
            java.lang.System.err.println("Error no points added to " + this.attribute);
            return;
        }
        int[] frames = this.times;
        // An explicit stack of [high, low] pairs replaces recursion; slot 1 is left at 0, so the
        // first range is 0 to pointCount - 1.
        int[] stack = new int[(frames.length + 10)];
        stack[0] = pointCount - 1;
        int top = 2;
        float[][] points = this.values;
        // iterative quicksort of the points by their time
        while (true) {
            if (top <= 0) {
                break;
            }
            int lowSlot = top - 1;
            int low = stack[lowSlot];
            int highSlot = top - 2;
            int high = stack[highSlot];
            // Lomuto partition around the last time in the range: smaller or equal times move left
            // with their value rows, then the pivot lands at store. The current pair slot is
            // reused for the left part and a new pair is pushed for the right part.
            if (low < high) {
                int pivot = frames[high];
                int j = low;
                int store = j;
                while (j < high) {
                    if (frames[j] <= pivot) {
                        int swap = frames[store];
                        frames[store] = frames[j];
                        frames[j] = swap;
                        float[] swapPoint = points[store];
                        points[store] = points[j];
                        points[j] = swapPoint;
                        store++;
                    }
                    j++;
                }
                int swap = frames[store];
                frames[store] = frames[high];
                frames[high] = swap;
                float[] swapPoint = points[store];
                points[store] = points[high];
                points[high] = swapPoint;
                stack[highSlot] = store - 1;
                stack[lowSlot] = low;
                stack[top] = high;
                top++;
                stack[top] = store + 1;
                top++;
            } else {
                // Ranges of zero or one element need no sorting and are popped.
                top = highSlot;
            }
        }
        // Counts runs of equal times in the sorted array; for example, times 0, 50, 50, 100 give
        // 3.
        int distinctCount = 1;
        for (int k = 1; k < pointCount; k++) {
            if (frames[k] != frames[k - 1]) {
                distinctCount++;
            }
        }
        if (distinctCount == 0) {
            distinctCount = 1;
        }
        double[] keyTimes = new double[distinctCount];
        double[][] keyValues = new double[distinctCount][3];
        int slot = 0;
        for (int i = 0; i < this.pointCount; i++) {
            // Keeps only the first row of each run of equal times and scales the time by 0.01, so
            // time 50 becomes key 0.5.
            if (i <= 0 || frames[i] != frames[i - 1]) {
                keyTimes[slot] = ((double) frames[i]) * 0.01d;
                keyValues[slot][0] = (double) points[i][0];
                keyValues[slot][1] = (double) points[i][1];
                keyValues[slot][2] = (double) points[i][2];
                slot++;
            }
        }
        // type selects the CurveFit interpolation; the sort and the dedup hand it strictly
        // increasing keys.
        this.spline = CurveFit.get(type, keyTimes, keyValues);
    }

    public final float computeValue(float progress, long nanos, PhaseCache sheetState, View view) {
        this.spline.getPos(progress, this.curveOutput);
        float[] output = this.curveOutput;
        float frequency = output[1];
        int frequencyDirection = (frequency > 0.0f ? 1 : (frequency == 0.0f ? 0 : -1));
        boolean shouldUpdate = true;
        // Zero frequency returns the offset alone and leaves phase and lastTime untouched.
        if (frequencyDirection == 0) {
            // No movement
            this.active = false;
            return output[2];
        }
        // Seeded once from sheetState.getFloatValue for this view and attribute; a NaN there
        // becomes 0.
        if (Float.isNaN(this.phase)) {
            this.phase = sheetState.getFloatValue(view, this.attribute);
            if (java.lang.Float.isNaN(this.phase)) {
                this.phase = 0.0f;
            }
        }

        // Elapsed nanoseconds become seconds, then cycles; frequency 2, 0.25 s since lastTime and
        // phase 0.1 give 0.6, and a sum of 1.3 would wrap to 0.3 below.
        double rawPhase = (((nanos - this.lastTime) * 1.0E-9d) * frequency) + this.phase;

        float newPhase = (float) (rawPhase % 1.0d);
        this.phase = newPhase;

        // store the new phase in the shared cache for this view and attribute
        String attribute = this.attribute;
        // valueCache maps each view to a map from attribute to a one-element float array; missing
        // levels are created, and an existing array is updated at index 0.
        HashMap cache = (HashMap) sheetState.valueCache;
        if (!cache.containsKey(view)) {
            HashMap map = new HashMap<>();
            map.put(attribute, new float[]{newPhase});
            cache.put(view, map);
        } else {
            HashMap map = (HashMap) cache.get(view);
            if (map == null) {
                map = new HashMap<>();
            }
            if (!map.containsKey(attribute)) {
                map.put(attribute, new float[]{newPhase});
                cache.put(view, map);
            } else {
                float[] stored = (float[]) map.get(attribute);
                if (stored == null) {
                    stored = new float[0];
                }
                if (stored.length <= 0) {
                    stored = Arrays.copyOf(stored, 1);
                }
                stored[0] = newPhase;
                map.put(attribute, stored);
            }
        }

        this.lastTime = nanos;
        float baseValue = this.curveOutput[0];
        // Offset plus the wave at the new phase, scaled by curve index 0; offset 1, amplitude 0.5
        // and a sine at phase 0.25 give 1.5.
        float animationValue = this.curveOutput[2] + (computeWave(this.phase) * baseValue);

        // no amplitude and no frequency: nothing left to animate
        if (baseValue == 0.0f && frequencyDirection == 0) {
            shouldUpdate = false;
        }
        this.active = shouldUpdate;
        return animationValue;
    }


    @Override
    public final String toString() {
        String result = this.attribute;
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        for (int i = 0; i < this.pointCount; i++) {
            result = result + "[" + this.times[i] + " , " + decimalFormat.format(this.values[i]) + "] ";
        }
        return result;
    }
}
