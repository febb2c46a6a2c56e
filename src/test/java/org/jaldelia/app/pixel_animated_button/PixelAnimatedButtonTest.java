/*
 * Tests the register screen's submit button by drawing frames into bitmaps and comparing them. A
 * touch starts a flicker that returns to the resting image after twelve frames. Disabling moves
 * each coloured pixel from an enablePaint colour to a disablePaint colour, and enabling brings
 * back the resting image. A button created bare, with no layout attributes, measures 0 wide.
 */
package org.jaldelia.app.pixel_animated_button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.R;
import org.jaldelia.app.register.RegisterActivity;
import org.jaldelia.app.register.RegisterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The register screen's PixelAnimatedButton: touch flicker, disable and enable. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelAnimatedButtonTest {
    /** Draws the given number of frames and returns the last. */
    private static Bitmap frames(View view, int count) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < count; frame++) {
            // Each frame is cleared to transparent first, so the bitmap shows only the latest
            // frame and nothing left over from earlier draws.
            bitmap.eraseColor(0);
            view.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    @Test
    public void touchFlickersThePixelsAndDisablingGreysThem() throws Exception {
        AppHost host = new AppHost();
        try {
            RegisterActivity activity = host.start(
                    new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
            PixelAnimatedButton button = ((RegisterFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.frameLayout)).holder.submitButton;
            // Frames taken before layout would be 0 by 0, so the test waits until the button has a
            // width, with a limit of 1000.
            assertTrue(host.idleUntil(() -> button.getWidth() > 0, 1000));
            Bitmap rest = frames(button, 1);

            long now = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
            // The touch at (20, 20) changes the very next frame.
            assertFalse(frames(button, 1).sameAs(rest));
            // Twelve frames of flicker, after which every pixel is back at its resting shade.
            assertTrue(frames(button, 11).sameAs(rest));

            button.setEnabale(0);
            // The grey look is reached within 13 frames, and the next frame matching it shows that
            // it then stays still.
            Bitmap disabled = frames(button, 13);
            assertTrue(frames(button, 1).sameAs(disabled));
            int pixels = 0;
            // The top row of pixels, where the text leaves them uncovered.
            for (int x = 5; x < button.numberHorizontal * button.pixelLength; x += button.pixelLength) {
                int shade = rest.getPixel(x, 5);
                int grey = disabled.getPixel(x, 5);
                // Only pixels that showed an enable colour at rest are checked, since the text or
                // the background may cover the others.
                if (button.enablePaint.stream().anyMatch(paint -> paint.getColor() == shade)) {
                    assertTrue(button.disablePaint.stream().anyMatch(paint -> paint.getColor() == grey));
                    pixels++;
                }
            }
            // Requiring at least six checked pixels stops the test passing when only a few samples
            // happen to match.
            assertTrue(pixels > 5);

            button.setEnabale(1);
            // After enabling, 12 frames bring back exactly the resting image.
            assertTrue(frames(button, 12).sameAs(rest));

            // Laid out with wrap_content and no minimum size, it measures 0 wide.
            PixelAnimatedButton bare = new PixelAnimatedButton(activity, null);
            bare.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
            assertEquals(0, bare.getMeasuredWidth());
        } finally {
            host.stop();
        }
    }
}
