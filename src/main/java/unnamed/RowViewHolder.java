package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout centerContainer;
    public TextView centerText;
    public LinearLayout leadingContainer;
    public ImageView leadingImage;
    public TextView leadingText;
    public ImageView badgeImage;
    public ImageView overlayImage;
    public TextView bottomText;
    public TextView trailingText;
    public ImageView trailingImage;
    public LinearLayout trailingContainer;

    public RowViewHolder(View view) {
        super(view);
    }
}
