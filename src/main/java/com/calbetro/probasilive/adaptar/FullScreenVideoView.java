/*
 * A VideoView that, once videoWidth and videoHeight are set, measures itself so the video covers
 * the offered area in both dimensions, letting one side overflow.
 */
package com.calbetro.probasilive.adaptar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    /**
     * Both fields stay 0 until assigned. While either is 0, onMeasure simply takes the size it is
     * offered.
     */
    public int videoWidth;
    public int videoHeight;

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (videoWidth > 0 && videoHeight > 0 && width != 0 && height != 0) {
            float scaleX = (float) width / videoWidth;
            float scaleY = (float) height / videoHeight;
            // The larger scale makes the video cover the space. For example, a 1080x1920 area and
            // a 1920x1080 video give a scale of about 1.778 and a measured size of 3413x1920,
            // wider than offered.
            float scale = Math.max(scaleX, scaleY);

            int scaledWidth = Math.round(videoWidth * scale);
            int scaledHeight = Math.round(videoHeight * scale);
            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            setMeasuredDimension(width, height);
        }
    }
}
