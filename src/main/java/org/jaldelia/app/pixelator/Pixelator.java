/*
 * Plays a one-shot pixelation of a snapshot. The constructor starts an animator that raises
 * mPixelSize from 1 to a maximum block size and lowers mPaint's alpha, invalidating the view on
 * each update. onDraw shrinks the snapshot to one pixel per block and stretches that back over the
 * view, so larger blocks give coarser squares. When the animator ends, the view hides itself and
 * leaves its parent.
 */
package org.jaldelia.app.pixelator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import org.jaldelia.app.particle_system.layout.PixelsFrameLayout;

/**
 * Draws the snapshot of the previous screen in pixel blocks that grow and fade until the snapshot
 * is gone, then removes itself. With no snapshot it shows nothing.
 */
public class Pixelator extends View {

    public static final int DURATION = 800;// Length of the transition in ms
    public static final int MAX_PIXEL_DIVISOR = 8;// Largest block is the smaller screen side / 8

    public Bitmap mBitmap;// Snapshot of the previous screen, may be null
    public Bitmap mPixelated;// Snapshot shrunk to one colour per block
    public PixelsFrameLayout mFrame;// The frame the snapshot gives way to
    public int mWidth, mHeight;// Device size in physical pixels
    public int mPixelSize = 1;// Current block side
    public Paint mPaint = new Paint();// No filtering, so each block stays a flat square
    public Rect mDestination = new Rect();
    public ValueAnimator mAnimator;

    public Pixelator(Context context, Bitmap bitmap, PixelsFrameLayout frame, int width, int height) {
        super(context);
        mBitmap = bitmap;
        mFrame = frame;
        mWidth = width;
        mHeight = height;
        // Returning here leaves mAnimator null and mPixelSize at 1; onDraw also returns early for
        // a null snapshot.
        if (mBitmap == null) {
            setVisibility(GONE);
            return;
        }
        // The end value is at least 1. For a 1080 by 1920 device it is 1080 / 8 = 135, and a side
        // under 8 px would give 0 without the max.
        mAnimator = ValueAnimator.ofInt(1, Math.max(1, Math.min(width, height) / MAX_PIXEL_DIVISOR));
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> {
            // The alpha is set from the fraction alongside the block size: at fraction 0.5 it is
            // 127, and at the end it is 0.
            mPixelSize = (int) animation.getAnimatedValue();
            // The snapshot fades out while its blocks grow.
            mPaint.setAlpha((int) (255 * (1 - animation.getAnimatedFraction())));
            invalidate();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                // Checked because the view may not be in a parent, in which case there is nothing
                // to remove.
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(Pixelator.this);
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        // Example: with mWidth 1080, mHeight 1920 and mPixelSize 10, the snapshot shrinks to 108
        // by 192. The max keeps both at least 1 when a block is larger than a side.
        int columns = Math.max(1, mWidth / mPixelSize);
        int rows = Math.max(1, mHeight / mPixelSize);
        // Rebuilt only when the block size has changed since the last frame.
        if (mPixelated == null || mPixelated.getWidth() != columns || mPixelated.getHeight() != rows) {
            // The false argument asks for no filtering, so each block takes a sampled pixel rather
            // than a blend of its area.
            mPixelated = Bitmap.createScaledBitmap(mBitmap, columns, rows, false);
        }
        // The destination is the view's own size, not mWidth and mHeight, so the blocks stretch if
        // the two differ.
        mDestination.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(mPixelated, null, mDestination, mPaint);
    }
}
