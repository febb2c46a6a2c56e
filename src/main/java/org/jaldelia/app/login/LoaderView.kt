/*
 * A custom view that draws a big square holding a small square, both with blurred shadows, into an
 * offscreen bitmap, then paints that bitmap centred in the view and rotated by angle. Each onDraw
 * with no animation running starts the next step: the small box slides along x, then along y, then
 * the whole loader turns 90 degrees, and the cycle repeats in the reversed direction. The
 * animators and onDraw share countMove, displacement, angle, negate and isRunning, and each
 * animation end calls invalidate, so redraws drive the loop. In plain-colour mode the small box
 * colour shifts every frame and the big box takes its complement.
 */
package org.jaldelia.app.login

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import org.jaldelia.app.R
import util.random.RandomSource

@Suppress("DEPRECATION")
class LoaderView(context: Context, val gradientImage : Boolean) : View(context) {

    /**
     * Starting offset of the small box inside the big one; also trims the slide distance on both
     * ends.
     */
    val PADDING : Float = 30F
    val TOTAL_ANGLE = 360
    val ROTATE_ANGLE = 90
    val DURATION = 800L
    val BIG_BOX_SIZE = 350
    val SMALL_BOX_SIZE = 80
    /**
     * Pixels by which each shadow is drawn right of and below its box.
     */
    val SHADOW_DISP = 7F

    /**
     * Rotation in degrees applied in onDraw; each rotation adds 90 to a start value taken modulo
     * 360.
     */
    var angle = 0F
    val paint = Paint()
    val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val smallBoxPaint = Paint()
    val bigBoxPaint = Paint()
    /**
     * Selects the next step: 0 slides along x, 1 slides along y, 2 rotates; reset to 0 after each
     * rotation.
     */
    var countMove = 0
    /**
     * Chooses which channel onDraw steps (0 red, 1 green, 2 blue); advanced after every slide.
     */
    var colorState = 0

    /**
     * Top-left of the small box inside drawBitmap, counting only completed slides.
     */
    var posX = PADDING
    var posY = PADDING

    /**
     * Either 1 or -1; flipped after each rotation so the next two slides run back toward the
     * start.
     */
    var negate = 1

    lateinit private var smallBitmap : Bitmap
    lateinit private var bigBitmap : Bitmap

    /**
     * Set only in plain-colour mode; left null in gradient mode so the ?. repaints in drawBox do
     * nothing.
     */
    private var bigBoxCanvas : Canvas? = null
    private var smallBoxCanvas : Canvas? = null

    private var sWidth = 0
    private var sHeight = 0
    private var bWidth = 0
    private var bHeight = 0

    /**
     * Offscreen frame, 15 px wider and taller than the big box so the offset shadow has room.
     */
    lateinit var drawBitmap : Bitmap
    lateinit var drawCanvas : Canvas

    var wWidth = 0
    var wHeight = 0

    /**
     * True while an animator is updating and false once it ends; onDraw starts a new animation
     * only when this is false.
     */
    var isRunning = false
    /**
     * Signed offset of the small box along the active axis during a slide, zero otherwise.
     */
    var displacement = 0F

    lateinit private var smallBitmapShadow : Bitmap
    lateinit private var bigBitmapShadow : Bitmap

    init {
        if(gradientImage) {
            val smallBox : Drawable
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                smallBox = context.resources.getDrawable(R.drawable.loader_small, context.theme)
            }
            else {
                smallBox = context.resources.getDrawable(R.drawable.loader_small)
            }
            smallBox.setBounds(0, 0, SMALL_BOX_SIZE, SMALL_BOX_SIZE)
            val sCanvas = Canvas()
            smallBitmap = Bitmap.createBitmap(SMALL_BOX_SIZE, SMALL_BOX_SIZE, Bitmap.Config.ARGB_8888)
            sCanvas.setBitmap(smallBitmap)
            smallBox.draw(sCanvas)

            val bigBox : Drawable
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                bigBox = context.resources.getDrawable(R.drawable.loader_big)
            }
            else {
                bigBox = context.resources.getDrawable(R.drawable.loader_big)
            }
            bigBox.setBounds(0, 0, BIG_BOX_SIZE, BIG_BOX_SIZE)
            val bCanvas = Canvas()
            bigBitmap = Bitmap.createBitmap(BIG_BOX_SIZE, BIG_BOX_SIZE, Bitmap.Config.ARGB_8888)
            bCanvas.setBitmap(bigBitmap)
            bigBox.draw(bCanvas)
        }
        else {
            // Plain-colour mode: both bitmaps are solid fills that drawBox repaints every frame
            // with the colours onDraw computes.
            bigBitmap = Bitmap.createBitmap(BIG_BOX_SIZE, BIG_BOX_SIZE, Bitmap.Config.ARGB_8888)
            bigBoxPaint.setColor(getComplementColor(smallBoxPaint.color))

            bigBoxCanvas = Canvas(bigBitmap)
            bigBoxCanvas!!.drawColor(Color.WHITE)

            smallBitmap = Bitmap.createBitmap(SMALL_BOX_SIZE, SMALL_BOX_SIZE, Bitmap.Config.ARGB_8888)
            // nextInt(0,255) excludes its upper bound, so each channel lands in 0..254.
            smallBoxPaint.setColor(Color.rgb(RandomSource.sharedSource.nextInt(0,255), RandomSource.sharedSource.nextInt(0,255)
                    , RandomSource.sharedSource.nextInt(0,255)))

            smallBoxCanvas = Canvas(smallBitmap)
            smallBoxCanvas!!.drawPaint(smallBoxPaint)
        }


        // Sizes are read back from the bitmaps so the later geometry is the same code for both
        // modes.
        sWidth = smallBitmap.width
        sHeight= smallBitmap.height

        bWidth = bigBitmap.width
        bHeight = bigBitmap.height

        drawBitmap = Bitmap.createBitmap(bWidth + 15, bHeight + 15, Bitmap.Config.ARGB_8888)
        drawCanvas = Canvas(drawBitmap)

        smallBitmapShadow = Bitmap.createBitmap(sWidth, sHeight, Bitmap.Config.ARGB_8888)
        Canvas(smallBitmapShadow).drawPaint(shadowPaint)

        bigBitmapShadow = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888)
        Canvas(bigBitmapShadow).drawPaint(shadowPaint)

        // shadowPaint carries a 10 px normal blur and black colour; drawBox passes it when drawing
        // both shadow bitmaps.
        shadowPaint.setMaskFilter(BlurMaskFilter(10F, BlurMaskFilter.Blur.NORMAL))
        shadowPaint.setColor(Color.BLACK)
    }

    /**
     * Layers the frame back to front: big shadow, big box, small shadow, small box, so the small
     * box ends on top; mode 0 or 1 adds displacement to x or y, while mode 2 adds none.
     */
    private fun drawBox(mode: Int) {
        var tPosX = posX
        var tPosY = posY
        when(mode) {
            0 -> tPosX += displacement
            1 -> tPosY += displacement
        }
        // Wipes the previous frame to transparent; otherwise earlier small-box positions would
        // stay visible.
        drawCanvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR)

        //shadow
        drawCanvas.drawBitmap(bigBitmapShadow, SHADOW_DISP, SHADOW_DISP, shadowPaint)
        bigBoxCanvas?.drawPaint(bigBoxPaint)
        drawCanvas.drawBitmap(bigBitmap, 0F, 0F, paint)


        drawCanvas.drawBitmap(smallBitmapShadow, tPosX + SHADOW_DISP, tPosY + SHADOW_DISP, shadowPaint)

        if(!gradientImage) {
            smallBoxCanvas?.drawPaint(smallBoxPaint)
        }
        drawCanvas.drawBitmap(smallBitmap, tPosX, tPosY, paint)
    }

    /**
     * Inverts each channel, e.g. rgb(200, 10, 60) gives rgb(55, 245, 195).
     */
    private fun getComplementColor(color : Int): Int {
        return Color.rgb(255 - Color.red(color), 255 - Color.green(color), 255 - Color.blue(color))
    }

    private fun moveSmallBox() {
        // Travel runs from 1 to bWidth - 2*PADDING - sWidth = 350 - 60 - 80 = 210, so a box
        // starting at 30 stops at 240, leaving 350 - 240 - 80 = 30 px on the far side.
        val propHolder = PropertyValuesHolder.ofFloat("disp", 1.0F, (bWidth - 2 * PADDING) - sWidth)
        val animator = ValueAnimator()
        animator.setValues(propHolder)
        animator.setDuration(DURATION)
        animator.addUpdateListener( object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                isRunning = true
                displacement = animation.getAnimatedValue("disp") as Float
                // With negate at -1 the same range moves the box left or up instead.
                displacement *= negate
                invalidate()
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }
            // Folds the finished slide into posX or posY and zeroes displacement so the offset is
            // not applied twice; countMove goes 0, 1, 2, and the invalidate lets onDraw start the
            // next step.
            override fun onAnimationEnd(animation: Animator) {
                isRunning = false
                when(countMove) {
                    0 -> posX += displacement
                    1 -> posY += displacement
                }
                countMove += 1
                colorState = (colorState + 1) % 3
                displacement = 0F
                invalidate()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })
        animator.start()
    }

    private fun rotateLoader() {
        // Starting from angle modulo 360 keeps the value bounded, e.g. 270 animates to 360 and the
        // next rotation goes from 0 to 90.
        val propHolder = PropertyValuesHolder.ofFloat("angle", angle % TOTAL_ANGLE, (angle % TOTAL_ANGLE + ROTATE_ANGLE))
        val animator = ValueAnimator()
        animator.setValues(propHolder)
        animator.setDuration(DURATION)
        animator.addUpdateListener( object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                isRunning = true
                angle = animation.getAnimatedValue("angle") as Float
                invalidate()
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                isRunning = false
                // Resetting countMove and flipping negate returns the box to its start: (30,30) to
                // (240,30) to (240,240), rotate, then (30,240) and back to (30,30).
                countMove = 0
                negate *= -1
                invalidate()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Each frame raises one channel by 2 modulo 255, e.g. red 254 becomes 1.
        if(!gradientImage) {
            // Box color change
            var r = Color.red(smallBoxPaint.color)
            var g = Color.green(smallBoxPaint.color)
            var b = Color.blue(smallBoxPaint.color)
            when (colorState) {
                0 -> r = (r + 2) % 255
                1 -> g = (g + 2) % 255
                2 -> b = (b + 2) % 255
                else -> { r = 0; g = 0; b = 0 }
            }
            smallBoxPaint.setColor(Color.rgb(r, g, b))
            bigBoxPaint.setColor(getComplementColor(smallBoxPaint.color))
        }

        // During a rotation countMove is 2, so the small box is drawn at rest.
        drawBox(countMove)
        canvas.save()
        // Rotates about the view centre and places the big box centred there, using sizes stored
        // by onMeasure.
        canvas.rotate(angle, wWidth / 2F, wHeight / 2F)
        canvas.drawBitmap(drawBitmap, wWidth / 2F - bWidth / 2F, wHeight / 2F - bHeight / 2F, paint)
        canvas.restore()
        // Starting the next animation from onDraw keeps the loop going for as long as the view is
        // redrawn.
        if(!isRunning) {
            if(countMove < 2)
                moveSmallBox()
            else
                rotateLoader()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the spec sizes for centring in onDraw.
        wWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        wHeight = View.MeasureSpec.getSize(heightMeasureSpec)
    }
}
