/*
 * Single-method factory that builds a Lottie Content from a drawable, a composition and a layer.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ValueFactory {
    Content create(LottieDrawable progressHost, LottieComposition params, BaseLayer clippedRectBase);
}
