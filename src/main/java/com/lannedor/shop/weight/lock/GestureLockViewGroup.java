/*
 * Turns a drag across a grid of GestureUnlockView cells into an ordered list of cell ids, then
 * either records it as a new pattern or checks it against the stored one. Cells are built on the
 * first onMeasure. ACTION_DOWN resets the board, each ACTION_MOVE hit-tests the finger and extends
 * a guide path through newly reached cell centres, and ACTION_UP runs matchResult. Mode 0 stores a
 * long enough pattern and switches to mode 1; in mode 1 a mismatch shows the pattern in the error
 * colour for a second, until UIHandler clears it. Results go to OnGestureListener and each newly
 * reached cell to OnGestureViewUIChangeListener.
 */
package com.lannedor.shop.weight.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lannedor.shop.R;

import java.util.ArrayList;
import java.util.List;

public class GestureLockViewGroup extends RelativeLayout {
    /**
     * The cell with view id k sits at index k - 1; password entries are these ids, running from 1
     * to mViewCount².
     */
    private GestureUnlockView[] mGestureUnlockViews;
    //默认手势尺寸
    private int mViewSize;
    //手势图形间隙
    private int mGestureMargin;
    //单边手势数量
    private int mViewCount;
    //手势盘的宽和高
    private int mGestureWidth, mGestureHeight;
    //手势解锁图案线颜色
    private int mDefaultPaintColor, mChoosePaintColor, mErrorPaintColor;
    //临时选择手势密码  和 已经设置的密码   需要不同选择模式的对比
    private ArrayList<Integer> mDefaultPasswordList;
    /**
     * Holds the centres of the chosen cells in the same order and length as mChoosePasswordList;
     * the guide path is rebuilt from these points.
     */
    private ArrayList<Point> mChoosePointList;
    /**
     * Holds the ids of cells reached in the current drag, in order; gestureMethod adds each id
     * only once, so none repeats within a pattern.
     */
    private ArrayList<Integer> mChoosePasswordList;

    //默认、选中、异常状态的资源
    private int mDefaultRes, mChooseRes, mErrorRes;

    //当前手势密码的限制    ---默认四个
    private int mLimitPasswordNumber;
    //尝试次数限制
    private int mTimesPassword;
    //当前的尝试次数
    private int mTimes;
    //是否需要在上锁时检测错误限制
    private boolean mErrorVerify;
    /**
     * Bound to the Looper of the thread that constructs the view; it serves only the delayed clear
     * that follows a mismatch.
     */
    private UIHandler mUIHandler;

    //操作类型    0：绘制手势  1：匹配手势
    private int mOperaType;

    /**
     * Keeps the caller's list itself, not a copy, so a later accepted drawing in mode 0 clears and
     * refills this same list.
     */
    public void setDefaultPasswordList(ArrayList<Integer> defaultPasswordList) {
        mDefaultPasswordList = defaultPasswordList;
    }

    public ArrayList<Integer> getDefaultPasswordList() {
        return mDefaultPasswordList;
    }

    /**
     * 0 records a new pattern and 1 compares against mDefaultPasswordList; matchResult itself
     * moves 0 to 1 once a pattern is accepted.
     */
    public void setOperaType(int operaType) {
        mOperaType = operaType;
    }

    /**
     * When true, mismatches count toward mTimesPassword so onUnmatchedExceedBoundary can fire.
     * When false, mTimes is never raised and onMatchError keeps reporting mTimesPassword minus the
     * current count.
     */
    public void setErrorVerify(boolean errorVerify) {
        mErrorVerify = errorVerify;
    }

    //划线使用画笔
    private Paint mGesturePaint;
    private static final String TAG = "GestureLockViewGroup";
    private Path mLinePath;
    private OnGestureListener mOnGestureListener;
    private OnGestureViewUIChangeListener mOnGestureViewUIChangeListener;

    public void setOnGestureListener(OnGestureListener onGestureListener) {
        mOnGestureListener = onGestureListener;
    }

    public void setOnGestureViewUIChangeListener(OnGestureViewUIChangeListener onGestureViewUIChangeListener) {
        mOnGestureViewUIChangeListener = onGestureViewUIChangeListener;
    }

    public interface OnGestureListener {

        //满足限制长度时返回当前密码
        void onShowGestureData(List<Integer> data);

        //密码错误返回剩余尝试次数
        void onMatchError(int remainingTimes);

        //密码尝试超过限制值
        void onUnmatchedExceedBoundary();

        //手势密码小于限制值
        void onLengthLittle();

        //匹配完成
        void onMatchRight();
    }

    public interface OnGestureViewUIChangeListener {
        //开始绘制---可以被子类拦截  初始化UI
        void beginDrawUI();

        /**
         * Receives the 0-based array index of each newly reached cell, which is its id minus 1. On
         * the default 3 × 3 board this is the 0 to 8 range that GestureCircleGroup.drawList
         * indexes.
         */
        void chooseViewPOS(int index);
    }

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //attrs-->自定义属性解析
    public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        handlerAttrs(context, attrs, defStyleAttr);
    }

    //取出自定义属性
    private void handlerAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Missing attributes fall back to the literal colours, resource id 0 meaning no drawable,
        // the dp_80 and dp_10 dimensions, a 3 × 3 grid, a 4-cell minimum and 5 attempts.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureLockViewGroup, defStyleAttr, 0);
        //颜色
        mDefaultPaintColor = mTypedArray.getColor(R.styleable.GestureLockViewGroup_defaultColor, Color.parseColor("#FFE9E9E9"));
        mChoosePaintColor = mTypedArray.getColor(R.styleable.GestureLockViewGroup_chooseColor, Color.parseColor("#FF0000FF"));
        mErrorPaintColor = mTypedArray.getColor(R.styleable.GestureLockViewGroup_errorColor, Color.parseColor("#FFFF0000"));
        //资源文件
        mDefaultRes = mTypedArray.getResourceId(R.styleable.GestureLockViewGroup_defaultRes, 0);
        mChooseRes = mTypedArray.getResourceId(R.styleable.GestureLockViewGroup_chooseRes, 0);
        mErrorRes = mTypedArray.getResourceId(R.styleable.GestureLockViewGroup_errorRes, 0);
        //尺寸
        mViewSize = mTypedArray.getDimensionPixelOffset(R.styleable.GestureLockViewGroup_viewSize, getResources().getDimensionPixelOffset(R.dimen.dp_80));
        mGestureMargin = mTypedArray.getDimensionPixelOffset(R.styleable.GestureLockViewGroup_viewMargin, getResources().getDimensionPixelOffset(R.dimen.dp_10));

        mViewCount = mTypedArray.getInteger(R.styleable.GestureLockViewGroup_viewCount, 3);
        mLimitPasswordNumber = mTypedArray.getInteger(R.styleable.GestureLockViewGroup_limitNumber, 4);
        mTimesPassword = mTypedArray.getInteger(R.styleable.GestureLockViewGroup_passwordTimes, 5);
        mTypedArray.recycle();
        init();
    }

    //初始化画笔
    private void init() {
        mGesturePaint = new Paint();
        mGesturePaint.setStyle(Paint.Style.STROKE);
        //设置默认颜色
        mGesturePaint.setColor(mDefaultPaintColor);
        mGesturePaint.setStrokeWidth(3f);
        mGesturePaint.setAntiAlias(true);

        mLinePath = new Path();
        mDefaultPasswordList = new ArrayList<>();
        mChoosePasswordList = new ArrayList<>();
        mChoosePointList = new ArrayList<>();
        mUIHandler = new UIHandler(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mGestureWidth = MeasureSpec.getSize(widthMeasureSpec);
        mGestureHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (mGestureUnlockViews == null) {
            // The array is built only while it is still null. Cell size comes from the viewSize
            // attribute, not from the measured size, so later measures neither rebuild nor resize
            // the cells.
            mGestureUnlockViews = new GestureUnlockView[mViewCount * mViewCount];

            //创建全部UI对象   手势解锁盘  操作锁对象
            for (int i = 0; i < mGestureUnlockViews.length; i++) {
                //初始化每个手势解锁界面
                mGestureUnlockViews[i] = new GestureUnlockView(getContext());
                // Ids start at 1 and serve both as password digits and as anchors for the RIGHT_OF
                // and BELOW rules below.
                mGestureUnlockViews[i].setId(i + 1);
                //初始化UI数据
                mGestureUnlockViews[i].setInitData(mDefaultPaintColor, mDefaultRes, mChooseRes, mErrorRes);

                //手势解锁界面布局位置参数设置
                LayoutParams lockerParams = new LayoutParams(mViewSize,
                        mViewSize);
                //设置横向位置关系
                if (i != 0 && i < mViewCount) {
                    lockerParams.addRule(RelativeLayout.RIGHT_OF, mGestureUnlockViews[i - 1].getId());
                }
                //设置纵向位置关系
                if (i / mViewCount > 0) {
                    lockerParams.addRule(RelativeLayout.BELOW, mGestureUnlockViews[i - mViewCount].getId());
                    if (i % mViewCount != 0) {
                        lockerParams.addRule(RelativeLayout.RIGHT_OF, mGestureUnlockViews[i - 1].getId());
                    }
                }
                //设置他们之间的间距为mGestureMargin

                int topMargin = 0;
                // Only the first row gets a top margin and only the first column a left margin, so
                // cells are one mGestureMargin apart. With size 80 and margin 10, a 3-cell row is
                // 10 + 3 × (80 + 10) = 280 pixels wide.
                if (i >= 0 && i < mViewCount) {
                    topMargin = mGestureMargin;
                }
                int leftMagin = i % mViewCount == 0 ? mGestureMargin : 0;
                lockerParams.setMargins(leftMagin, topMargin, mGestureMargin, mGestureMargin);
                addView(mGestureUnlockViews[i], lockerParams);
            }
        }
    }


    //重写onTouchEvent
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are relative to this view, the same space as each child's getLeft and
        // getTop, so they can be tested against cell bounds directly.
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //监听  对UI数据  初始化
                if (mOnGestureViewUIChangeListener != null)
                    mOnGestureViewUIChangeListener.beginDrawUI();
                //当前正在操作  于是镇压UI刷新  重置
                reset();
                // Drops a pending delayed clear so it cannot wipe a gesture started within that
                // second; the line it would have cleared goes now.
                mUIHandler.removeCallbacksAndMessages(null);
                mLinePath.reset();
                break;
            case MotionEvent.ACTION_MOVE:
                //使GestureView处于选中状态并绘制指引线
                mGesturePaint.setColor(mChoosePaintColor);
                gestureMethod(eventX, eventY);
                break;
            case MotionEvent.ACTION_UP:
                matchResult();
                break;
        }
        invalidate();
        // Returning true for every action, including ACTION_DOWN, keeps the following MOVE and UP
        // events coming to this view.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The path is drawn after the children, so the guide line lies on top of the cells.
        super.dispatchDraw(canvas);
        if (mLinePath != null) {
            canvas.drawPath(mLinePath, mGesturePaint);
        }
    }

    private void matchResult() {
        //1、判断处于什么模式
        //2-1、刷模式：如果满足限制长度    就将结果给Presenter   不满足就提示用户
        //2-2、匹配模式  对比两次密码的一致性
        switch (mOperaType) {
            //手势绘图
            case 0:
                // A pattern shorter than mLimitPasswordNumber is refused through onLengthLittle
                // and the view stays in mode 0. With the default limit of 4, three cells are
                // refused and four are accepted.
                if (mChoosePasswordList.size() < mLimitPasswordNumber && mOnGestureListener != null) {
                    //手势绘制长度太短
                    mOnGestureListener.onLengthLittle();
                    clearData();
                } else {
                    //切换为手势匹配模式
                    mOperaType = 1;
                    // The accepted pattern replaces the stored one in place, because
                    // mDefaultPasswordList may be the very list passed to setDefaultPasswordList.
                    mDefaultPasswordList.clear();
                    mDefaultPasswordList.addAll(mChoosePasswordList);
                    if (mOnGestureListener != null)
                        mOnGestureListener.onShowGestureData(mDefaultPasswordList);
                }
                clearUI();
                clearData();
                break;
            case 1:
                //判断大小
                if (mChoosePasswordList.size() == mDefaultPasswordList.size()) {
                    for (int i = 0; i < mDefaultPasswordList.size(); i++) {
                        if (!mDefaultPasswordList.get(i).equals(mChoosePasswordList.get(i))) {
                            //匹配不同  异常
                            setErrorResult();
                            break;
                        }
                        // With a listener set, reaching the last index without a difference means
                        // a full match. It resets the attempt count, clears at once, and returns
                        // before the delayed clear below.
                        if (i == mDefaultPasswordList.size() - 1) {
                            //匹配相同 反馈
                            if (mOnGestureListener != null) {
                                mOnGestureListener.onMatchRight();
                                mTimes = 0;
                                clearUI();
                                clearData();
                                return;
                            }
                        }
                    }
                } else {
                    setErrorResult();
                }
                //延迟1秒清楚
                mUIHandler.sendEmptyMessageDelayed(0x3A, 1000);
                break;
        }


    }


    /**
     * Clears only what is drawn, the path and every cell's mode; the chosen lists are left to
     * clearData.
     */
    private void clearUI() {
        mLinePath.reset();
        reset();
        invalidate();
    }

    private void clearData() {
        mChoosePasswordList.clear();
        mChoosePointList.clear();
    }

    //匹配异常
    private void setErrorResult() {
        //内部判断是否需要超边界
        if (mOnGestureListener != null && mErrorVerify) {
            // Counting needs both a listener and mErrorVerify. With the default of 5 attempts, the
            // third failure reports 2 remaining, and the fifth makes mTimes 5, fires
            // onUnmatchedExceedBoundary, then reports 0.
            mTimes++;
            if (mTimes >= mTimesPassword) {
                mOnGestureListener.onUnmatchedExceedBoundary();
            }
        }
        //内部返回剩余尝试次数
        if (mOnGestureListener != null)
            mOnGestureListener.onMatchError(mTimesPassword - mTimes);
        //返回手势上的圈圈
        setGestureViewColor();
        //设置手势盘上的线
        setGestureLineColor();
        invalidate();
        // clearData comes last because setGestureViewColor and setGestureLineColor read the chosen
        // ids and centres. The error drawing stays on screen until clearUI runs.
        clearData();
    }

    //设置每个手势上圈圈的异常颜色
    private void setGestureViewColor() {
        for (int i = 0; i < mChoosePasswordList.size(); i++) {
            // STATUS_ERROR is used when an error resource exists. Otherwise the cell draws itself in
            // STATUS_MOVE with the error colour.
            if (mErrorRes != 0) {
                //存在对应异常资源
                mGestureUnlockViews[mChoosePasswordList.get(i) - 1].setModes(GestureUnlockView.STATUS_ERROR);
            } else {
                //未设置对应异常资源  自己绘制
                mGestureUnlockViews[mChoosePasswordList.get(i) - 1].setPaintColor(mErrorPaintColor);
                mGestureUnlockViews[mChoosePasswordList.get(i) - 1].setModes(GestureUnlockView.STATUS_MOVE);
            }
        }
    }

    //设置手势盘上的线
    private void setGestureLineColor() {
        // Rebuilds the path from the stored centres only, dropping the trailing segment to the
        // finger, so the error line ends at the last chosen cell.
        mLinePath.reset();
        mGesturePaint.setColor(mErrorPaintColor);
        for (int i = 0; i < mChoosePointList.size(); i++) {
            if (i == 0) {
                //刚触碰  起点是第一个手势View的中心点
                mLinePath.moveTo(mChoosePointList.get(i).x, mChoosePointList.get(i).y);
            } else {
                mLinePath.lineTo(mChoosePointList.get(i).x, mChoosePointList.get(i).y);
            }
        }
    }

    //重置每个手势GestureView
    public void reset() {
        // Iterates the cell array created by the first onMeasure, so it can only run after that
        // measure.
        for (int i = 0; i < mGestureUnlockViews.length; i++) {
            //自绘和使用资源切换自动切换，因此可以同时操作
            mGestureUnlockViews[i].setPaintColor(mDefaultPaintColor);
            mGestureUnlockViews[i].setModes(GestureUnlockView.STATUS_DEFAULT);
        }
    }

    /*
    手势区域View
     */
    private boolean checkPosInView(GestureUnlockView child, int x, int y) {
        // Bounds are exclusive, so a point on a cell's edge or in the margin between cells hits
        // nothing, and moving through a gap adds no cell.
        return (x > child.getLeft() && x < child.getRight()) && (y > child.getTop() && y < child.getBottom());
    }

    private GestureUnlockView getViewByPos(int x, int y) {
        //获取当前xy所在View
        for (GestureUnlockView mGestureUnlockView : mGestureUnlockViews) {
            if (checkPosInView(mGestureUnlockView, x, y)) {
                return mGestureUnlockView;
            }
        }
        return null;
    }

    //手势绘制
    private void gestureMethod(int x, int y) {
        //2、在前面的基础上   使GestureView处于选中状态--->刷新GestureView
        //3、绘制指引线   线的起点：1、选中的第一个手势View的中心  2、最新接触点的位置  终点：GestureView的中心
        //4、记录当前选中过的View   利用(2）的方法
        GestureUnlockView gestureLockView = getViewByPos(x, y);
        if (gestureLockView != null) {
            //触碰到View  并且没触碰过
            int index = gestureLockView.getId();
            // A cell joins the pattern only once; passing over it again falls through to the
            // trailing-line case below.
            if (!mChoosePasswordList.contains(index)) {
                mChoosePasswordList.add(index);
                int startX = (gestureLockView.getLeft() / 2) + (gestureLockView.getRight() / 2);
                int startY = (gestureLockView.getTop() / 2) + (gestureLockView.getBottom() / 2);
                Point tempPoint = new Point(startX, startY);
                mChoosePointList.add(tempPoint);
                if (mChoosePointList.size() == 1) {
                    gestureLockView.setPaintColor(mDefaultPaintColor);
                    gestureLockView.setModes(GestureUnlockView.STATUS_MOVE);
                    //刚触碰  起点是第一个手势View的中心点
                    mLinePath.moveTo(startX, startY);
                } else if (mChoosePointList.size() > 1) {
                    double endRotate = Math.toDegrees(Math.atan2(startY - mChoosePointList.get(mChoosePointList.size() - 1).y, startX - mChoosePointList.get(mChoosePointList.size() - 1).x));
                    gestureLockView.setPaintColor(mDefaultPaintColor);
                    gestureLockView.setModes(GestureUnlockView.STATUS_MOVE);
                    //连线到当前手势View的中心点
                    mLinePath.lineTo(startX, startY);
                }
                if (mOnGestureViewUIChangeListener != null)
                    mOnGestureViewUIChangeListener.chooseViewPOS(index - 1);
                // Returning here leaves the path ending at the new centre for this event; the
                // segment to the finger is added on the next move that reaches no new cell.
                return;
            }
        }
        //正在触碰View  但没有触碰到任何View  曾经触碰过
        if (mChoosePasswordList.size() > 0) {
            //需要等待  绘制起点和终点为手指位置
            mLinePath.reset();
            // The whole path is rebuilt from the stored centres each time, because the previous
            // segment to the finger has to go and a Path cannot drop a single segment. The new
            // segment then runs from the last centre to the finger.
            for (int i = 0; i < mChoosePointList.size(); i++) {
                if (i == 0) {
                    //刚触碰  起点是第一个手势View的中心点
                    mLinePath.moveTo(mChoosePointList.get(i).x, mChoosePointList.get(i).y);
                } else {
                    mLinePath.lineTo(mChoosePointList.get(i).x, mChoosePointList.get(i).y);
                }
            }
            mLinePath.lineTo(x, y);
        }
    }

    /**
     * A static class that holds the view directly; its one message, posted by matchResult, runs
     * clearUI on the handler's thread.
     */
    private static class UIHandler extends Handler {
        private GestureLockViewGroup mGestureLockViewGroup;

        public UIHandler(GestureLockViewGroup gestureLockViewGroup) {
            mGestureLockViewGroup = gestureLockViewGroup;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0x3A:
                    //清楚其他UI
                    mGestureLockViewGroup.clearUI();
                    break;
            }
        }
    }

}
