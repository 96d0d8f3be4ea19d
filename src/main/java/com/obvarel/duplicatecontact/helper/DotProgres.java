/*
 * Custom view that draws a centred row of dots and highlights one at a time. At construction it
 * posts a DotProgressTicker on its own Handler. The ticker writes activeIndex and direction
 * directly, calls invalidate so onDraw repaints, and reposts itself until onDetachedFromWindow
 * removes it.
 */
package com.obvarel.duplicatecontact.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.obvarel.duplicatecontact.R;

public class DotProgres extends View
{
    /**
     * Radius in pixels, set to 5 in init; it also drives the measured height and the spacing maths
     * in onDraw.
     */
    private float dotRadius;
    int dotCount = 5;
    Handler handler=new Handler();
    int activeIndex =0;
    private Paint inactivePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
    Runnable ticker=new DotProgressTicker(this);
    /**
     * Gap in pixels between the edges of neighbouring circles.
     */
    private int dotSpacing=7;
    private int width;
    private int height;
    /**
     * Step, +1 or -1, that the ticker adds to activeIndex on each tick.
     */
    int direction=1;

    public DotProgres(Context context)
    {
        super(context);
        init(context);
    }

    public DotProgres(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public DotProgres(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context)
    {
        dotRadius=5;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(ContextCompat.getColor(context,
                R.color.pressed));
        inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        inactivePaint.setColor(ContextCompat.getColor(context,
                R.color.colorPrimaryDark));
        // Starting at -1 means the first tick adds direction 1 and lights dot 0.
        activeIndex =-1;
        // Removing first ensures only one ticker is ever queued on this handler.
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Subtracts the row's span from the width and halves the rest. With 5 dots × 10 px plus 4
        // gaps × 7 px = 78 px and width 200, this gives 61, the first circle's centre x.
        float startPoint=(width-(2*dotCount*dotRadius)-(dotCount-1)*dotSpacing)/2;
        // Integer division, so an odd height rounds the centre line down.
        float y=height/2;
        for (int i=0; i<dotCount; i++)
        {
            if(i==activeIndex)
                canvas.drawCircle(startPoint, y, dotRadius, activePaint);
            else
                canvas.drawCircle(startPoint, y, dotRadius, inactivePaint);
            // Moves to the next centre by one diameter plus one gap, 10 + 7 = 17 px.
            startPoint=startPoint+(2*dotRadius)+dotSpacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec size whatever its mode, so the view fills the width its parent offers.
        width=MeasureSpec.getSize(widthMeasureSpec);
        // Height ignores heightMeasureSpec: one dot diameter plus vertical padding, e.g. 10 px
        // with no padding.
        height=2*(int)dotRadius+getPaddingBottom()+getPaddingTop();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The ticker reposts itself, so it is removed once the view leaves its window.
        handler.removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
