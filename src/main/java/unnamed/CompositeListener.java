/*
 * Turns the start, end and offset values of modifierData into three keyframe animations, attaches
 * them to the given layer and relays their updates. Each of the three animations reports changes
 * to this object, and onValueChanged forwards each report to every listener added through
 * addListener, in the order they were added. The remaining fields copy modifierData's name,
 * sequential and type values unchanged.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements Content, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final boolean enabled;
    public final int count;
    public final BaseKeyframeAnimation sourceOne;
    public final BaseKeyframeAnimation sourceTwo;
    public final BaseKeyframeAnimation sourceThree;
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(BaseLayer clippedRectBase, TrimPathData modifierData) {
        this.name = modifierData.name;
        this.enabled = modifierData.sequential;
        this.count = modifierData.type;
        this.sourceOne = modifierData.start.createAnimation();
        this.sourceTwo = modifierData.end.createAnimation();
        this.sourceThree = modifierData.offset.createAnimation();
        clippedRectBase.addAnimation(this.sourceOne);
        clippedRectBase.addAnimation(this.sourceTwo);
        clippedRectBase.addAnimation(this.sourceThree);
        // Any change in start, end or offset calls onValueChanged here, which fans out to every
        // registered listener.
        this.sourceOne.addUpdateListener(this);
        this.sourceTwo.addUpdateListener(this);
        this.sourceThree.addUpdateListener(this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setContents(List list, List list2) {
    }

    @Override
    public final void onValueChanged() {
        int index = 0;
        // size() is read on every pass, so a listener added during the loop is also notified in
        // the same pass.
        while (index < this.listeners.size()) {
            ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(index)).onValueChanged();
            ++index;
        }
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        this.listeners.add(listener);
    }
}
