package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/** Stands for dynamicanimation's DynamicAnimation.ViewProperty: a float property of a view that an animation drives. */
public abstract class FloatValueProperty extends FloatPropertyCompat {
    public FloatValueProperty() {
        super("viewProperty");
    }
}
