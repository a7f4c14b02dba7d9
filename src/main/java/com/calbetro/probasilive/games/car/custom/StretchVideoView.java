/*
 * A VideoView that ignores the video's own dimensions when measuring. It takes whatever size the
 * parent's measure specs give, so the picture is stretched to fill the view.
 */
package com.calbetro.probasilive.games.car.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class StretchVideoView extends VideoView {

    public StretchVideoView(Context context) {
        super(context);
    }

    public StretchVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * getDefaultSize(0, spec) returns the spec size for EXACTLY and AT_MOST, but 0 for
     * UNSPECIFIED, so the view measures zero in that direction when unconstrained.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Force the view to fill whatever size the parent gives us
        setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec)
        );
    }
}
