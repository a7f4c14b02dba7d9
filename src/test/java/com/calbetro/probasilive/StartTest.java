/*
 * Starts the launcher's sign-in screen under Robolectric with a local ApiServer, prints the
 * visible view tree as indented text and checks the sign-in rows. It then draws the whole window
 * into a bitmap and writes it as a PNG.
 */
package com.calbetro.probasilive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Login_Activity;
import com.facebook.internal.FacebookInitProvider;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiServer;
import unnamed.ViewIds;

/** The start: the application comes up and the launcher shows its sign-in rows; prints the screen and saves a PNG. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void startServer() { server = ApiServer.start(Integer.getInteger("api.port")); }

    @After
    public void stopServer() { server.stop(); }

    @Test
    public void launcherShowsSignInRows() throws Exception {
        // Robolectric creates no manifest providers: the Facebook SDK starts here as its provider starts it on a device.
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.calbetro.probasilive.FacebookInitProvider");
        Login_Activity activity = Robolectric.buildActivity(Login_Activity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        print(root, "", tree);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":\n" + tree);

        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.continueWithGoogleId).getVisibility());
        // These search the whole dump, which holds class names as well as quoted texts.
        assertTrue(tree.toString().contains("Google"));
        assertTrue(tree.toString().contains("Facebook"));

        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The start.png system property overrides the output path.
        File png = new File(System.getProperty("start.png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when it fails, so the assertion catches an image that was not
            // written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View v, String indent, StringBuilder out) {
        // Recursion stops at any view that is GONE or INVISIBLE, so its whole subtree is left out
        // of the dump.
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v instanceof TextView) out.append(" \"").append(((TextView) v).getText()).append('"');
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ", out);
        }
    }
}
