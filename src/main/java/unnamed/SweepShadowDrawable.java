/*
 * Shadow part that paints a pie-slice shadow with a radial gradient. draw takes the oval and
 * angles from its config and picks the gradient color order by the sign of the sweep. It builds a
 * shader sized to the oval, then draws under the given matrix with the canvas scaled so the
 * circular gradient fills the oval.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Component for drawing sweep shadows.
 */
public final class SweepShadowDrawable extends ShadowPart {
  public final SweepShadowConfig config;

  public SweepShadowDrawable(SweepShadowConfig config) {
    this.config = config;
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void draw(
      Matrix matrix,
      ShadowPaints ePaints,
      int shadowOffset,
      Canvas canvas) {
    RectF tempRect = SweepShadowConfig.tempRect;
    SweepShadowConfig config = this.config;
    float startAngle = config.startAngle;
    float sweepAngle = config.sweepAngle;
    RectF rectF = new RectF(
        config.left,
        config.top,
        config.right,
        config.bottom);

    Paint shadowPaint = ePaints.paint;
    boolean negativeAngle = sweepAngle < 0.0f;
    Path arcBounds = ePaints.path;
    int[] colors = ShadowPaints.colors;
    // For a non-negative sweep, the slice path is built, the oval grows outward by shadowOffset
    // and colors run from start to end. A negative sweep reverses the colors and keeps the oval as
    // configured.
    if (!negativeAngle) {
      arcBounds.rewind();
      arcBounds.moveTo(rectF.centerX(), rectF.centerY());
      arcBounds.arcTo(rectF, startAngle, sweepAngle);
      arcBounds.close();
      float shadowRadius = -shadowOffset;
      rectF.inset(shadowRadius, shadowRadius);
      colors[0] = 0;
      colors[1] = ePaints.startColor;
      colors[2] = ePaints.midColor;
      colors[3] = ePaints.endColor;
    } else {
      colors[0] = 0;
      colors[1] = ePaints.endColor;
      colors[2] = ePaints.midColor;
      colors[3] = ePaints.startColor;
    }

    float radius = rectF.width() / 2f;
    // A zero or negative width leaves nothing to draw.
    if (radius <= 0f) {
      return;
    }

    // The shadow begins where the inner radius ends; for example, radius 100 and offset 20 give a
    // first stop of 0.8 and a midpoint of 0.9.
    float shadowScale = 1f - ((float) shadowOffset / radius);
    float[] positions = ShadowPaints.positions;
    positions[1] = shadowScale;
    positions[2] = ((1f - shadowScale) / 2f) + shadowScale;
    shadowPaint.setShader(
        new RadialGradient(
            rectF.centerX(),
            rectF.centerY(),
            radius,
            colors,
            positions,
            Shader.TileMode.CLAMP));

    canvas.save();
    canvas.concat(matrix);
    canvas.scale(1f, rectF.height() / rectF.width());

    if (negativeAngle) {
      canvas.drawArc(rectF, startAngle, sweepAngle, true, shadowPaint);
      canvas.restore();
      return;
    }

    // Clipping out the slice keeps the gradient from painting inside the slice path itself.
    canvas.clipPath(arcBounds, Region.Op.DIFFERENCE);
    canvas.drawPath(arcBounds, ePaints.edgePaint);
    canvas.drawArc(rectF, startAngle, sweepAngle, true, shadowPaint);
    canvas.restore();
  }
}
