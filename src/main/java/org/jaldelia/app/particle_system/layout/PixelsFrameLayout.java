/*
 * A FrameLayout subclass that adds no behaviour; its two constructors only forward to the
 * framework ones.
 */
package org.jaldelia.app.particle_system.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a menu item screen that the Pixelator's snapshot gives way to.
 */
public class PixelsFrameLayout extends FrameLayout {

    public PixelsFrameLayout(Context context) {
        super(context);
    }

    /**
     * Used when the layout is inflated from XML, so attributes in the layout file reach
     * FrameLayout.
     */
    public PixelsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
