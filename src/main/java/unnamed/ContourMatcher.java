package unnamed;

import kotlin.ranges.IntProgression;
import java.util.ArrayList;
import java.util.List;

public abstract class ContourMatcher {
    /**
     * Pairs each point of a with a point of b, in cyclic order around b. Returns null after
     * reporting when b is empty or a window runs out.
     */
    public static final ArrayList match(FrameSourceList a, FrameSourceList b) {
        IntProgressionIterator candidates = (IntProgressionIterator) new IntProgression(0, b.size() - 1, 1).iterator();
        if (candidates.hasNext) {
            // Pick the point of b closest to the first point of a
            int bestBIdx = candidates.nextInt();
            if (candidates.hasNext) {
                float bestDist = contourDistance(((ContourPoint) a.get(0)).shape, ((ContourPoint) b.get(bestBIdx)).shape);
                do {
                    int idx = candidates.nextInt();
                    float dist = contourDistance(((ContourPoint) a.get(0)).shape, ((ContourPoint) b.get(idx)).shape);
                    // The comparison is strict, so on ties the earlier index is kept.
                    if (Float.compare(bestDist, dist) > 0) {
                        bestBIdx = idx;
                        bestDist = dist;
                    }
                } while (candidates.hasNext);
            }

            int size = a.itemCount();
            int n = b.itemCount();
            ArrayList result = ArraysUtil.toArrayList(new ContourPoint[]{(ContourPoint) b.get(bestBIdx)});
            int prevIdx = bestBIdx;

            // Match each following point of a within the remaining window of b, wrapping around
            for (int i = 1; i < size; i++) {
                // This leaves room in b for the points of a still to match. With n=10, size=4,
                // bestBIdx=2, i=1 and prevIdx=2, the bound is -1, raised to 9, so the window is
                // 3..9.
                int upperBound = bestBIdx - (size - i);
                if (upperBound <= prevIdx) {
                    upperBound += n;
                }
                // Indices may pass n after wrapping, hence the % n on each lookup.
                IntProgressionIterator range = (IntProgressionIterator) new IntProgression(++prevIdx, upperBound, 1).iterator();
                // The window empties when a has more points than b can supply.
                if (!range.hasNext) {
                    ConfigErrorLogger.reportEmpty();
                    return null;
                }

                prevIdx = range.nextInt();
                if (range.hasNext) {
                    float bestDist = contourDistance(((ContourPoint) a.get(i)).shape, ((ContourPoint) b.get(prevIdx % n)).shape);
                    do {
                        int idx = range.nextInt();
                        float dist = contourDistance(((ContourPoint) a.get(i)).shape, ((ContourPoint) b.get(idx % n)).shape);
                        if (Float.compare(bestDist, dist) > 0) {
                            prevIdx = idx;
                            bestDist = dist;
                        }
                    } while (range.hasNext);
                }

                result.add(b.get(prevIdx % n));
            }

            return result;
        }
        ConfigErrorLogger.reportEmpty();
        return null;
    }

    public static final float contourDistance(Shape a, Shape b) {
        List vertices1 = a.vertices;
        List vertices2 = b.vertices;
        if (a instanceof ClosedShape && b instanceof ClosedShape
                && ((ClosedShape) a).orientation != ((ClosedShape) b).orientation) {
            // Closed shapes with opposite orientation get the largest distance, so they are picked
            // only when every candidate scores the same.
            return Float.MAX_VALUE;
        }

        // Squared distance between the midpoints of both vertex chains
        float startX1 = ((Vertex) kotlin.collections.CollectionsKt.first(vertices1)).coords[0];
        float midX1 = (((Vertex) kotlin.collections.CollectionsKt.last(vertices1)).endX() + startX1) / 2.0F;
        float startY1 = ((Vertex) kotlin.collections.CollectionsKt.first(vertices1)).coords[1];
        float midY1 = (((Vertex) kotlin.collections.CollectionsKt.last(vertices1)).endY() + startY1) / 2.0F;
        float startX2 = ((Vertex) kotlin.collections.CollectionsKt.first(vertices2)).coords[0];
        float midX2 = (((Vertex) kotlin.collections.CollectionsKt.last(vertices2)).endX() + startX2) / 2.0F;
        float startY2 = ((Vertex) kotlin.collections.CollectionsKt.first(vertices2)).coords[1];
        float midY2 = (((Vertex) kotlin.collections.CollectionsKt.last(vertices2)).endY() + startY2) / 2.0F;
        float dx = midX1 - midX2;
        float dy = midY1 - midY2;
        // Squared distance, which keeps the same ordering without a square root. Midpoints (0,0)
        // and (3,4) give 25.
        return dy * dy + dx * dx;
    }
}
