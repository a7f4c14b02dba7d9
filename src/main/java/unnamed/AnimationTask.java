package unnamed;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

/** The gift overlay's SVGA parse: the parsed item plays only while its id is still the current one. */
public final class AnimationTask implements SVGAParser.ParseCompletion {
    public final GiftAnimHolder holder;
    public final int id;

    public AnimationTask(GiftAnimHolder holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        holder.handler.post(new TaskRunner(this, videoItem, id, (byte) 5));
    }

    @Override
    public void onError() {
        holder.handler.post(new DispatchRunnable5(holder, id, 0L));
    }
}
