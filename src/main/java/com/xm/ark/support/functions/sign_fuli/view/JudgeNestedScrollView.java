/*
 * A NestedScrollView that takes over a drag only when the drag is mainly vertical and this view
 * can still scroll that way, and otherwise leaves the events with its children.
 * onInterceptTouchEvent adds up the absolute X and Y movement since ACTION_DOWN and checks the
 * totals against the touch slop. The needScroll flag can switch interception off through
 * setNeedScroll, and onMeasure turns it back on when the first child's measured height changes.
 */
package com.xm.ark.support.functions.sign_fuli.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * 根据滑动方向判断是否拦截事件的NestedScrollView
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private float lastX;
    private float lastY;
    /**
     * Running sums of absolute per-move distances, so a back-and-forth wiggle still adds up
     * instead of cancelling out.
     */
    private float totalDeltaX;
    private float totalDeltaY;
    private int touchSlop;
    private boolean needScroll = true;
    /**
     * Starts at 0, so the first measure with a child of nonzero height sets needScroll back to
     * true.
     */
    private int lastChildHeight;


    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context.getApplicationContext());
        // Scaled for screen density, so the vertical threshold is the same physical distance on
        // every device.
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN://横坐标和纵坐标的总偏移量都初始化为零
                totalDeltaY = 0;
                totalDeltaX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = ev.getX();
                float currY = ev.getY();

                // Signed step of the latest move only. Its sign picks the scroll direction checked
                // below, while the totals decide whether the gesture counts as vertical.
                float differY = currY - lastY;
                totalDeltaX += Math.abs(currX - lastX);
                totalDeltaY += Math.abs(currY - lastY);

                lastX = currX;
                lastY = currY;
                boolean isDispatch = false;

                // Example: moves of (3,5) and then (2,6) give totalX=5 and totalY=11. With a slop
                // of 8 the gesture counts as vertical, and only the direction check remains.
                if (totalDeltaX < totalDeltaY && totalDeltaY >= touchSlop && needScroll) {
                    //如果可以向上滑动，用户想要向下滑动，由本View拦截处理滑动事件
                    if (canScrollVertically(-1) && differY > 0) {
                        isDispatch = true;
                    }
                    //如果可以向下滑动，用户想要向上滑动，由本View拦截处理滑动事件
                    if (canScrollVertically(1) && differY < 0) {
                        isDispatch = true;
                    }
                }
                // ACTION_MOVE returns here without calling super, so only this rule decides
                // interception during a drag.
                return isDispatch;
        }
        // ACTION_DOWN breaks out to here, so NestedScrollView still records the down event for its
        // own drag handling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            //得到子View的高度
            int childHeight = getChildAt(0).getMeasuredHeight();
            //如果内容高度与上次记录的高度不同，则重置needScroll为true
            if (childHeight != lastChildHeight) {
                // Remembering the height means needScroll is reset only on a real change, not on
                // every measure pass.
                lastChildHeight = childHeight;
                needScroll = true;
            }
        }
    }

    /**
     * 更新是否需要滚动的状态
     */
    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }
}
