/*
 * Saves a session carrying a short id and opens the QR card screen. It then decodes the first
 * card's bitmap with ZXing and checks that the text equals that id. Last, it checks that the left
 * and right arrows step the card index round its ends.
 */
package com.calbetro.probasilive.profile;

import static com.calbetro.probasilive.Await.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.network.TokenStore;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The QR card: the code on the first card reads back as the signed-in user's id; the arrows wrap round the cards. */
@RunWith(RobolectricTestRunner.class)
public class MyCodeScreenTest {

    @Test
    public void theCardsCodeReadsBackAsTheUsersIdAndTheArrowsWrap() throws Exception {
        TokenStore.get(RuntimeEnvironment.getApplication()).save("access", "refresh", "8120457");
        My_Code_Activity a = Robolectric.setupActivity(My_Code_Activity.class);
        // The bitmap is not ready right after setup, so the test polls until slot 0 is filled.
        waitFor(() -> a.cardBitmaps[0] != null);
        Bitmap b = a.cardBitmaps[0];
        // getPixels copies ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource takes.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals("8120457", text);
        // From card 0 the left arrow wraps to index 2, and the right arrow from index 2 wraps back
        // to 0.
        a.arrowLeft.performClick();
        assertEquals(2, a.currentCard);
        a.arrowRight.performClick();
        assertEquals(0, a.currentCard);
    }
}
