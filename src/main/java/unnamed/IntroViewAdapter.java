package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One row: the chat's intro card, taken out of the layout and shown at the top of the list. */
public final class IntroViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final View introView;

    public IntroViewAdapter(View introView) {
        this.introView = introView;
    }

    @Override
    public int getItemCount() { return 1; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup oldParent = (ViewGroup) introView.getParent();
        if (oldParent != null) oldParent.removeView(introView);
        introView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(introView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
