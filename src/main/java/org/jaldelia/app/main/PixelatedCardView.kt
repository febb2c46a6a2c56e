/*
 * Paints a card's background as a grid of square cells, each filled with a random colour from one
 * four-colour palette picked by the android:color attribute. onMeasure sizes the view, allocates a
 * bitmap of that size, binds it to mBackgroundCanvas, wraps it in mBackground and rebuilds
 * mPixelState through resetPixels. Each onDraw advances a frame counter, paints the shadow
 * rectangle and every cell into that bitmap through updatePixelCanvas, then installs mBackground
 * as the view background. A cell whose durationLeft is above zero takes a new random colour on
 * every DELAY-th frame and counts down, and drawing keeps requesting redraws until every such
 * count reaches zero.
 */
package org.jaldelia.app.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.google.android.material.card.MaterialCardView
import java.util.Random
import kotlin.math.min
import org.jaldelia.app.R
import org.jaldelia.app.util.JaldeliaUtils

class PixelatedCardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {
    companion object {
        const val TAG = "PixelatedCardView"
        /**
         * Cell size in dp behind the default pixelSize; mPixelSize reads it only at construction,
         * so changing it later affects only views created afterwards.
         */
        var INIT_PIXEL_SIZE = 20
        /**
         * Frame counter value at which counting cells change colour; with DELAY at 12 the counter
         * runs 0 to 11, so a change comes once every twelve draws.
         */
        const val DURATION_COLOR_FLICK = 0
        const val DELAY = 12
        val SHADOW_RADIUS = JaldeliaUtils.dpToPx(20)
        val MARGIN = SHADOW_RADIUS
        /**
         * Random colour indices span BLACK's palette length, so every shade needs at least that
         * many colours or the mColorList lookup in updatePixelCanvas goes out of range.
         */
        private val COLORS_SIZE = ColorShade.BLACK.colors.size
    }

    /**
     * One grid cell: colorIdx indexes mColorList, and durationLeft counts how many more colour
     * changes the cell will make.
     */
    data class Pixel(var colorIdx: Int = 0, var durationLeft: Int = 0)

    /**
     * Indexed as [column][row]; updatePixelCanvas assumes resetPixels built it from the same
     * mWidth and mHeight it reads.
     */
    var mPixelState = arrayListOf<ArrayList<Pixel>>()
    private val mShadow = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTimeStamp = 0
    var mWidth = 10
    var mHeight = 10
    var mPixelatedBitmap : Bitmap? = null
    var mBackground : BitmapDrawable? = null
    /**
     * Targets mPixelatedBitmap once onMeasure binds it, so whatever is painted here shows through
     * mBackground, which wraps the same bitmap.
     */
    var mBackgroundCanvas =  Canvas()
    private var mDefaultPixelSize = JaldeliaUtils.dpToPx(
        INIT_PIXEL_SIZE
    )
    private val mColorList = arrayListOf<Paint>()
    /**
     * Cell edge in pixels from the pixelSize attribute, defaulting to INIT_PIXEL_SIZE dp converted
     * to pixels.
     */
    private val mPixelSize : Int
    private val mRandom = Random()

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.PixelatedCardView
        )
        mPixelSize = typedArray.getDimensionPixelSize(
            R.styleable.PixelatedCardView_pixelSize,
            mDefaultPixelSize.toInt()
        )
        // Black blur of SHADOW_RADIUS with no offset, used for the margin-inset rectangle drawn in
        // updatePixelCanvas; the view is drawn on a software layer.
        mShadow.setShadowLayer( SHADOW_RADIUS, 0f, 0f, Color.BLACK)
        setLayerType( LAYER_TYPE_SOFTWARE, mShadow)

        // The palette comes from android:color, 0 (DARK_RED) when absent; each hex string becomes
        // its own Paint so cells can pick a colour by index.
        for (colour in getColor(typedArray.getInt(R.styleable.PixelatedCardView_android_color, 0 )).colors) {
            val paint = Paint()
            paint.color = Color.parseColor( colour)
            mColorList.add( paint)
        }
        typedArray.recycle()
    }
    constructor(context: Context) : this(context, null)
    /**
     * Cell count along one side, made odd so the grid has a middle cell: 120 px at 20 px gives 6,
     * bumped to 7, while 100 px gives 5 unchanged, and 0 px gives 1.
     */
    private fun getPixelNum( dim: Int) : Int {
        var pixelNum = dim / mPixelSize
        if ( pixelNum.rem(2) == 0)
            pixelNum += 1
        return pixelNum // return odd number so we always have a center pixel
    }
    /**
     * Uniform index from 0 to COLORS_SIZE - 1; the rem leaves the value unchanged.
     */
    private fun getRandomColor() : Int {
        return mRandom.nextInt( COLORS_SIZE).rem( COLORS_SIZE)
    }
    /**
     * Applies the parent's MeasureSpec to desiredSize: an exact size wins, AT_MOST caps it, and an
     * unspecified mode keeps it; a desired 300 under AT_MOST 200 yields 200 and logs the warning.
     */
    private fun measureDimension(desiredSize: Int, measureSpec: Int) = when(View.MeasureSpec.getMode( measureSpec)) {
        View.MeasureSpec.EXACTLY -> {
            // The parent has determined an exact size for the child.
            View.MeasureSpec.getSize( measureSpec)
        }
        View.MeasureSpec.AT_MOST -> {
            // The child can be as large as it wants up to the specified size.
            min( desiredSize, View.MeasureSpec.getSize( measureSpec))
        }
        else -> {
            // The parent has not imposed any constraint on the child.
            desiredSize
        }
    }.also { result ->
        // Warn when the available space is smaller than the desired size
        if ( result < desiredSize) {
            Log.e( TAG, "The view is too small, the content might get cut")
        }
    }

    /**
     * Fills the grid with random colours and zero durations, so nothing flickers until a caller
     * raises durationLeft in mPixelState; the inclusive ranges make it one cell wider and taller
     * than getPixelNum, so 7 columns give x from 0 to 7, that is 8 lists.
     */
    @SuppressLint("DrawAllocation")
    private fun resetPixels() {
        // Refreshed here, but mPixelSize was fixed at construction and stays the size used for
        // drawing.
        mDefaultPixelSize = JaldeliaUtils.dpToPx( INIT_PIXEL_SIZE)
        val pixelHoriNum = getPixelNum( mWidth)
        val pixelVertNum = getPixelNum( mHeight)
        mPixelState.clear()
        (0..pixelHoriNum).forEach { x ->
            mPixelState.add(arrayListOf())
            (0..pixelVertNum).forEach { y ->
                mPixelState[x].add(Pixel(
                    getRandomColor()))
            }
        }
        invalidate()
    }

    private fun updatePixelCanvas() {
        val pixelHoriNum = getPixelNum( mWidth)
        val pixelVertNum = getPixelNum( mHeight)
        // Requires margin-capable layout params; any other type makes this cast throw.
        val lp = this.layoutParams as MarginLayoutParams
        // Shadow rectangle inset by the margins; the cells drawn afterwards paint over it.
        mBackgroundCanvas.drawRect(
            lp.leftMargin.toFloat(),
            lp.topMargin.toFloat(),
            mWidth - lp.rightMargin.toFloat(),
            mHeight - lp.bottomMargin.toFloat(),
            mShadow
        )
        var needInvalidate = false
        (0..pixelHoriNum).forEach { x ->
            (0..pixelVertNum).forEach { y ->
                if (mPixelState[x][y].durationLeft > 0 && mTimeStamp == DURATION_COLOR_FLICK) {
                    mPixelState[x][y].durationLeft--
                    mPixelState[x][y].colorIdx = getRandomColor()
                }
                // Cells use mPixelSize, so the extra row and column reach past the bitmap edge and
                // are clipped; a width of 250 at 40 px gives 6, bumped to 7, so 8 columns span 320
                // px.
                mBackgroundCanvas.drawRect(
                    (x * mPixelSize).toFloat(),
                    (y * mPixelSize).toFloat(),
                    ((x + 1) * mPixelSize).toFloat(),
                    ((y + 1) * mPixelSize).toFloat(),
                    mColorList[mPixelState[x][y].colorIdx]
                )
                // Any cell still counting down keeps the redraw loop going, since mTimeStamp only
                // advances in onDraw.
                needInvalidate = needInvalidate || mPixelState[x][y].durationLeft > 0
            }
        }
        if ( needInvalidate) {
            invalidate()
        }
    }

    /**
     * Maps ids 0 to 21 onto the palettes in declaration order, and any other id falls back to
     * LIGHT_BLUE.
     */
    fun getColor( id: Int) = when(id) {
        0 -> ColorShade.DARK_RED
        1 -> ColorShade.LIGHT_RED
        2 -> ColorShade.LIGHT_VIOLET
        3 -> ColorShade.DARK_VIOLET
        4 -> ColorShade.DARK_BLUE
        5 -> ColorShade.LIGHT_BLUE
        6 -> ColorShade.LIGHT_GREEN
        7 -> ColorShade.DARK_GREEN
        8 -> ColorShade.LEAF_GREEN
        9 -> ColorShade.GREEN
        10 -> ColorShade.LIGHT_YELLOW
        11 -> ColorShade.DARK_YELLOW
        12 -> ColorShade.LIGHT_ORANGE
        13 -> ColorShade.DARK_ORANGE
        14 -> ColorShade.WHITE
        15 -> ColorShade.LIGHT_GRAY
        16 -> ColorShade.DARK_GRAY
        17 -> ColorShade.GRAY
        18 -> ColorShade.LIGHT_BLACK
        19 -> ColorShade.BLACK
        20 -> ColorShade.PINK
        21 -> ColorShade.BROWN
        else -> ColorShade.LIGHT_BLUE
    }
    /**
     * Each draw steps mTimeStamp through 0 to DELAY - 1, repaints the bitmap, then sets
     * mBackground as the background again.
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw( canvas: Canvas) {
        super.onDraw( canvas)
        mTimeStamp = (mTimeStamp + 1) % DELAY
        updatePixelCanvas()
        background = mBackground
    }

    /**
     * The final size comes from the suggested minimum plus padding, passed through
     * measureDimension, and replaces what super.onMeasure set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measure width and height and store them for later
        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val desiredHeight = suggestedMinimumHeight + paddingTop + paddingBottom
        mWidth = measureDimension( desiredWidth, widthMeasureSpec)
        mHeight = measureDimension( desiredHeight, heightMeasureSpec)
        // Zero sizes skip allocation, since createBitmap rejects a zero width or height; each
        // positive measure replaces the bitmap and drawable and rerolls every cell colour.
        if ( mHeight > 0 && mWidth > 0) {
            mPixelatedBitmap = Bitmap.createBitmap( mWidth, mHeight, Bitmap.Config.ARGB_8888)
            mBackgroundCanvas.setBitmap( mPixelatedBitmap)
            mBackground = BitmapDrawable( resources, mPixelatedBitmap)
            resetPixels()
        }
        setMeasuredDimension( mWidth, mHeight)
    }

    /**
     * Each palette holds hex colour strings that init parses with Color.parseColor.
     */
    enum class ColorShade( val colors: Array<String>) {
        DARK_RED( arrayOf<String>(
            "#d98880", "#cd6155", "#c0392b", "#a93226")
        ),
        LIGHT_RED (
            arrayOf(
                "#f1948a", "#ec7063", "#e74c3c", "#cb4335"
            )
        ),
        LIGHT_VIOLET (
            arrayOf(
                "#c39bd3", "#af7ac5", "#9b59b6", "#884ea0"
            )
        ),
        DARK_VIOLET (
            arrayOf(
                "#bb8fce", "#a569bd", "#8e44ad", "#7d3c98"
            )
        ),
        DARK_BLUE(
            arrayOf(
                "#7fb3d5", "#5499c7", "#2980b9", "#2471a3"
            )
        ),
        LIGHT_BLUE(
            arrayOf(
                "#85c1e9", "#5dade2", "#3498db", "#2e86c1"
            )
        ),
        LIGHT_GREEN (
            arrayOf(
                "#76d7c4", "#48c9b0", "#1abc9c", "#17a589"
            )
        ),
        DARK_GREEN(
            arrayOf(
                "#73c6b6", "#45b39d", "#16a085", "#138d75"
            )
        ),
        LEAF_GREEN (
            arrayOf(
                "#7dcea0", "#52be80", "#27ae60", "#229954"
            )
        ),
        GREEN (
            arrayOf(
                "#82e0aa", "#58d68d", "#2ecc71", "#28b463"
            )
        ),
        LIGHT_YELLOW (
            arrayOf(
                "#f7dc6f", "#f4d03f", "#f1c40f", "#d4ac0d"
            )
        ),
        DARK_YELLOW (
            arrayOf(
                "#f8c471", "#f5b041", "#f39c12", "#d68910"
            )
        ),
        LIGHT_ORANGE (
            arrayOf(
                "#f0b27a", "#eb984e", "#e67e22", "#ca6f1e"
            )
        ),
        DARK_ORANGE (
            arrayOf(
                "#e59866", "#dc7633", "#d35400", "#ba4a00"
            )
        ),
        WHITE (
            arrayOf(
                "#f4f6f7", "#f0f3f4", "#ecf0f1", "#d0d3d4"
            )
        ),
        LIGHT_GRAY (
            arrayOf(
                "#d7dbdd", "#cacfd2","#bdc3c7","#a6acaf"
            )
        ),
        DARK_GRAY (
            arrayOf(
                "#bfc9ca", "#aab7b8","#95a5a6","#839192"
            )
        ),
        GRAY (
            arrayOf(
                "#b2babb", "#99a3a4","#7f8c8d","#707b7c"
            )
        ),
        LIGHT_BLACK (
            arrayOf(
                "#85929e", "#5d6d7e","#34495e","#2e4053"
            )
        ),
        BLACK (
            arrayOf(
                "#808b96", "#566573","#2c3e50","#273746"
            )
        ),
        PINK (
            arrayOf(
                "#f06292", "#ec407a","#e91e63","#d81b60"
            )
        ),
        BROWN (
            arrayOf(
                "#a1887f", "#8d6e63","#795548","#6d4c41"
            )
        )
    }
}
