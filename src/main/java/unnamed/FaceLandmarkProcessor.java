/*
 * Turns one frame's face detections into smoothed facial geometry held on a shared
 * SnapshotRequest. invoke updates frame timing, keeps the largest face, counts frames with no
 * face, and pulls landmark arrays through SnapshotRequest.extract. When both eyes and a face
 * outline are present, it also derives named points by cutting the outline into horizontal bands
 * measured from the eye line in units of eye distance. The base geometry is run through
 * smoothAndStore and feeds scaleEstimate, then a new FaceResult replaces request.result. Each
 * instance carries one frame's bitmap, rotation and size, and invoke ends by clearing busy and
 * recycling that bitmap.
 */
package unnamed;

import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Captures one frame's inputs at construction. invoke reads only these fields and the shared
 * request, so all cross-frame state lives on the request.
 */
public final class FaceLandmarkProcessor implements FrameSource {
   /**
    * Shared across frames: it carries timing, counters, the smoothing store and the published
    * result.
    */
   public final SnapshotRequest request;
   /**
    * Recycled at the end of invoke, so callers must not draw from it afterwards.
    */
   public final Bitmap bitmap;
   /**
    * Rotation in degrees; only 90 and 270 change how the dimensions are read below.
    */
   public final int rotation;
   public final float imageHeight;
   public final float imageWidth;

   /**
    * Height comes before width in the parameter list (f is height, f2 is width), which is the
    * reverse of the order extract takes them.
    */
   public FaceLandmarkProcessor(SnapshotRequest snapshotRequest, Bitmap bitmap, int i, float f, float f2) {
      this.request = snapshotRequest;
      this.bitmap = bitmap;
      this.rotation = i;
      this.imageHeight = f;
      this.imageWidth = f2;
   }

   @Override
   public final Object invoke(Object obj) {
      SnapshotRequest snapshotRequest = request;
      Bitmap bitmap = this.bitmap;
      int i = rotation;
      float f = imageHeight;
      float f2 = imageWidth;
      // Elements are cast to FaceDetection; an empty list takes the no-face path below.
      List facesBitmap = (List) obj;
      long currentTimeMillis = System.currentTimeMillis();
      // A zero timestamp marks the first frame, which leaves frameTimeSeconds at its prior value.
      // Otherwise the gap is clamped: 40 ms gives 0.04 s, 5 ms gives 0.02 s and 2000 ms gives 0.5
      // s, so a stalled or burst frame cannot swing the speed estimate.
      if (snapshotRequest.lastFrameTimeMillis != 0) {
         long j2 = currentTimeMillis - snapshotRequest.lastFrameTimeMillis;
         snapshotRequest.frameTimeSeconds = MathUtil.clamp(j2 / 1000.0f, 0.02f, 0.5f);
      }
      snapshotRequest.lastFrameTimeMillis = currentTimeMillis;
      // pick the face with the largest bounding box
      FaceDetection faceDetection = null;
      Iterator faceIterator = facesBitmap.iterator();
      if (faceIterator.hasNext()) {
         faceDetection = (FaceDetection) faceIterator.next();
         int maxArea = faceDetection.boundingBox.height() * faceDetection.boundingBox.width();
         while (faceIterator.hasNext()) {
            FaceDetection candidate = (FaceDetection) faceIterator.next();
            int area = candidate.boundingBox.height() * candidate.boundingBox.width();
            // Strict comparison keeps the earlier face on equal areas. An empty list leaves
            // faceDetection null.
            if (maxArea < area) {
               faceDetection = candidate;
               maxArea = area;
            }
         }
      }
      if (snapshotRequest.detector != null && snapshotRequest.frameCounter++ % 30 == 0) {
         bitmap.getWidth();
         bitmap.getHeight();
         facesBitmap.size();
         Rect rect = faceDetection != null ? faceDetection.boundingBox : null;
         PointF pointF = null;
         if (faceDetection != null) {
            LandmarkGroup landmarkGroup = faceDetection.getLandmarkGroup(1);
            if (landmarkGroup != null) {
               pointF = (PointF) CollectionUtils.firstOrNull(landmarkGroup.points);
            }
         }
         FaceResult faceResult = snapshotRequest.result;
         if (faceResult != null) {
            float[] values = (float[]) faceResult.values;
            String.format("%.2f,%.2f", Arrays.copyOf(new Object[]{values[0], values[1]}, 2));
         }
         Objects.toString(rect);
         Objects.toString(pointF);
      }
      // Only more than 3 consecutive empty frames clear the result. The first three misses keep
      // the last result visible, and the fourth drops it; any detected face resets the count.
      if (faceDetection == null) {
         snapshotRequest.missedFrames++;
         if (snapshotRequest.missedFrames > 3) {
            snapshotRequest.result = null;
         }
      } else {
         snapshotRequest.missedFrames = 0;
         // Group 1 is the face outline. Without it nothing is published for this frame and result
         // becomes null.
         float[] fArrExtract = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 1);
         if (fArrExtract == null) {
            snapshotRequest.result = null;
         } else {
            // Groups 6 and 7 are kept only if non-null, and this same list is also appended to
            // arrayList2 and passed as the last FaceResult argument.
            ArrayList arrayList = ArrayUtils.filterNotNull(new float[][]{SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 6), SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 7)});
            float[] fArrExtract4 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 2);
            float[] fArrExtract3;
            // The second extract runs only if the first one succeeded, and a pair is zipped only
            // when both halves exist. Missing pairs are then dropped by filterNotNull below.
            float[] fArrZip = (fArrExtract4 == null || (fArrExtract3 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 3)) == null) ? null : SnapshotRequest.zip(fArrExtract4, fArrExtract3);
            float[] fArrExtract2 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 4);
            float[] fArrExtractPair;
            float[] fArrZip2 = (fArrExtract2 == null || (fArrExtractPair = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 5)) == null) ? null : SnapshotRequest.zip(fArrExtract2, fArrExtractPair);
            // Order in the combined list is the zip of groups 2 and 3, then 4 and 5, then the
            // single groups 6 and 7, skipping any that are null.
            ArrayList arrayList2 = CollectionUtils.plus(ArrayUtils.filterNotNull(new float[][]{fArrZip, fArrZip2}), arrayList);
            float[] fArrExtract5 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 8);
            float[] fArrExtract6;
            float[] fArrZip3 = (fArrExtract5 == null || (fArrExtract6 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 11)) == null) ? null : SnapshotRequest.zip(fArrExtract5, fArrExtract6);
            float[] fArrExtract7 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 9);
            float[] fArrExtract8;
            float[] jawContour = (fArrExtract7 == null || (fArrExtract8 = SnapshotRequest.extract(faceDetection, snapshotRequest, i, f2, f, 10)) == null) ? null : SnapshotRequest.zip(fArrExtract7, fArrExtract8);
            // width and height swap when the frame is rotated by a quarter turn
            float widthF = (i == 90 || i == 270) ? f : f2;
            float heightF = (i == 90 || i == 270) ? f2 : f;
            // Eye pairs appear to be normalised, since they are scaled by widthF and heightF
            // below. If either eye is missing, faceData stays null but a FaceResult is still
            // published.
            FloatPair eyeL = SnapshotRequest.getLandmarkPair(faceDetection, widthF, heightF, 6);
            FloatPair eyeR = SnapshotRequest.getLandmarkPair(faceDetection, widthF, heightF, 7);
            LandmarkGroup landmarkGroup2 = faceDetection.getLandmarkGroup(1);
            Collection faceOval = landmarkGroup2 != null ? landmarkGroup2.points : null;
            if (faceOval == null) {
               faceOval = EmptyItems.INSTANCE;
            }
            FaceData faceData = null;
            // The non-empty check guarantees that topPoint, the x extremes, chinRange, chinMin,
            // chinMax and bottomPoint are all non-null.
            if (eyeL != null && eyeR != null && !faceOval.isEmpty()) {
               PointF topPoint = minByY(faceOval);
               Iterator maxIterator = faceOval.iterator();
               if (!maxIterator.hasNext()) {
                  CollectionErrors.throwNoSuchElement();
                  return null;
               }
               float maxXCoord = ((PointF) maxIterator.next()).x;
               while (maxIterator.hasNext()) {
                  maxXCoord = Math.max(maxXCoord, ((PointF) maxIterator.next()).x);
               }
               Iterator minIterator = faceOval.iterator();
               if (!minIterator.hasNext()) {
                  CollectionErrors.throwNoSuchElement();
                  return null;
               }
               float minXCoord = ((PointF) minIterator.next()).x;
               while (minIterator.hasNext()) {
                  minXCoord = Math.min(minXCoord, ((PointF) minIterator.next()).x);
               }

               // The horizontal span of the outline as a fraction of widthF. It is stored at
               // smoothed index 6 but is not passed on to FaceData.
               float faceWidthEstimate = (maxXCoord - minXCoord) / widthF;
               // Despite its name, this holds the vertical pixel position of the eye line: the
               // mean of the eyes' second coordinates times heightF. Every band filter below
               // compares point y against it.
               float faceCenterX = (((Number) eyeR.second).floatValue() + ((Number) eyeL.second).floatValue()) / 2.0f * heightF;

               // Pixel distance between the eyes, used as the unit for the bands. Example: eyes at
               // (0.4,0.5) and (0.6,0.5) with widthF 480 and heightF 640 give 96, and the eye line
               // sits at 320.
               float interOcularNorm = (float) Math.hypot((((Number) eyeR.first).floatValue() - ((Number) eyeL.first).floatValue()) * widthF, (((Number) eyeR.second).floatValue() - ((Number) eyeL.second).floatValue()) * heightF);
               ArrayList arrayList3 = new ArrayList();
               for (Object obj2 : faceOval) {
                  float y = ((PointF) obj2).y;
                  // Chin band between 0.6 and 1.4 eye distances below the eye line; in the example
                  // that is y in (377.6, 454.4). An empty band falls back to the whole outline.
                  if (y > (0.6f * interOcularNorm) + faceCenterX && y < (1.4f * interOcularNorm) + faceCenterX) {
                     arrayList3.add(obj2);
                  }
               }
               Iterable chinRange = arrayList3;
               if (arrayList3.isEmpty()) {
                  chinRange = faceOval;
               }
               PointF chinMin = minByX(chinRange);
               PointF chinMax = maxByX(chinRange);
               HashMap hashMap = new HashMap();
               // Larger y is lower in the image, so the outline point with the largest y becomes
               // "chin" and the one with the smallest y becomes "top".
               PointF bottomPoint = maxByY(faceOval);
               SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "chin", bottomPoint.x, bottomPoint.y);
               SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "top", topPoint.x, topPoint.y);
               ArrayList arrayList4 = new ArrayList();
               for (Object obj3 : faceOval) {
                  float y2 = ((PointF) obj3).y;
                  // Cheek band between 0.1 and 0.55 eye distances below the eye line, which is
                  // (329.6, 372.8) in the example; it also falls back to the whole outline.
                  if (y2 > (0.1f * interOcularNorm) + faceCenterX && y2 < (0.55f * interOcularNorm) + faceCenterX) {
                     arrayList4.add(obj3);
                  }
               }
               Iterable cheekRange = arrayList4;
               if (arrayList4.isEmpty()) {
                  cheekRange = faceOval;
               }
               PointF pointF2 = minByX(cheekRange);
               if (pointF2 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "cheekL", pointF2.x, pointF2.y);
               }
               PointF pointF3 = maxByX(cheekRange);
               if (pointF3 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "cheekR", pointF3.x, pointF3.y);
               }
               ArrayList arrayList5 = new ArrayList();
               for (Object obj4 : faceOval) {
                  float y3 = ((PointF) obj4).y;
                  // Lower-jaw band from 1.35 eye distances below the eye line to 0.1 eye distances
                  // above the chin point. It has no fallback, so lowL and lowR are simply omitted
                  // when the band is empty.
                  if (y3 > (1.35f * interOcularNorm) + faceCenterX && y3 < bottomPoint.y - (interOcularNorm * 0.1f)) {
                     arrayList5.add(obj4);
                  }
               }

               PointF pointF4 = minByX(arrayList5);
               if (pointF4 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "lowL", pointF4.x, pointF4.y);
               }
               PointF pointF5 = maxByX(arrayList5);
               if (pointF5 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "lowR", pointF5.x, pointF5.y);
               }
               // The left eye's outer corner is its minimum x and the right eye's is its maximum
               // x. Inner corners take the opposite extreme, and Top is the smallest y.
               for (FloatPair floatPair : (List<FloatPair>) ListUtils.listOf(new FloatPair[]{new FloatPair("eyeL", 6), new FloatPair("eyeR", 7)})) {
                  String str = (String) floatPair.first;
                  List groupPoints = SnapshotRequest.getGroupPoints(faceDetection, ((Number) floatPair.second).intValue());
                  if (!groupPoints.isEmpty()) {
                     PointF pointF6 = Checks.matches(str, "eyeL") ? minByX(groupPoints) : maxByX(groupPoints);
                     PointF pointF7 = Checks.matches(str, "eyeL") ? maxByX(groupPoints) : minByX(groupPoints);
                     SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, StringConcat.append(str, "Outer"), pointF6.x, pointF6.y);
                     SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, StringConcat.append(str, "Inner"), pointF7.x, pointF7.y);
                     PointF pointF8 = minByY(groupPoints);
                     SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, StringConcat.append(str, "Top"), pointF8.x, pointF8.y);
                  }
               }
               // In group 12 the last point is taken as the tip and the first as the top. Either
               // is skipped when the group is empty.
               List groupPoints2 = SnapshotRequest.getGroupPoints(faceDetection, 12);
               PointF pointF9 = groupPoints2.isEmpty() ? null : (PointF) groupPoints2.get(groupPoints2.size() - 1);
               if (pointF9 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "noseTip", pointF9.x, pointF9.y);
               }
               PointF pointF10 = (PointF) CollectionUtils.firstOrNull(SnapshotRequest.getGroupPoints(faceDetection, 12));
               if (pointF10 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "noseTop", pointF10.x, pointF10.y);
               }
               List groupPoints3 = SnapshotRequest.getGroupPoints(faceDetection, 13);
               // Needs at least three points so that the wings and the middle point differ. For 5
               // points, noseBottom is index 2.
               if (groupPoints3.size() >= 3) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "wingL", ((PointF) CollectionUtils.first(groupPoints3)).x, ((PointF) CollectionUtils.first(groupPoints3)).y);
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "wingR", ((PointF) CollectionUtils.last(groupPoints3)).x, ((PointF) CollectionUtils.last(groupPoints3)).y);
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "noseBottom", ((PointF) groupPoints3.get(groupPoints3.size() / 2)).x, ((PointF) groupPoints3.get(groupPoints3.size() / 2)).y);
               }
               List groupPoints4 = SnapshotRequest.getGroupPoints(faceDetection, 8);
               if (groupPoints4.size() >= 2) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "mouthL", ((PointF) CollectionUtils.first(groupPoints4)).x, ((PointF) CollectionUtils.first(groupPoints4)).y);
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "mouthR", ((PointF) CollectionUtils.last(groupPoints4)).x, ((PointF) CollectionUtils.last(groupPoints4)).y);
               }
               List groupPoints5 = SnapshotRequest.getGroupPoints(faceDetection, 9);
               List groupPoints6 = SnapshotRequest.getGroupPoints(faceDetection, 10);
               // The mean of each group is computed first and the two means are then averaged, so
               // each group counts equally whatever its point count.
               if (!groupPoints5.isEmpty() && !groupPoints6.isEmpty()) {
                  float fAverage = (float) CollectionUtils.average(xValues(groupPoints5));
                  float fAverage2 = ((float) CollectionUtils.average(xValues(groupPoints6)) + fAverage) / 2.0f;
                  float fAverageY = (float) CollectionUtils.average(yValues(groupPoints5));
                  float fAverageY2 = (fAverageY + (float) CollectionUtils.average(yValues(groupPoints6))) / 2.0f;
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "mouthC", fAverage2, fAverageY2);
               }

               List browLPoints = SnapshotRequest.getGroupPoints(faceDetection, 2);
               List browRPoints = SnapshotRequest.getGroupPoints(faceDetection, 4);
               for (FloatPair floatPair2 : (List<FloatPair>) ListUtils.listOf(new FloatPair[]{new FloatPair("browL", browLPoints), new FloatPair("browR", browRPoints)})) {
                  String str2 = (String) floatPair2.first;
                  List list = (List) floatPair2.second;
                  if (!list.isEmpty()) {
                     float fAverage3 = (float) CollectionUtils.average(xValues(list));
                     float fAverage4 = (float) CollectionUtils.average(yValues(list));
                     SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, str2, fAverage3, fAverage4);
                     // Each brow gets its mean point plus an outer end: the minimum x for browL
                     // and the maximum x for browR.
                     PointF pointF11 = Checks.matches(str2, "browL") ? minByX(list) : maxByX(list);
                     SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, StringConcat.append(str2, "Outer"), pointF11.x, pointF11.y);
                  }
               }
               ArrayList arrayList7 = new ArrayList();
               for (Object obj6 : faceOval) {
                  float y4 = ((PointF) obj6).y;
                  // Temple band lies above the eye line, between 0.9 and 0.15 eye distances up,
                  // which is (233.6, 305.6) in the example. It has no fallback.
                  if (y4 > faceCenterX - (0.9f * interOcularNorm) && y4 < faceCenterX - (0.15f * interOcularNorm)) {
                     arrayList7.add(obj6);
                  }
               }
               PointF pointF12 = minByX(arrayList7);
               if (pointF12 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "templeL", pointF12.x, pointF12.y);
               }
               PointF pointF13 = maxByX(arrayList7);
               if (pointF13 != null) {
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "templeR", pointF13.x, pointF13.y);
               }
               List groupPoints7 = SnapshotRequest.getGroupPoints(faceDetection, 8);
               if (!groupPoints7.isEmpty()) {
                  // The middle element of group 8 is "lipTop" and the middle of group 11 is
                  // "lipBottom", both picked by index size/2.
                  PointF pointF14 = (PointF) groupPoints7.get(groupPoints7.size() / 2);
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "lipTop", pointF14.x, pointF14.y);
               }
               List groupPoints8 = SnapshotRequest.getGroupPoints(faceDetection, 11);
               if (!groupPoints8.isEmpty()) {
                  PointF pointF15 = (PointF) groupPoints8.get(groupPoints8.size() / 2);
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "lipBottom", pointF15.x, pointF15.y);
               }
               if (!browLPoints.isEmpty() && !browRPoints.isEmpty()) {
                  // Midpoint between the last browL point and the first browR point.
                  SnapshotRequest.addPoint(hashMap, snapshotRequest, widthF, heightF, "brows", (((PointF) CollectionUtils.last(browLPoints)).x + ((PointF) CollectionUtils.first(browRPoints)).x) / 2.0f, (((PointF) CollectionUtils.last(browLPoints)).y + ((PointF) CollectionUtils.first(browRPoints)).y) / 2.0f);
               }

               // The previous "base" must be read before smoothAndStore writes the new one,
               // otherwise the speed below would compare the frame with itself.
               float[] storedBase = (float[]) snapshotRequest.namedFeatures.get("base");
               float fFloatValue = ((Number) eyeL.first).floatValue();
               float fFloatValue2 = ((Number) eyeL.second).floatValue();
               float fFloatValue3 = ((Number) eyeR.first).floatValue();
               float fFloatValue4 = ((Number) eyeR.second).floatValue();

               // Layout of the 11 values: eye coordinates (0-3), normalised top (4-5), face width
               // (6), normalised chinMin (7-8) and normalised chinMax (9-10). FaceData below reads
               // these indices.
               float[] fArrayList = new float[]{fFloatValue, fFloatValue2, fFloatValue3, fFloatValue4, topPoint.x / widthF, topPoint.y / heightF, faceWidthEstimate, chinMin.x / widthF, chinMin.y / heightF, chinMax.x / widthF, chinMax.y / heightF};
               float[] smoothed = snapshotRequest.smoothAndStore("base", fArrayList);

               if (storedBase != null) {
                  // eye movement speed since the stored base, blended with the previous estimate
                  snapshotRequest.scaleEstimate = (float) Math.hypot(smoothed[0] + smoothed[2] - storedBase[0] - storedBase[2], smoothed[1] + smoothed[3] - storedBase[1] - storedBase[3]) / 2.0f / snapshotRequest.frameTimeSeconds * 0.5f + snapshotRequest.scaleEstimate * 0.5f;
               }
               faceData = new FaceData(smoothed[0], smoothed[1], smoothed[2], smoothed[3], smoothed[4], smoothed[5], widthF, heightF, i, f2, f, smoothed[7], smoothed[8], smoothed[9], smoothed[10], hashMap);
            }
            // Published whether or not faceData was built. resultTimeMillis marks only frames that
            // produce a new result.
            snapshotRequest.result = new FaceResult(fArrExtract, arrayList2, fArrZip3, faceData, jawContour, arrayList);
            snapshotRequest.resultTimeMillis = System.currentTimeMillis();
         }
      }
      // Reached on every path that does not throw, including no face and a failed outline extract,
      // so the busy flag is released each time.
      snapshotRequest.busy = false;
      bitmap.recycle();
      return Unit.INSTANCE;
   }

   /**
    * Returns null for an empty iterable. Strict comparison keeps the first of any tied points.
    */
   private static PointF minByX(Iterable points) {
      Iterator iterator = points.iterator();
      if (!iterator.hasNext()) {
         return null;
      }
      PointF best = (PointF) iterator.next();
      float bestX = best.x;
      while (iterator.hasNext()) {
         PointF candidate = (PointF) iterator.next();
         if (Float.compare(bestX, candidate.x) > 0) {
            bestX = candidate.x;
            best = candidate;
         }
      }
      return best;
   }

   private static PointF maxByX(Iterable points) {
      Iterator iterator = points.iterator();
      if (!iterator.hasNext()) {
         return null;
      }
      PointF best = (PointF) iterator.next();
      float bestX = best.x;
      while (iterator.hasNext()) {
         PointF candidate = (PointF) iterator.next();
         // Float.compare ranks NaN above every number, so a NaN x would be chosen as the maximum
         // here.
         if (Float.compare(bestX, candidate.x) < 0) {
            bestX = candidate.x;
            best = candidate;
         }
      }
      return best;
   }

   /**
    * Returns the smallest y, which is the highest point in image coordinates, or null when the
    * iterable is empty.
    */
   private static PointF minByY(Iterable points) {
      Iterator iterator = points.iterator();
      if (!iterator.hasNext()) {
         return null;
      }
      PointF best = (PointF) iterator.next();
      float bestY = best.y;
      while (iterator.hasNext()) {
         PointF candidate = (PointF) iterator.next();
         if (Float.compare(bestY, candidate.y) > 0) {
            bestY = candidate.y;
            best = candidate;
         }
      }
      return best;
   }

   private static PointF maxByY(Iterable points) {
      Iterator iterator = points.iterator();
      if (!iterator.hasNext()) {
         return null;
      }
      PointF best = (PointF) iterator.next();
      float bestY = best.y;
      while (iterator.hasNext()) {
         PointF candidate = (PointF) iterator.next();
         if (Float.compare(bestY, candidate.y) < 0) {
            bestY = candidate.y;
            best = candidate;
         }
      }
      return best;
   }

   /**
    * Boxes each x as a Float so that CollectionUtils.average can take the list; yValues does the
    * same for y.
    */
   private static ArrayList xValues(List points) {
      ArrayList values = new ArrayList(IterableUtils.collectionSizeOrDefault(points, 10));
      Iterator iterator = points.iterator();
      while (iterator.hasNext()) {
         values.add(Float.valueOf(((PointF) iterator.next()).x));
      }
      return values;
   }

   private static ArrayList yValues(List points) {
      ArrayList values = new ArrayList(IterableUtils.collectionSizeOrDefault(points, 10));
      Iterator iterator = points.iterator();
      while (iterator.hasNext()) {
         values.add(Float.valueOf(((PointF) iterator.next()).y));
      }
      return values;
   }
}
