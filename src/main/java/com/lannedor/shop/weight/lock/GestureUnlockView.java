/*
 * Draws one node of a gesture-unlock pattern as a circle that fits the view, with a look chosen by
 * a state code set from outside. onMeasure derives the radius and center from the measured size,
 * and setInitData supplies the color and the three background drawables. setModes changes the
 * state and requests a redraw. onDraw then either installs a drawable as the view background or
 * paints an outline circle, plus a filled inner circle for checked and move. One paint is shared
 * by every drawing step, so each step sets its own style and color before drawing.
 */
package com.lannedor.shop.weight.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GestureUnlockView extends View {
    private static final String TAG = "GestureUnlockView";
    /**
     * 宽度
     */
    private int mWidth;
    /**
     * 高度
     */
    private int mHeight;
    /**
     * 大圆半径
     */
    private int mRadius;

    /**
     * 内环圆半径
     */
    private int mInnerRadius;
    /**
     * 圆心点 x
     */
    private int mPointX;
    /**
     * 圆心点 y
     */
    private int mPointY;
    /**
     * 画笔
     */
    private Paint mCirclePaint;

    /**
     * 画笔颜色
     */
    private int mPaintColor;

    /**
     * 默认背景图片
     */
    private int mDefaultRes;
    /**
     * 选中图片
     */
    private int mChooseRes;
    /**
     * 错误图片
     */
    private int mErrorRes;

    /**
     * 圆形边框线宽度
     */
    private int mStrokeWidth;
    /**
     * 选择状态时圆形边框线宽度
     */
    private int mChooseStrokeWidth;

    /**
     * 箭头旋转角度
     */
    private int mAngle;

    private Path mArrowPath;

    private int mArrowLength;
    /**
     * 状态
     */
    private int mStatus;

    /**
     * 默认状态
     */
    public static final int STATUS_DEFAULT = 10;

    /**
     * 移动状态
     */
    public static final int STATUS_MOVE = 20;

    /**
     * 选中状态
     */
    public static final int STATUS_CHECKED = 30;

    /**
     * 错误状态
     */
    public static final int STATUS_ERROR = 40;

    /**
     * 状态
     */
    @IntDef({STATUS_CHECKED, STATUS_DEFAULT, STATUS_ERROR, STATUS_MOVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Modes {

    }

    public GestureUnlockView(Context context) {
        super(context);
        // All three constructors go through init, so the paint, path and default state exist
        // before the first measure or draw; the AttributeSet is only handed to the superclass and
        // no attributes are read here.
        init();
    }

    public GestureUnlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureUnlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCirclePaint = new Paint();
        // Anti-aliasing and dithering smooth the circle edges; the round cap and join only matter
        // for stroked lines.
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setDither(true);
        mCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        mArrowPath = new Path();
        // A new view starts in the default state, so until setModes is called it shows the default
        // drawable or an outline circle.
        mStatus = STATUS_DEFAULT;
        //默认边框线宽度
        mStrokeWidth = 3;
        mChooseStrokeWidth = 3;
        //默认箭头角度
        mAngle = 0;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height come from the spec sizes, not from the measured dimensions set by the
        // super call above.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The radius is half the shorter side so the circle fits: a 120 by 100 spec gives radius
        // 50, center (60, 50) and, below, inner radius 25.
        mRadius = mWidth > mHeight ? mHeight / 2 : mWidth / 2;
        //圆心计算
        mPointX = mWidth / 2;
        mPointY = mHeight / 2;

        mInnerRadius = mRadius / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A nonzero drawable id replaces circle drawing for the checked, move and default states;
        // zero means no drawable, so circles are painted and another state's drawable is cleared.
        switch (mStatus) {
            case STATUS_CHECKED: {
                if (mChooseRes != 0) {
                    drawChooseRes();
                } else {
                    setBackgroundResource(0);
                    drawStrokeCircle(canvas);
                    drawFullCircle(canvas);
                }
                break;
            }
            case STATUS_DEFAULT: {
                if (mDefaultRes != 0) {
                    drawDefaultRes();
                } else {
                    setBackgroundResource(0);
                    drawStrokeCircle(canvas);
                }
                break;
            }
            case STATUS_ERROR: {
                // The error state has no circle fallback: the error drawable is always set as the
                // background, and with an id of 0 the background is cleared and nothing is
                // painted.
                drawErrorRes();
                break;
            }
            // The move state renders exactly like the checked state.
            case STATUS_MOVE: {
                if (mChooseRes != 0) {
                    drawChooseRes();
                } else {
                    setBackgroundResource(0);
                    drawStrokeCircle(canvas);
                    drawFullCircle(canvas);
                }
                break;
            }
        }

        // Backgrounds set above are drawn by View.draw in its background pass, not by this method.
        super.onDraw(canvas);

    }

    /**
     * 默认状图片
     */
    private void drawDefaultRes() {
        setBackgroundResource(mDefaultRes);
    }


    /**
     * 选中状图片
     */
    private void drawChooseRes() {
        setBackgroundResource(mChooseRes);
    }

    /**
     * 错误图片
     */
    private void drawErrorRes() {
        setBackgroundResource(mErrorRes);
    }

    /**
     * 绘制空心圆
     *
     * @param canvas
     */
    private void drawStrokeCircle(Canvas canvas) {
        mCirclePaint.setStyle(Paint.Style.STROKE);
        // The color is reapplied on every call because the other drawing steps share and restyle
        // this paint.
        mCirclePaint.setColor(mPaintColor);
        canvas.drawCircle(mPointX, mPointY, mRadius, mCirclePaint);
    }

    /**
     * 绘制内心圆
     *
     * @param canvas
     */
    private void drawFullCircle(Canvas canvas) {
        // The filled inner circle uses half the outer radius, for example 25 for a radius of 50.
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(mPaintColor);
        canvas.drawCircle(mPointX, mPointY, mInnerRadius, mCirclePaint);
    }

    /**
     * 绘制箭头
     *
     * @param canvas
     */
    private void drawArrow(Canvas canvas) {
        mCirclePaint.setColor(mPaintColor);

        mArrowLength = mInnerRadius * 2 / 3;
        mArrowPath.moveTo(mPointX + mRadius / 2 + mArrowLength, mPointY);
        mArrowPath.lineTo(mPointX + mRadius / 2, mPointY + mArrowLength / 2);
        mArrowPath.lineTo(mPointX + mRadius / 2, mPointY - mArrowLength / 2);
        mArrowPath.close();
        mArrowPath.setFillType(Path.FillType.WINDING);

        mCirclePaint.setStyle(Paint.Style.FILL);
        canvas.rotate(mAngle, mPointX, mPointY);//绕圆心点旋转
        canvas.drawPath(mArrowPath, mCirclePaint);
    }

    /**
     * 设置当前模式
     *
     * @param mode  模式
     * @param angle 角度
     */
    public void setModes(@Modes int mode, int angle) {
        // Stores both values and then invalidates, so onDraw repaints in the new state; the angle
        // is kept in mAngle.
        this.mStatus = mode;
        this.mAngle = angle;
        invalidate();
    }


    public void setModes(@Modes int mode) {
        // Changes only the state and leaves the last stored angle in place.
        this.mStatus = mode;
        invalidate();
    }

    /**
     * 初始数据
     *
     * @param color      颜色
     * @param defaultRes 默认样式
     * @param chooseRes  选中样式
     * @param errorRes   错误样式
     */
    public void setInitData(@ColorInt int color, @DrawableRes int defaultRes, @DrawableRes int chooseRes, @DrawableRes int errorRes) {
        // These values are stored without invalidating, so they appear on the next redraw, for
        // example after setModes; a drawable id of 0 selects circle drawing for that state, except
        // for error.
        mPaintColor = color;
        mDefaultRes = defaultRes;
        mChooseRes = chooseRes;
        mErrorRes = errorRes;
    }

    public void setPaintColor(@ColorInt int color) {
        // This also does not invalidate, so the new color is first used on the next onDraw.
        mPaintColor = color;
    }

}
