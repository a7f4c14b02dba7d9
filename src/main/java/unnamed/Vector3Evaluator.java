/*
 * Interpolates between two Vector3 values component by component for Android property animations,
 * writing into one reused result object.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class Vector3Evaluator implements TypeEvaluator {
    public static final Vector3Evaluator INSTANCE = new Vector3Evaluator();
    public final Vector3 result = new Vector3();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        Vector3 vector3 = (Vector3) obj;
        Vector3 vector32 = (Vector3) obj2;
        float lerp = HashUtil.lerp(vector32.x, vector3.x, f, vector3.x);
        float lerp2 = HashUtil.lerp(vector32.y, vector3.y, f, vector3.y);
        float lerp3 = HashUtil.lerp(vector32.z, vector3.z, f, vector3.z);
        // The same result instance is returned on every call and is shared through INSTANCE, so a
        // caller that keeps the value must copy it before the next evaluate call.
        Vector3 vector33 = this.result;
        vector33.x = lerp;
        vector33.y = lerp2;
        vector33.z = lerp3;
        return vector33;
    }
}
