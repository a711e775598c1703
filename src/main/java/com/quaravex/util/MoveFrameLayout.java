/*
 * Lets a frame layout be dragged or resized by touch, reporting finger offsets in raw screen
 * coordinates to a listener instead of moving itself. onInterceptTouchEvent records the view's
 * screen bounds and the down position on ACTION_DOWN, choosing resize mode when the touch lies
 * within cornerSize of the bottom-right corner and move mode otherwise. onTouchEvent then turns
 * each move into onMove or onResize offsets from that down point, and ACTION_UP resets the mode.
 * Without a listener both handlers do nothing and return false.
 */
package com.quaravex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MoveFrameLayout extends FrameLayout {

    public MoveFrameLayout(Context context) {
        super(context);
        // cornerSize is static, so each construction overwrites the single value shared by every
        // instance.
        cornerSize = (int) DialogUtil.getCornerSize(context.getResources());
    }

    public MoveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerSize = (int) DialogUtil.getCornerSize(context.getResources());
    }

    public MoveFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerSize = (int) DialogUtil.getCornerSize(context.getResources());
    }

    static final class TouchMode
    {
        public static final int NONE = 1;
        public final static int MOVE = 2;
        public final static int RESIZE = 3;

        private static final int[] modes = new int[] { NONE, MOVE, RESIZE };

        protected TouchMode() { }
    }

    int touchMode = TouchMode.NONE;

    int viewX;
    int viewY;
    int viewWidth;
    int viewHeight;

    static int cornerSize;

    float downRawX;
    float downRawY;
    /**
     * Measured from the ACTION_DOWN point, not the previous move event, so listeners get the total
     * displacement so far.
     */
    int deltaX;
    int deltaY;
    long downTime;

    OnMoveResizeListener listener;

    public interface OnMoveResizeListener {
        void onOutsideTouch();
        void onMove(int movedX, int movedY);
        void onLongPress();
        void onResize(int resizedX, int resizedY);
        void onRelease();
    }
    public void setOnMoveResizeListener(OnMoveResizeListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (listener != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downTime = System.currentTimeMillis();

                    int[] location = new int[2];
                    getLocationOnScreen(location);
                    viewX = location[0];
                    viewY = location[1];

                    viewWidth = getMeasuredWidth();
                    viewHeight = getMeasuredHeight();

                    downRawX = event.getRawX();
                    downRawY = event.getRawY();

                    // a touch in the bottom-right corner resizes, anywhere else moves
                    if (viewX + viewWidth - event.getRawX() < cornerSize && viewY + viewHeight - event.getRawY() < cornerSize) {
                        // Example: view x 100, width 300, cornerSize 40 and raw x 370 give 100 +
                        // 300 - 370 = 30 < 40; the matching y test must pass as well.
                        touchMode = TouchMode.RESIZE;
                    }
                    else {
                        touchMode = TouchMode.MOVE;
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    // held for more than a second: take over the gesture
                    if ((System.currentTimeMillis() - downTime) > 1_000) {
                        listener.onLongPress();
                        // Returning true lets the parent take the gesture from its children, so
                        // later events go to this layout's onTouchEvent and the children receive
                        // ACTION_CANCEL.
                        handled = true;
                    }
                    break;
            }
        }

        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (listener != null) {
            switch (event.getAction()) {

                case MotionEvent.ACTION_MOVE:
                    deltaX = (int) (event.getRawX() - downRawX);
                    deltaY = (int) (event.getRawY() - downRawY);

                    if (touchMode == TouchMode.MOVE) {
                        listener.onMove(deltaX, deltaY);
                    }
                    else if (touchMode == TouchMode.RESIZE) {
                        listener.onResize(deltaX, deltaY);
                    }

                    break;

                case MotionEvent.ACTION_UP:
                    listener.onRelease();
                    touchMode = TouchMode.NONE;
                    break;

                case MotionEvent.ACTION_OUTSIDE:
                    listener.onOutsideTouch();
                    break;
            }
            // Every event is consumed once a listener is set, including ACTION_DOWN, so this
            // layout keeps receiving the rest of the gesture.
            handled = true;
        }
        return handled;
    }
}
