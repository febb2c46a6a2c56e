/*
 * GLSurfaceView that keeps its PixelsLayoutRenderer, so pausing the view also cancels the
 * renderer's animation; setRenderer must come before onPause, or mRenderer is null.
 */
package org.jaldelia.app.particle_system.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import org.jaldelia.app.particle_system.render.PixelsLayoutRenderer;

public class PixelsGLSurfaceView extends GLSurfaceView {

    public PixelsLayoutRenderer mRenderer;

    public PixelsGLSurfaceView(Context context) {
        super(context);
    }

    public PixelsGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onPause(){
        super.onPause();
        mRenderer.cancelAnimation();
    }

    /**
     * Storing the renderer here, besides registering it, is what lets onPause reach it.
     */
    public void setRenderer(PixelsLayoutRenderer renderer){
        super.setRenderer(renderer);
        this.mRenderer = renderer;
    }
}
