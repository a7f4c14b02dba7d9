/*
 * Encodes an invite string as a QR code with ZXing, at error-correction level H with a one-module
 * margin, either as a bare square bitmap or inside a 900x1100 share poster. The poster is painted
 * in layers: gradient background, white card, QR image, optional app logo, then centred text
 * lines. Later draws cover earlier ones, so their order decides what stays visible. Both methods
 * return null when encoding throws WriterException, but only the bare-bitmap method checks its
 * inputs first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;

/**
 * 邀请二维码海报渲染器 —— 渐变背景 + 白色二维码卡片 + 文字说明
 * 把二维码绘制到一张 900x1100 的分享海报位图中，不包含任何 Activity / Toast / intent 副作用
 */
public abstract class InviteQrRenderer {

    /** The invite link alone as a size x size QR code, black on white; null when it can't be encoded. */
    public static Bitmap createInviteQrBitmap(Context context, String content, int size) {
        // Null or empty content, or a non-positive size, returns null before any encoding.
        if (content == null || content.isEmpty() || size <= 0) return null;
        try {
            HashMap hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            // Pixels are stored row by row at y * size + x, so with size 300 the pixel at x 5, y 2
            // lands at index 605.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) for (int x = 0; x < size; x++)
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }

    // 生成邀请海报；二维码编码失败时返回 null
    public static Bitmap createInvitePoster(Context context, String content, String inviteCode) {
        try {
            int qrSize = 560;
            HashMap hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize,
                hints);
            Bitmap qrBitmap = Bitmap.createBitmap(qrSize, qrSize, Bitmap.Config.ARGB_8888);
            // x and y both span 0..559, matching the 560x560 rect the QR is drawn into below, so
            // it is copied without scaling.
            for (int x = 0; x < qrSize; x++) for (int y = 0; y < qrSize; y++)
                qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
            
            // Every rectangle and text baseline below is an absolute pixel position for this size,
            // so changing pW or pH means moving them too.
            int pW = 900, pH = 1100;
            Bitmap poster = Bitmap.createBitmap(pW, pH, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(poster);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

            // 竖向渐变背景
            p.setShader(new LinearGradient(0, 0, 0, pH, new int[]{0xFFFF8C00, 0xFFFF4500, 0xFFCC2200}, null, Shader.TileMode.CLAMP));
            // With null positions, the three colour stops are spread evenly from top to bottom,
            // and the 60px corner radius leaves the poster's corners transparent.
            c.drawRoundRect(new RectF(0, 0, pW, pH), 60, 60, p);
            
            // 纯白色圆角中心卡片
            Paint cp = new Paint(Paint.ANTI_ALIAS_FLAG); cp.setColor(Color.WHITE);
            // The card spans x 60..840, a centred 780px card, and y 200..880, which encloses the
            // QR at 260..820.
            c.drawRoundRect(new RectF(60, 200, pW - 60, 880), 40, 40, cp);
            
            // 居中白底二维码
            c.drawBitmap(qrBitmap, null, new Rect(170, 260, 170 + 560, 260 + 560), null);
            
            // 顶部 Logo (按包名动态解析资源)
            try {
                // getIdentifier gives 0 when no such drawable exists, and getDrawable then throws,
                // which the catch below turns into no logo.
                int logoResId = context.getResources().getIdentifier("app_logo", "drawable", context.getPackageName());
                Drawable logo = context.getResources().getDrawable(logoResId, null);
                if (logo != null) { logo.setBounds(390, 40, 510, 160); logo.draw(c); }
            } catch (Exception logoEx) { /* 没有 Logo 时跳过 */ }

            // 顶部主标题：粗体
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.WHITE);
            p.setTextSize(64);
            p.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
            p.setTextAlign(Paint.Align.CENTER);
            // With Align.CENTER, x 450 is the text's centre and 185 its baseline, just above the
            // card's top edge at 200.
            c.drawText(context.getString(StringResources.app_name), pW / 2f, 185, p);
            
            // 二维码下方说明文字 (灰色斜体)
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFF888888);
            p.setTextSize(34);
            p.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
            p.setTextAlign(Paint.Align.CENTER);
            c.drawText(context.getString(StringResources.invite_qr_scan_to_join), pW / 2f, 855, p);

            // 底部邀请码标签
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFFFFFFCC);
            p.setTextSize(32);
            p.setTextAlign(Paint.Align.CENTER);
            // The label is formatted with an empty argument, and the code itself is drawn on the
            // next line in its own style.
            c.drawText(context.getString(StringResources.invite_qr_my_code, ""), pW / 2f, 935, p);

            // 底部邀请码 (白色等宽粗体)
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFFFFFFFF);
            p.setTextSize(52);
            p.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
            p.setTextAlign(Paint.Align.CENTER);
            c.drawText(inviteCode, pW / 2f, 1005, p);

            // 底部奖励说明
            p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xFFFFDD44); 
            p.setTextSize(30);
            p.setTextAlign(Paint.Align.CENTER);
            c.drawText(context.getString(StringResources.invite_qr_bonus_line), pW / 2f, 1055, p);
            
            // Only the intermediate QR bitmap is recycled; the returned poster belongs to the
            // caller.
            qrBitmap.recycle();
            return poster;
        } catch (WriterException e) { e.printStackTrace(); return null; }
    }
}
