/*
 * Tracks a two-finger gesture from the raw MotionEvent stream. onTouchEvent starts the gesture on
 * a pointer-down with two or more pointers, feeds every move to the listener while it runs, and
 * ends it when any pointer lifts or the stream is cancelled. readEvent refreshes focus, span and
 * span vector before each callback, so while the listener runs the getters hold that event's
 * values.
 */
package com.evridex.babystorycamera;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a two-finger gesture on a view and reports its focus, span and span vector to a
 * ScaleRotateListener. The two fingers are the event's pointers at index 0 and 1.
 */
public class ScaleRotateDetector {
    private ScaleRotateListener listener;
    private boolean inProgress = false;
    private float focusX;
    private float focusY;
    private float currentSpan;
    // The span of the last event the listener handled (onScale returned true), or of the begin
    // event. StickerTouchListener never handles one, so its factor stays relative to the begin
    // event: its events are in the transformed view's coordinates, which already hold the scale
    // applied since.
    private float previousSpan;
    private BabyPics_Vector2D currentSpanVector = new BabyPics_Vector2D();

    public ScaleRotateDetector(ScaleRotateListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // A new first finger clears any gesture left over from an earlier stream.
        if (action == MotionEvent.ACTION_DOWN) {
            inProgress = false;
        }
        if (!inProgress) {
            if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
                readEvent(event);
                previousSpan = currentSpan;
                // If onScaleBegin returns false the detector stays idle and tries again at the
                // next pointer-down.
                inProgress = listener.onScaleBegin(view, this);
            }
            // Returns true even when nothing starts, so the view keeps receiving the rest of the
            // stream.
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                readEvent(event);
                if (listener.onScale(view, this)) {
                    previousSpan = currentSpan;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            // Lifting any one finger ends the gesture, even if two or more are still down; a new
            // pointer-down is needed to start again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
            default:
                break;
        }
        return true;
    }

    // Takes the focus, span and span vector from the first two pointers of the event.
    private void readEvent(MotionEvent event) {
        float x0 = event.getX(0);
        float y0 = event.getY(0);
        float x1 = event.getX(1);
        float y1 = event.getY(1);
        // Fingers at (100, 200) and (400, 600) give focus (250, 400), vector (300, 400) and span
        // 500; with three or more fingers down, only indices 0 and 1 count.
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        currentSpanVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.hypot(x1 - x0, y1 - y0);
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    // Span now over span at the last handled event; 1 while that span is 0.
    public float getScaleFactor() {
        // A span of 500 at the last handled event and 750 now gives 1.5.
        return previousSpan > 0.0f ? currentSpan / previousSpan : 1.0f;
    }

    // A copy, since BabyPics_Vector2D.angleBetween normalizes its arguments in place.
    public BabyPics_Vector2D getCurrentSpanVector() {
        return new BabyPics_Vector2D(currentSpanVector.x, currentSpanVector.y);
    }

    /**
     * Callbacks of a two-finger gesture; override the ones needed.
     */
    public static class ScaleRotateListener {
        public boolean onScaleBegin(View view, ScaleRotateDetector detector) {
            return true;
        }

        public boolean onScale(View view, ScaleRotateDetector detector) {
            // The default handles nothing, so previousSpan stays at the begin span and the factor
            // is measured from the start of the gesture.
            return false;
        }
    }
}
