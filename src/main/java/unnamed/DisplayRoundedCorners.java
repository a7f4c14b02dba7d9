/*
 * Reads one rounded corner of a display through the platform API and repackages its mapped
 * position index, radius and center as a RoundedCornerInfo.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

public abstract class DisplayRoundedCorners {
    public static RoundedCornerInfo getRoundedCornerInfo(Display display, int i) {
        RoundedCorner roundedCorner;

        // Below API level S, or when the display reports no corner for the requested position, the
        // method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (roundedCorner = display.getRoundedCorner(i)) != null) {
            // Maps the platform position to 0..3; any other position is logged and yields null.
            int position = roundedCorner.getPosition();
            int index = 0;
            if (position != 0) {
                index = 1;
                if (position != 1) {
                    index = 2;
                    if (position != 2) {
                        index = 3;
                        if (position != 3) {
                            ErrorLog.log(HashUtil.concat(position, "Invalid position: "));
                            return null;
                        }
                    }
                }
            }
            // Radius and center pass through unchanged from the platform corner.
            int radius = roundedCorner.getRadius();
            Point center = roundedCorner.getCenter();
            return new RoundedCornerInfo(index, radius, center);
        }
        return null;
    }
}
