/*
 * Per-pixel state: flicker countdown, current palette index and resting index.
 */
package org.jaldelia.app.pixel_animated_button;

public class PixelClass {
    public int pixelFlickerTime;
    public int pixelAlpha;
    public int pixelInitialAlpha;
}
