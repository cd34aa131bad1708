// Stand-in for the SlideToggleView library (cn.onlyloveyd.slidetoggleview): only the members this app calls.
package cn.onlyloveyd.slidetoggleview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A slide-to-confirm bar: a text in the middle and a square block at the left. Dragging the block
 * horizontally moves it; releasing it at the right end reports onSlideOpen, releasing it earlier
 * snaps it back. Every move is reported through onBlockPositionChanged.
 */
public class SlideToggleView extends FrameLayout {

    private final TextView mTextView;
    private final TextView mBlockView;
    private SlideToggleListener mListener;

    private boolean mDragging;
    private float mDownX;
    private int mDownLeft;
    private int mBlockLeft;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#3F7CF6"));
            background.setCornerRadius(4 * density);
            setBackground(background);
        }
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBlockView = new TextView(context);
        mBlockView.setGravity(Gravity.CENTER);
        mBlockView.setText(">>");
        mBlockView.setTextColor(Color.parseColor("#3F7CF6"));
        GradientDrawable block = new GradientDrawable();
        block.setColor(Color.WHITE);
        block.setCornerRadius(4 * density);
        mBlockView.setBackground(block);
        int margin = Math.round(3 * density);
        LayoutParams blockParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        blockParams.setMargins(margin, margin, margin, margin);
        addView(mBlockView, blockParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The block is square: as wide as it is high.
        LayoutParams lp = (LayoutParams) mBlockView.getLayoutParams();
        int size = Math.max(0, getMeasuredHeight() - lp.topMargin - lp.bottomMargin);
        if (lp.width != size) {
            lp.width = size;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        moveBlock(Math.min(mBlockLeft, getTotal()));
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        mListener = listener;
    }

    /**
     * Puts the block back at the left.
     */
    public void closeToggle() {
        mDragging = false;
        moveBlock(0);
    }

    /** How far the block can travel. */
    private int getTotal() {
        LayoutParams lp = (LayoutParams) mBlockView.getLayoutParams();
        return Math.max(0, getWidth() - lp.leftMargin - lp.rightMargin - lp.width);
    }

    private void moveBlock(int left) {
        if (left == mBlockLeft) {
            return;
        }
        mBlockLeft = left;
        mBlockView.setTranslationX(left);
        if (mListener != null) {
            int total = getTotal();
            mListener.onBlockPositionChanged(this, left, total, total == 0 ? 0 : left * 100 / total);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children never take the drag: the bar handles it itself.
        return isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float blockStart = mBlockView.getLeft() + mBlockLeft;
                if (event.getX() < blockStart || event.getX() > blockStart + mBlockView.getWidth()) {
                    return false;
                }
                mDragging = true;
                mDownX = event.getX();
                mDownLeft = mBlockLeft;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    int left = mDownLeft + Math.round(event.getX() - mDownX);
                    moveBlock(Math.max(0, Math.min(getTotal(), left)));
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (getTotal() > 0 && mBlockLeft >= getTotal()) {
                    if (mListener != null) {
                        mListener.onSlideOpen(this);
                    }
                } else {
                    moveBlock(0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    moveBlock(0);
                }
                return true;
            default:
                return mDragging;
        }
    }

    public interface SlideToggleListener {
        /**
         * The block moved: left is its offset from the start, total the full travel, slide the
         * percentage travelled.
         */
        void onBlockPositionChanged(SlideToggleView view, int left, int total, int slide);

        /**
         * The block was released at the end.
         */
        void onSlideOpen(SlideToggleView view);
    }
}
