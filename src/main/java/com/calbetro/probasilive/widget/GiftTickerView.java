package com.calbetro.probasilive.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.probasilive.network.model.ApiModels;

import java.util.ArrayDeque;

import unnamed.DispatchRunnable2;
import unnamed.SequentialTask;
import unnamed.DrawableIds;
import unnamed.ChatRelay;

/**
 * Gift ticker: a single TextView inside a pill background that shows one
 * message at a time; while one is showing, new messages wait their turn in a
 * FIFO queue instead of overlapping.
 *
 * Speed and text size come from the app config. onDetachedFromWindow cancels
 * the animation and clears the queue.
 */
public class GiftTickerView extends FrameLayout {

    public final TextView textView;
    /**
     * Messages are taken in arrival order. pollFirst returns null once the queue is empty.
     */
    public final ArrayDeque<String> pendingMessages = new ArrayDeque<>();
    public final SequentialTask tickTask;

    public float speedPx = 110f;

    /** Polls rooms/gift-ticker for the room (SequentialTask kind 11) while running. */
    public ChatRelay chatRelay;
    public String roomId;
    /** The last gift the ticker has shown (rooms/gift-ticker's after); null before the first poll. */
    public String cursor;
    public ValueAnimator currentAnimator;
    public boolean showing;
    public boolean running;
    public String currentText;
    public String pendingText;

    public GiftTickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        tickTask = new SequentialTask(this, (byte) 11);

        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(null);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(0xFFFFD400);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setPadding(
                (int) (12 * getResources().getDisplayMetrics().density),
                (int) (6 * getResources().getDisplayMetrics().density),
                (int) (12 * getResources().getDisplayMetrics().density),
                (int) (6 * getResources().getDisplayMetrics().density));

        setBackgroundResource(DrawableIds.gift_ticker_bg);
        // INVISIBLE rather than GONE keeps the ticker's layout space while nothing is shown.
        setVisibility(INVISIBLE);

        // Apply config overrides
        ApiModels.AppConfig.GiftTicker cfg = AppConfigManager.get(context).giftTicker();
        // These floors apply to config values: speed at least 30, and text size at least 8 sp.
        // They override the initial 110 and 12 sp.
        speedPx = Math.max(30, cfg.speed);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(8, cfg.textSize));

        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.START;
        textView.setLayoutParams(lp);
        textView.setVisibility(INVISIBLE);
        addView(textView);

        // The text may be drawn outside this view's bounds.
        setClipChildren(false);
        setClipToPadding(false);
    }

    /**
     * An empty queue ends the showing state and hides both views. Otherwise the next message is
     * set, and the follow-up work is posted to the text view instead of running inline.
     */
    public final void showNext() {
        String next = pendingMessages.pollFirst();
        if (next == null) {
            showing = false;
            textView.setVisibility(INVISIBLE);
            setVisibility(INVISIBLE);
            return;
        }
        showing = true;
        textView.setText(next);
        setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.post(new DispatchRunnable2(this, (byte) 9));
    }

    @Override
    public void onDetachedFromWindow() {
        // All state is reset, so a later reattach starts with an empty queue and no pending hide
        // or running animation.
        running = false;
        removeCallbacks(tickTask);
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
        showing = false;
        pendingMessages.clear();
        textView.setVisibility(INVISIBLE);
        setVisibility(INVISIBLE);
        super.onDetachedFromWindow();
    }
}
