/*
 * Checks that the first main-menu card fills its area with pixels whose colours all come from the
 * LIGHT_YELLOW shade, and that it uses more than one of them. The card is drawn into a bitmap that
 * matches its size, and sample points in the left and right columns are checked against the
 * shade's parsed colours.
 */
package org.jaldelia.app.main;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.jaldelia.app.AppHost;
import org.jaldelia.app.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A main-menu PixelatedCardView draws a grid of pixels in the shade its android:color picks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelatedCardViewTest {
    @Test
    public void drawsItsPixelsInItsShade() throws Exception {
        AppHost host = new AppHost();
        try {
            MainActivity main = MenuFixture.openMain(host);
            // The upcoming card: android:color 10, LIGHT_YELLOW.
            PixelatedCardView card = main.materialCardViews[0];
            Set<Integer> shade = new HashSet<>();
            for (String colour : PixelatedCardView.ColorShade.LIGHT_YELLOW.getColors()) {
                // parseColor gives packed ARGB ints, the same form getPixel returns from an
                // ARGB_8888 bitmap, so the set can be compared directly.
                shade.add(Color.parseColor(colour));
            }
            Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
            // The first frame puts the pixel bitmap in place of the colour MainActivity gave the card.
            card.draw(new Canvas(bitmap));
            // The pixels are read only from this second frame.
            card.draw(new Canvas(bitmap));
            Set<Integer> seen = new HashSet<>();
            // The 20 px pixels of the left and right columns, clear of the icon and heading.
            for (int y = 10; y < card.getHeight(); y += 20) {
                for (int x : new int[]{10, card.getWidth() - 10}) {
                    assertTrue(shade.contains(bitmap.getPixel(x, y)));
                    seen.add(bitmap.getPixel(x, y));
                }
            }
            // A flat fill in a single colour of the shade passes the check above, so this makes
            // sure the grid mixes shades.
            assertTrue(seen.size() > 1);
        } finally {
            host.stop();
        }
    }
}
