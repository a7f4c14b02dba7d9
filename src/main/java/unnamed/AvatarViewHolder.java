/*
 * RecyclerView holder for a circular avatar image and an SVGA animation view; the constructor
 * assigns neither field, so both stay null until they are set after creation.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarViewHolder extends RecyclerView.ViewHolder {
    public CircleImageView avatar;
    public SVGAImageView animation;

    public AvatarViewHolder(View view) {
        super(view);
    }
}
