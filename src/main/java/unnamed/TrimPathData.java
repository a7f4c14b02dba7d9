/*
 * An immutable Lottie content model for a trim path, holding a name, an int type, animatable
 * start, end and offset values, and a sequential flag. toContent turns it into a CompositeListener
 * tied to the given layer and ignores the drawable and the composition. toString prints only the
 * three animatable values.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class TrimPathData implements ContentModel {
    public final String name;
    public final int type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;
    public final boolean sequential;

    public TrimPathData(String name, int type,
                        AnimatableFloatValue start, AnimatableFloatValue end,
                        AnimatableFloatValue offset, boolean sequential) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.sequential = sequential;
    }

    @Override
    public Content toContent(LottieDrawable progressHost, LottieComposition composition, BaseLayer baseLayer) {
        return new CompositeListener(baseLayer, this);
    }

    @Override
    public String toString() {
        return "Trim Path: {start: " + start + ", end: " + end + ", offset: " + offset + "}";
    }
}
