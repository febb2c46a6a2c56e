/*
 * The constructor seeds random positions and speeds. onSurfaceCreated compiles and links the two
 * shaders and looks up their handles. Each onDrawFrame moves every particle upward, wraps the ones
 * past the top, copies all positions into the direct buffer and draws them as points. The
 * positions and speeds arrays are the state shared across frames. The handles must be set before
 * the first frame, which GLSurfaceView ensures by calling onSurfaceCreated first.
 */
package org.jaldelia.app.particle_system.Utils;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * OpenGL ES 2 renderer of the particle background: small points rising slowly over a dark
 * background and coming back in at the bottom.
 */
public class ParticleSystemRenderer implements GLSurfaceView.Renderer {

    /**
     * Sizes both arrays and the draw call; each particle takes two floats.
     */
    public static final int PARTICLE_COUNT = 150;
    /**
     * Positions pass through unchanged, so the values in mPositions are already clip coordinates
     * from -1 to 1.
     */
    public static final String VERTEX_SHADER =
            "attribute vec2 a_Position;\n"
            + "uniform float u_PointSize;\n"
            + "void main() {\n"
            + "  gl_Position = vec4(a_Position, 0.0, 1.0);\n"
            + "  gl_PointSize = u_PointSize;\n"
            + "}\n";
    /**
     * Every point is white at 35% opacity. The blending set in onSurfaceCreated lets the
     * background show through.
     */
    public static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "void main() {\n"
            + "  gl_FragColor = vec4(1.0, 1.0, 1.0, 0.35);\n"
            + "}\n";

    public GLSurfaceView mGlSurfaceView;
    public float[] mPositions = new float[PARTICLE_COUNT * 2];// x, y pairs in clip space
    public float[] mSpeeds = new float[PARTICLE_COUNT];
    public FloatBuffer mBuffer;
    public Random mRandom = new Random();
    public int mProgram, mPositionHandle, mPointSizeHandle;
    public float mPointSize;

    public ParticleSystemRenderer(GLSurfaceView glSurfaceView) {
        mGlSurfaceView = glSurfaceView;
        // Three density-independent pixels; for example, 9 pixels at density 3.0.
        mPointSize = 3 * glSurfaceView.getResources().getDisplayMetrics().density;
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            // nextFloat gives values in [0, 1), so x and y land in [-1, 1).
            mPositions[2 * i] = mRandom.nextFloat() * 2 - 1;
            mPositions[2 * i + 1] = mRandom.nextFloat() * 2 - 1;
            // Speeds run from 0.001 to 0.005 clip units per frame. At 0.001, a particle needs 2000
            // frames to cross the full height of 2.
            mSpeeds[i] = 0.001f + mRandom.nextFloat() * 0.004f;
        }
        // Four bytes per float: 150 particles times 2 floats times 4 gives 1200 bytes. Native byte
        // order lets GL read the floats directly.
        mBuffer = ByteBuffer.allocateDirect(mPositions.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // glClear fills each frame with this color.
        GLES20.glClearColor(0.07f, 0.07f, 0.12f, 1f);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        mProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(mProgram, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(mProgram);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "a_Position");
        mPointSizeHandle = GLES20.glGetUniformLocation(mProgram, "u_PointSize");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        for (int i = 0; i < PARTICLE_COUNT; i++) {
            mPositions[2 * i + 1] += mSpeeds[i];
            // A particle that leaves at the top comes back at the bottom somewhere else.
            if (mPositions[2 * i + 1] > 1) {
                mPositions[2 * i] = mRandom.nextFloat() * 2 - 1;
                // Placed exactly on the bottom edge.
                mPositions[2 * i + 1] = -1;
            }
        }
        // clear() resets position and limit without zeroing the data. position(0) after the put
        // rewinds the buffer so GL reads from the first float.
        mBuffer.clear();
        mBuffer.put(mPositions).position(0);
        GLES20.glUseProgram(mProgram);
        GLES20.glUniform1f(mPointSizeHandle, mPointSize);
        // A stride of 0 means tightly packed x, y pairs.
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 0, mBuffer);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, PARTICLE_COUNT);
    }

    /**
     * Returns the shader handle for glAttachShader.
     */
    public static int loadShader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
