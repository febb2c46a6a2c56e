package org.jaldelia.app.pixel_animated_button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import org.jaldelia.app.R;

public class PixelAnimatedButton extends View {

    public Context mContext;
    public int textColor;//Text Color
    public int textSize;//Text size
    public int pixelLength = 10;//Side length of each pixel
    public String string;// String to be displayed
    public int numberHorizontal;//Number of Pixels horizontally Dimension
    public int numberVertical;//Number of Pixels vertically Dimension
    public float marginHorizontal;//Gap around each pixel
    public float marginVertical;
    public List<String> enablePaintColorList = new Vector<String>();
    public List<Paint> enablePaint = new Vector<>();
    public List<String> disablePaintColorList = new Vector<String>();
    public List<Paint> disablePaint = new Vector<>();
    public HashMap<Integer,List<String>> colorList;
    public int width;//Width by default
    public int height; // Height by default
    public int buttonFlickTimeLayer = 2;// Flick time of each pixel
    public Paint textPaint;
    public int enable = 1;// Condition to Check whether the button is active(1) or not
    public PixelClass[][] pixelVariable;
    public int margin = 20;
    public Paint shadow;// Paint used for shadow
    public boolean declarationDone = false;

    // Method to Constructor
    public PixelAnimatedButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);// To call constructor of View class

        init(attrs);// To initiate attributes
    }

    // Method to Constructor
    public PixelAnimatedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);// To call constructor of View class

        init(attrs);// To initiate attributes
    }

    // Method to Constructor
    public PixelAnimatedButton(Context context,int width,int height,String string) {
        super(context);// To call constructor of View class
        mContext = context;
        this.string = string;
        this.width = width;
        this.height = height;

        init(null);// To initiate attributes
    }
    // Override if any measurement is needed
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desireWidth = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        int desireHeight = getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom();
        width = measureDimension(desireWidth, widthMeasureSpec);
        // A height measured as 0 falls back to a 5:1 shape, so width 500 gives height 100.
        if(measureDimension(desireHeight, heightMeasureSpec)==0) height = width/5;
        else height = measureDimension(desireHeight, heightMeasureSpec);
        // The grid is rebuilt on every measure, which drops any flicker that is running.
        initializePixels();// To initialize positions pf Pixels
        setMeasuredDimension(width, height);
    }

    // To Set width and height Whenever required
    private int measureDimension(int desiredSize, int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(desiredSize, specSize);
        } else {
            result = desiredSize;
        }
        return result;
    }

    // Get text inside button
    public String getText(){
        return string;
    }

    public void init(AttributeSet attrs){
        // Getting Attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PixelAnimatedButton);

        //Paint shadow
        shadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadow.setShadowLayer(20.0f, 0.0f, 0.0f, Color.BLACK);
        // Shadow layers on shapes are drawn only by software rendering, so the view opts out of
        // hardware layers.
        setLayerType(View.LAYER_TYPE_SOFTWARE,shadow);// To Change default layer type for shadow effect

        // Each second argument is the default used when the attribute is absent.
        enable = typedArray.getInteger(R.styleable.PixelAnimatedButton_enable,1);// Active by default
        marginHorizontal = 0.5f;
        marginVertical = 0.5f;// Margin of each Pixel
        // Color pallets integers

        colorList = new HashMap<Integer, List<String>>();
        colorList.put(0, Arrays.asList("#64b5f6","#42A5F5","#2196F3","#1E88E5","#1976D2","#1565C0"));
        colorList.put(1, Arrays.asList("#37474F","#455A64","#546E7A","#607D8B","#78909C","#90A4AE"));
        colorList.put(2, Arrays.asList("#EC7063","#E74C3C","#CB4335","#B03A2E","#943126","#78281F"));
        colorList.put(3, Arrays.asList("#AF7AC5","#9B59B6","#884EA0","#76448A","#633974","#512E5F"));
        colorList.put(4, Arrays.asList("#A569BD","#8E44AD","#7D3C98","#6C3483","#5B2C6F","#4A235A"));
        colorList.put(5, Arrays.asList("#5DADE2","#3498DB","#2E86C1","#2874A6","#21618C","#1B4F72"));
        colorList.put(6, Arrays.asList("#48C9B0","#1ABC9C","#17A589","#148F77","#117864","#0E6251"));
        colorList.put(7, Arrays.asList("#52BE80","#27AE60","#229954","#1E8449","#196F3D","#145A32"));
        colorList.put(8, Arrays.asList("#58D68D","#2ECC71","#28B463","#239B56","#1D8348","#186A3B"));
        colorList.put(9, Arrays.asList("#F4D03F","#F1C40F","#D4AC0D","#B7950B","#9A7D0A","#7D6608"));
        colorList.put(10, Arrays.asList("#F5B041","#F39C12","#D68910","#B9770E","#9C640C","#7E5109"));
        colorList.put(11, Arrays.asList("#EB984E","#E67E22","#CA6F1E","#AF601A","#935116","#784212"));
        colorList.put(12, Arrays.asList("#DC7633","#D35400","#BA4A00","#A04000","#873600","#6E2C00"));
        colorList.put(13, Arrays.asList("#5D6D7E","#34495E","#2E4053","#283747","#212F3C","#1B2631"));

        // Active Color list
        enablePaintColorList = colorList.get(typedArray.getInt(R.styleable.PixelAnimatedButton_activePalette,0));
        // Inactive color List
        disablePaintColorList = colorList.get(typedArray.getInt(R.styleable.PixelAnimatedButton_inactivePalette,1));


        // Pixel length
        pixelLength = typedArray.getDimensionPixelSize(R.styleable.PixelAnimatedButton_pixelLength,10);


        // Paint making
        for (int i=0; i<enablePaintColorList.size();i++){
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(enablePaintColorList.get(i)));
            enablePaint.add(paint);
        }
        for (int i=0; i<disablePaintColorList.size();i++){
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(disablePaintColorList.get(i)));
            disablePaint.add(paint);
        }
        // Getting text,textcolor and text Size from attributes
        // Keep text passed to the constructor when no attribute supplies one
        String attrText = typedArray.getString(R.styleable.PixelAnimatedButton_buttonText);
        if (attrText != null) string = attrText;
        textColor = typedArray.getColor(R.styleable.PixelAnimatedButton_buttonTextColor,Color.WHITE);
        textSize = typedArray.getDimensionPixelSize(R.styleable.PixelAnimatedButton_buttonTextSize,60);



        // Setting Text Paint
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.create(ResourcesCompat.getFont(getContext(), R.font.made_evolve_sans_medium), Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);


        setWillNotDraw(false);
        typedArray.recycle();
    }

    // Inititalizing Pixels

    public void initializePixels(){
        // Each count is forced odd so the centred loops from -n/2 to n/2 cover indices 0 to n-1
        // exactly. Example: width 500, margin 20, pixelLength 10 gives 480/10 = 48, made 49.
        // pixelLength must not be 0. A size under the margin, as with wrap_content, gives one pixel.
        numberHorizontal = Math.max(width-margin, 0)/pixelLength%2 == 0 ? (Math.max(width-margin, 0)/pixelLength)+1 : Math.max(width-margin, 0)/pixelLength;
        numberVertical = Math.max(height-margin, 0)/pixelLength%2 == 0 ? (Math.max(height-margin, 0)/pixelLength)+1 : Math.max(height-margin, 0)/pixelLength;
        pixelVariable = new PixelClass[numberHorizontal][numberVertical];

        for (int i=0; i<numberHorizontal; i++){
            for (int j=0; j<numberVertical; j++){
                pixelVariable[i][j] = new PixelClass();
            }
        }

        for (int i=-1*numberHorizontal/2; i<=numberHorizontal/2; i++){
            for (int j=-1*numberVertical/2; j<=numberVertical/2; j++){
                // The shade index grows from 0 at the centre towards the edges. Since |i| is at
                // most (n-1)/2, |i|*12/n stays below 6, so the index is 0 to 5. With n = 49, |i| =
                // 24 gives 288/49 = 5.
                pixelVariable[i+numberHorizontal/2][j+numberVertical/2].pixelAlpha = Math.max((Math.abs(j)*12/numberVertical), (Math.abs(i)*12/numberHorizontal));
                pixelVariable[i+numberHorizontal/2][j+numberVertical/2].pixelInitialAlpha = Math.max((Math.abs(j)*12/numberVertical), (Math.abs(i)*12/numberHorizontal));
            }
        }
    }

    // Override if any Drawing is needed
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Paint to draw shadow
        canvas.drawRect(margin,margin,width-margin,height-margin,shadow);

        for (int i=0; i<numberHorizontal; i++){
            for (int j=0; j<numberVertical; j++){
                canvas.drawText(string,width/2,height/2-(textPaint.ascent() + textPaint.descent()) / 2 - margin/2,textPaint);
                if(enable == 1) {
                    if(pixelVariable[i][j].pixelFlickerTime>0){
                        pixelVariable[i][j].pixelFlickerTime--;

                        // Taking the sum mod 6 keeps the index inside the six paints. The
                        // flicker-time term falls from 5 to 0 as the countdown runs out.
                        pixelVariable[i][j].pixelAlpha = (new Random().nextInt(6) + pixelVariable[i][j].pixelFlickerTime/buttonFlickTimeLayer + pixelVariable[i][j].pixelInitialAlpha)%6;
                    }
                    // Dropping to -1 makes this reset run once and leaves the pixel at its resting
                    // shade until the next touch. A new pixel starts at 0, so its first frame also
                    // lands here.
                    if(pixelVariable[i][j].pixelFlickerTime == 0){
                        pixelVariable[i][j].pixelFlickerTime--;
                        pixelVariable[i][j].pixelAlpha = pixelVariable[i][j].pixelInitialAlpha;
                    }
                    // Insetting by 0.5 on each side leaves a 1 px gap between neighbouring pixels.
                    canvas.drawRect(i * pixelLength + marginHorizontal, j * pixelLength + marginVertical, (i + 1) * pixelLength - marginHorizontal, (j + 1) * pixelLength - marginVertical, enablePaint.get(pixelVariable[i][j].pixelAlpha));


                }
                else {
                    // Unlike the active branch, the countdown runs through 0 to -1 and the last
                    // random shade stays; it is never set back to the resting shade.
                    if(pixelVariable[i][j].pixelFlickerTime>=0){
                        pixelVariable[i][j].pixelFlickerTime--;
                        pixelVariable[i][j].pixelAlpha = (new Random().nextInt(6) + pixelVariable[i][j].pixelFlickerTime/buttonFlickTimeLayer + pixelVariable[i][j].pixelInitialAlpha)%6;
                        }

                    canvas.drawRect(i * pixelLength, j * pixelLength, (i + 1) * pixelLength - pixelVariable[i][j].pixelFlickerTime /30, (j + 1) * pixelLength - pixelVariable[i][j].pixelFlickerTime/30, disablePaint.get(pixelVariable[i][j].pixelAlpha));
                }
            }
        }
        // Requesting a redraw from onDraw keeps frames coming all the time, which is what advances
        // the flicker countdowns.
        invalidate();
    }

    // if Button is touched
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent){
        if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
            for (int i=-1*numberHorizontal/2; i<=numberHorizontal/2; i++){
                for (int j=-1*numberVertical/2; j<=numberVertical/2; j++){
                    // Six steps of buttonFlickTimeLayer frames each, so 6 * 2 = 12 frames of
                    // flicker.
                    pixelVariable[i+numberHorizontal/2][j+numberVertical/2].pixelFlickerTime = 6 * buttonFlickTimeLayer;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    // Set button enable or not
    public void setEnabale(int condition){
        // pixelVariable exists only after onMeasure has run, so this must not be called before the
        // first layout. Switching state replays the flicker.
        for (int i=-1*numberHorizontal/2; i<=numberHorizontal/2; i++){
            for (int j=-1*numberVertical/2; j<=numberVertical/2; j++){
                pixelVariable[i+numberHorizontal/2][j+numberVertical/2].pixelFlickerTime = 6 * buttonFlickTimeLayer;

            }
        }
        this.enable = condition;
    }
    // set text in the button
    public void setText(String s){
        this.string = s;
    }

}
