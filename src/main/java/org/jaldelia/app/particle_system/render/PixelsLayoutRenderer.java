/*
 * Clears the GL surface to a flat grey every frame. While mAnimating is set, onDrawFrame derives
 * the grey from the time since construction; after cancelAnimation the last computed grey stays as
 * the clear colour.
 */
package org.jaldelia.app.particle_system.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of PixelsGLSurfaceView: a background whose shade pulses slowly until
 * cancelAnimation() stops it.
 */
public class PixelsLayoutRenderer implements GLSurfaceView.Renderer {

    public volatile boolean mAnimating = true;// Set from the UI thread, read on the GL thread
    /**
     * Taken when the renderer is built, not when the surface appears, so the pulse can already be
     * mid-cycle on the first frame.
     */
    public long mStartTime = SystemClock.uptimeMillis();
    public float mShade = 0.1f;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(mShade, mShade, mShade, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mAnimating) {
            // Shade between 0.05 and 0.15 over a period of about six seconds.
            mShade = 0.1f + 0.05f * (float) Math.sin((SystemClock.uptimeMillis() - mStartTime) / 1000.0);
            GLES20.glClearColor(mShade, mShade, mShade, 1f);
        }
        // Runs every frame even after cancelling, using whatever clear colour the GL context last
        // received.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public void cancelAnimation() {
        mAnimating = false;
    }
}
