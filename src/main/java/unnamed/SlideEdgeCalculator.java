package unnamed;

// Stands in for androidx.transition's internals: where a sliding view starts or ends.
import android.view.View;
import android.view.ViewGroup;

public interface SlideEdgeCalculator {
    float calculateX(ViewGroup viewGroup, View view);

    float calculateY(ViewGroup viewGroup, View view);
}
