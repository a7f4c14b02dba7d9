/*
 * Holds one level privilege row's picture and three text views. They are looked up by id once,
 * when the holder is built, so binding code can set them without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;

/** A level privilege page (ConcatenatedAdapter variant 3): its picture, title, description and note. */
public final class LevelPrivilegeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final TextView note;

    public LevelPrivilegeViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.privilegeIcon);
        title = view.findViewById(R.id.privilegeTitle);
        description = view.findViewById(R.id.privilegeDescription);
        note = view.findViewById(R.id.privilegeNote);
    }
}
