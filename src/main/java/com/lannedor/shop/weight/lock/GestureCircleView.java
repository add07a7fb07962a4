/*
 * Paints one round dot as a filled circle whose colour follows a status set through setModes.
 * onMeasure fixes the centre, onDraw picks the colour for the current status, and setModes
 * invalidates so that a change appears on the next draw.
 */
package com.lannedor.shop.weight.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lannedor.shop.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GestureCircleView extends View {

    public static final int STATUS_DEFAULT = 10;
    public static final int STATUS_CHECKED = 30;
    private int mStatus;
    /**
     * Shared by both draw methods; each one sets style, colour and anti-aliasing before drawing,
     * so neither relies on what the other left behind.
     */
    private Paint mCirclePaint;
    private int mWidth;
    private int mHeight;
    private int mPointX, mPointY;

    public GestureCircleView(Context context) {
        super(context);
        init();

    }

    public GestureCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint = new Paint();
        mStatus = STATUS_DEFAULT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        //设置圆点坐标
        mPointX = mWidth / 2;
        mPointY = mHeight / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any status other than STATUS_DEFAULT or STATUS_CHECKED draws nothing.
        switch (mStatus) {
            case STATUS_DEFAULT:
                drawDefaultCircle(canvas);
                break;
            case STATUS_CHECKED:
                drawChooseCircle(canvas);
                break;
        }
    }

    private void drawChooseCircle(Canvas canvas) {
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(getResources().getColor(R.color.colorAccent));
        mCirclePaint.setAntiAlias(true);
        // The radius is mPointX, half the width, so a square view is filled edge to edge. In a
        // view wider than it is tall, the circle would be clipped at the top and bottom.
        canvas.drawCircle(mPointX, mPointY, mPointX, mCirclePaint);
    }

    private void drawDefaultCircle(Canvas canvas) {
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(getResources().getColor(R.color.color_9e9e9e));
        mCirclePaint.setAntiAlias(true);
        canvas.drawCircle(mPointX, mPointY, mPointX, mCirclePaint);
    }

    public void setModes(@Modes int modes) {
        mStatus = modes;
        invalidate();
    }


    @IntDef({STATUS_DEFAULT, STATUS_CHECKED,})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Modes {
    }


}
