package unnamed;

import android.content.Context;

import java.util.Random;

/** The owner of a room's floating texts: the random source their paths draw on, and dp sizes at its screen's density. */
public class FloatingTextHost {
    public final Random random = new Random();
    public final float density;

    public FloatingTextHost(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public float dp(float value) {
        return value * density;
    }
}
