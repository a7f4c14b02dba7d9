package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Adds buildPath to lottie's Content contract.
 */
public interface PathProvider extends Content {
    Path buildPath();
}
