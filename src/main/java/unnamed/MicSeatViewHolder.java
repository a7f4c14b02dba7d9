/*
 * Holds one mic seat cell of the voice room grid, with a slot for each view from the seat card and
 * lock icon to the gift counter and speaking ripple.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/** A voice room mic seat (mode 3), its views cached once. */
public final class MicSeatViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout micCard;
    public ImageView lockIcon;
    public CircleImageView userImage;
    public TextView userNameText;
    public SVGAImageView seatFrame;
    public ImageView muteIcon;
    public SVGAImageView emojiAnim;
    public LinearLayout giftCountArea;
    public LottieAnimationView giftLottie;
    public TextView giftCounterText;
    public View speakingRipple;

    /**
     * Only passes the view to RecyclerView and looks up no child, so every field stays null until
     * other code assigns it.
     */
    public MicSeatViewHolder(View view) {
        super(view);
    }
}
