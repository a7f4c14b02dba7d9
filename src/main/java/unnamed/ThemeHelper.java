package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** The screens' common window set-up before setContentView: content drawn edge to edge. */
public final class ThemeHelper {
    private ThemeHelper() {}

    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
