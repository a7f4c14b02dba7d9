/*
 * Holds the row's views as public fields that the constructor leaves null. The adapter must assign
 * them from itemView before any binding code or DecorAttachListener reads svgaView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

/** Row holder of the decor list (MultiTypeAdapter2 type 0); the adapter fills the views. */
public final class DecorItemView extends RecyclerView.ViewHolder {
    public TextView originalDaysView;
    public TextView remainingTimeView;
    public TextView applyButton;
    public View previewView;
    public ImageView staticImageView;
    /**
     * Played and stopped by DecorAttachListener as the row attaches and detaches.
     */
    public SVGAImageView svgaView;
    public View useButton;
    public View useBgView;
    public View progressBar;

    public DecorItemView(View itemView) {
        super(itemView);
    }
}
