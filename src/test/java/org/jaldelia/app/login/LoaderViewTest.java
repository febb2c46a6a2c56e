/*
 * Starts a login so the loader dialog appears, then draws the LoaderView into a bitmap eight times
 * at 900 ms intervals using native graphics. Each frame's centre and four corner points are
 * compared against the two drawables' colours, which checks that the small box moves one corner
 * clockwise per step.
 */
package org.jaldelia.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.ViewGroup;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The LoaderView the login shows while it works, drawn frame by frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoaderViewTest {
    @Test
    public void theSmallBoxGoesRoundTheBigOneClockwise() throws Exception {
        AppHost host = new AppHost();
        try {
            LoginActivity activity = host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            // The fields are filled and the button clicked directly; the loader appears once the
            // login starts, whatever the server replies.
            LoginFragment form = (LoginFragment) activity.interaction;
            form.getEmail().setText("asha@example.com");
            form.getPassword().setText("secret");
            form.holder.getLoginButton().performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            LoaderView loader = (LoaderView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            assertTrue(host.idleUntil(() -> loader.getWidth() > 0, 1000));

            // The colours to expect are pixel (0, 0) of each drawable.
            int big = BitmapFactory.decodeResource(activity.getResources(), R.drawable.loader_big).getPixel(0, 0);
            int small = BitmapFactory.decodeResource(activity.getResources(), R.drawable.loader_small).getPixel(0, 0);
            Bitmap bitmap = Bitmap.createBitmap(loader.getWidth(), loader.getHeight(), Bitmap.Config.ARGB_8888);
            int cx = loader.getWidth() / 2;
            int cy = loader.getHeight() / 2;
            // Centres of the small box's four places in the big box, clockwise from the top left.
            int[][] corners = {{-105, -105}, {105, -105}, {105, 105}, {-105, 105}};
            // Two slides and a quarter turn, over and over: each step moves the box on by one corner.
            for (int step = 0; step < 8; step++) {
                // Cleared before every draw, so no earlier frame's pixels remain.
                bitmap.eraseColor(0);
                loader.draw(new Canvas(bitmap));
                // The centre always shows the big box.
                assertEquals(big, bitmap.getPixel(cx, cy));
                for (int c = 0; c < 4; c++) {
                    // At step s the small box is at corner s % 4: top left at step 0, top right at
                    // step 5. Every other corner shows the big box.
                    assertEquals("step " + step + ", corner " + c, c == step % 4 ? small : big,
                            bitmap.getPixel(cx + corners[c][0], cy + corners[c][1]));
                }
                // A step lasts 800 ms; the next one starts on the first frame after it ends.
                host.idleUntil(() -> false, 900);
            }
        } finally {
            host.stop();
        }
    }
}
