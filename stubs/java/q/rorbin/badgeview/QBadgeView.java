// Stand-in for QBadgeView: a small number or dot badge drawn in the target view's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends android.graphics.drawable.Drawable {
    private final float mDensity;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTargetView;
    private final View.OnLayoutChangeListener mLayoutListener = (v, l, t, r, b, ol, ot, or, ob) -> setBounds(0, 0, r - l, b - t);
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mOffsetX = mOffsetY = mDensity;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setShowShadow(true);
    }

    public View getTargetView() {
        return mTargetView;
    }

    public QBadgeView bindTarget(View target) {
        if (target == mTargetView) {
            return this;
        }
        if (mTargetView != null) {
            mTargetView.removeOnLayoutChangeListener(mLayoutListener);
            mTargetView.getOverlay().remove(this);
        }
        mTargetView = target;
        setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener(mLayoutListener);
        target.getOverlay().add(this);
        return this;
    }

    /**
     * 0 hides the badge, a negative number shows a dot, more than 99 shows "99+".
     */
    public QBadgeView setBadgeNumber(int number) {
        mBadgeNumber = number;
        invalidateSelf();
        return this;
    }

    public QBadgeView setShowShadow(boolean showShadow) {
        mBackgroundPaint.setShadowLayer(showShadow ? mDensity : 0, 0, showShadow ? mDensity : 0, 0x33000000);
        invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidateSelf();
        return this;
    }

    public QBadgeView setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        mTextPaint.setColor(color);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBadgeNumber == 0 || mTargetView == null) {
            return;
        }
        String text = mBadgeNumber < 0 ? "" : mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float height = text.isEmpty() ? 8 * mDensity : fm.descent - fm.ascent + 2 * mDensity;
        float width = Math.max(height, mTextPaint.measureText(text) + (text.length() > 1 ? 8 * mDensity : 0));
        Rect badge = new Rect();
        Gravity.apply(mGravity, (int) width, (int) height, getBounds(), (int) mOffsetX, (int) mOffsetY, badge,
                mTargetView.getLayoutDirection());
        canvas.drawRoundRect(new RectF(badge), height / 2, height / 2, mBackgroundPaint);
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mBackgroundPaint.setAlpha(alpha);
        mTextPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mBackgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
