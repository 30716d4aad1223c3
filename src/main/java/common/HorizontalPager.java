/*
 * Lays out its children side by side, each exactly as wide and tall as the pager, and shows one of
 * them by scrolling the view to that child's left edge. A drag is recorded from where it starts,
 * and the pager takes the gesture over from its children once it moves more than a tenth of the
 * width sideways. On release, a drag longer than a quarter of the width switches one screen.
 * Layout and switching share the current index, so a relayout keeps the same screen in view.
 */
package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of full width screens of which one is shown; a horizontal swipe moves to the next or previous one.
 */
public class HorizontalPager extends ViewGroup {

    /**
     * Listener told the screen shown after every switch
     */
    public interface OnScreenSwitchListener {
        void onScreenSwitched(int currentScreen);
    }

    private int currentScreen;
    private float touchStartX;
    private OnScreenSwitchListener switchListener;

    public HorizontalPager(Context context) {
        super(context);
    }

    public HorizontalPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentScreen() {
        return currentScreen;
    }

    /**
     * Shows the given screen
     *
     * @param screen  :Index of the screen
     * @param animate :Unused: the screen is shown at once
     */
    public void setCurrentScreen(int screen, boolean animate) {
        // Clamps the index to the children: with 3 children, 5 gives 2 and -1 gives 0; with no
        // children, min gives -1 and max turns it into 0.
        currentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
        scrollTo(currentScreen * getWidth(), 0);
        if (switchListener != null) switchListener.onScreenSwitched(currentScreen);
    }

    public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
        switchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        // The current screen's offset is its index times the width, so it is applied again here
        // whenever the size changes.
        scrollTo(currentScreen * width, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) touchStartX = event.getX();
        // Only a move past the threshold is intercepted, so taps and small moves still reach the
        // child views; e.g. a width of 800 needs more than 80 pixels.
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - touchStartX) > getWidth() / 10f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) touchStartX = event.getX();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - touchStartX;
            // A leftward drag (negative distance) goes to the next screen; e.g. a width of 800
            // needs over 200 pixels. At either end the clamp keeps the same screen, but the
            // listener is still called.
            if (Math.abs(distance) > getWidth() / 4f) setCurrentScreen(currentScreen + (distance < 0 ? 1 : -1), true);
        }
        return true;
    }
}
