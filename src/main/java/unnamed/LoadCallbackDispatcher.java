package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Kind 27: the end of a decor row's SVGA load (MultiTypeAdapter2 type 0). A failed load shows the
 * same URL as a static image instead, unless the row has been rebound to another item.
 */
public final class LoadCallbackDispatcher implements SvgaLoadListener {
    public final MultiTypeAdapter2 adapter;
    public final DecorItemView holder;
    public final String url;
    public final byte kind;

    public LoadCallbackDispatcher(MultiTypeAdapter2 adapter, DecorItemView holder, String url, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onFinished() {
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        holder.progressBar.setVisibility(View.GONE);
        if (!url.equals(holder.svgaView.getTag())) return;
        holder.svgaView.setVisibility(View.GONE);
        holder.staticImageView.setVisibility(View.VISIBLE);
        Glide.with(adapter.context).load(url).placeholder(DrawableIds.no_data_icon).into(holder.staticImageView);
    }
}
