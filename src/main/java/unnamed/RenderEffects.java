/*
 * Thin static wrappers over Android graphics, text, network and window calls, each passing its
 * arguments straight through or fixing one option.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.NetworkRequest;
import android.view.Window;

public abstract class RenderEffects {

    public static RenderEffect blurRenderEffect(float sigmaX, float sigmaY, RenderEffect input) {
        // CLAMP tile mode extends the edge pixels past the bounds while blurring.
        return RenderEffect.createBlurEffect(sigmaX, sigmaY, input, Shader.TileMode.CLAMP);
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font firstFont(PositionedGlyphs glyphs) {
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
        // Shapes one space as a left-to-right run whose context is that same single character,
        // placed at the origin.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void includeOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void setBlurBackground(Window window) {
        // The blur radius is a fixed 20 pixels.
        window.setBackgroundBlurRadius(20);
    }

    public static void setNodeRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
