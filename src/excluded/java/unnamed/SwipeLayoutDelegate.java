/*
 * Declares what a swipe-enabled layout exposes: its root and content views, menu-open and
 * animation state, a swipe on/off switch, touch handling, animated scrolling to a position, a
 * swipe listener and animator update listeners.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface SwipeLayoutDelegate {

    @NonNull
    View getView();

    void setupViews(SwipeAction action, View callBack, View siftView);

    @NonNull
    View getContentView();

    boolean isMenuOpen();

    boolean isAnimating();

    void setSwipeEnabled(boolean enabled);

    void handleTouch(MotionEvent event);

    void animateTo(int destX, int destY, int combo);

    void setOnSwipeListener(SwipeListener swipeListener);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int tempMenuViewWidth);
}
