package unnamed;

import android.animation.TypeEvaluator;

public final class Vector3Evaluator implements TypeEvaluator {
    public static final Vector3Evaluator INSTANCE = new Vector3Evaluator();
    public final Vector3 result = new Vector3();

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        Vector3 vector3 = (Vector3) obj;
        Vector3 vector32 = (Vector3) obj2;
        float lerp = MathUtils.lerp(vector3.x, vector32.x, f);
        float lerp2 = MathUtils.lerp(vector3.y, vector32.y, f);
        float lerp3 = MathUtils.lerp(vector3.z, vector32.z, f);
        Vector3 vector33 = this.result;
        vector33.x = lerp;
        vector33.y = lerp2;
        vector33.z = lerp3;
        return vector33;
    }
}
