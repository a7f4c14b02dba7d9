/*
 * Tiles a faint text watermark over the whole view, rotated 30 degrees counterclockwise. The text
 * names the app and, when a profile with an account is available, its ID. It is built once in the
 * constructor and redrawn on each onDraw. The view stays non-clickable, non-focusable and hidden
 * from accessibility services.
 */
package com.calbetro.probasilive.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.calbetro.probasilive.network.UserRepository;
import com.calbetro.probasilive.network.model.ApiModels;

import unnamed.StringResources;

public class WatermarkView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String watermarkText = "";

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        paint.setColor(0x47FFFFFF); // ~28% opacity white
        paint.setTextSize(11f * scaledDensity);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setShadowLayer(1.5f, 0, 0, 0x33000000);
        setClickable(false);
        setFocusable(false);
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        
        String appName = context.getString(StringResources.app_name);
        ApiModels.ProfileResponse profile = UserRepository.cached();
        // Prefers account.shortId and falls back to account.id when shortId is null or empty; with
        // no profile or account the ID is left out. Later profile changes do not reach an existing
        // view.
        String shortId = (profile != null && profile.account != null)
                ? (profile.account.shortId != null && !profile.account.shortId.isEmpty() ? profile.account.shortId : profile.account.id)
                : null;
                
        watermarkText = shortId != null ? appName + " \u00b7 ID " + shortId : appName;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || watermarkText.isEmpty()) return;

        float density = getResources().getDisplayMetrics().density;
        float spacingX = paint.measureText(watermarkText) + 48f * density;
        float spacingY = 72f * density;

        canvas.save();
        canvas.rotate(-30f, w / 2f, h / 2f);

        // The tiles cover a square as wide as the view's diagonal, centred on the view, so no
        // corner stays empty after rotation; for example, 1080×1920 gives a diagonal of about 2203
        // and a start near (−562, −142).
        float diagonal = (float) Math.hypot(w, h);
        float startX = (w - diagonal) / 2f;
        float startY = (h - diagonal) / 2f;

        int row = 0;
        for (float y = startY; y < startY + diagonal; y += spacingY, row++) {
            // Odd rows start half a step further left, which staggers the rows like bricks.
            float xOffset = (row % 2) * (spacingX / 2f);
            for (float x = startX - xOffset; x < startX + diagonal; x += spacingX) {
                canvas.drawText(watermarkText, x, y, paint);
            }
        }

        canvas.restore();
    }
}
