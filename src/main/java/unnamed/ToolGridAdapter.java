package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.model.ToolItem;

import java.util.List;

/**
 * A grid of a room's tools sheet. A tap gives the tool a short press animation and hands it to
 * source, the ToolSelectionListener (MultiActionClickListener kind 14). (The diamond packages'
 * adapter, which once shared this class's name, is PackageAdapter.)
 */
public final class ToolGridAdapter extends RecyclerView.Adapter<IconViewHolder> {
    public final Context context;
    public final List<ToolItem> tools;
    public final ToolSelectionListener source;
    public final int layout;

    public ToolGridAdapter(Context context, List<ToolItem> tools, ToolSelectionListener source, int layout) {
        this.context = context;
        this.tools = tools;
        this.source = source;
        this.layout = layout;
    }

    @Override
    public final int getItemCount() {
        return tools.size();
    }

    @Override
    public final IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(IconViewHolder holder, int position) {
        ToolItem tool = tools.get(position);
        holder.icon.setImageResource(tool.iconRes);
        holder.label.setText(tool.label);
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, holder, tool, (byte) 14));
    }
}
