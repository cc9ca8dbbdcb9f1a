/*
 * Drives StickerTouchListener with synthetic multi-touch events sent through a FrameLayout to a
 * 200x200 child view, then checks translation, scale, rotation and the snap on lift. send builds
 * each event with one pointer per coordinate pair and a timestamp 10 ms after the previous one, so
 * the detectors see time move forward steadily. twistAndLift builds rotation gestures from turned,
 * which places two fingers opposite each other on a circle of radius 40 about (100, 100).
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * StickerTouchListener with ScaleRotateDetector on a 200x200 view at the top left of a
 * FrameLayout; events go through the parent, which hands them on in the view's own coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerGestureTest {
    private FrameLayout frame;
    private View sticker;
    /**
     * Event clock in ms: it starts at 0, grows by 10 for every event, and is shared by all events
     * in a test.
     */
    private long time;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        frame = new FrameLayout(activity);
        sticker = new View(activity);
        frame.addView(sticker, new FrameLayout.LayoutParams(200, 200));
        activity.setContentView(frame);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is attached after layout, so the view already has its 200x200 bounds. Scale
        // and rotation are switched on so the pinch and twist tests can see them.
        sticker.setOnTouchListener(new StickerTouchListener().setScaleApplied(true).setRotationApplied(true));
    }

    @Test
    public void oneFingerDragMovesTheViewByTheFingersDelta() {
        // The finger moves by (15, 25) twice, (30, 50) in total, and the translation must equal
        // that total with the scale left at 1.
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_MOVE, 115, 125);
        send(MotionEvent.ACTION_MOVE, 130, 150);
        send(MotionEvent.ACTION_UP, 130, 150);

        assertEquals(30f, sticker.getTranslationX(), 0.5f);
        assertEquals(50f, sticker.getTranslationY(), 0.5f);
        assertEquals(1f, sticker.getScaleX(), 0.001f);
    }

    @Test
    public void pinchApartScalesAroundTheFingersUpToMaxScale() {
        // Fingers at x 80 and 120 give a span of 40 about the midpoint (100, 100); moving to 60
        // and 140 doubles the span to 80.
        send(MotionEvent.ACTION_DOWN, 80, 100);
        send(pointerAction(MotionEvent.ACTION_POINTER_DOWN), 80, 100, 120, 100);
        send(MotionEvent.ACTION_MOVE, 60, 100, 140, 100);

        // Span 40 to 80: twice the size, the point under the fingers' midpoint staying put.
        assertEquals(2f, sticker.getScaleX(), 0.01f);
        assertEquals(2f, sticker.getScaleY(), 0.01f);
        // Maps the view-local point (100, 100) through the view's matrix and adds its left and top
        // to get parent coordinates; staying at (100, 100) shows the scale pivoted at the fingers'
        // midpoint.
        float[] midpoint = {100, 100};
        sticker.getMatrix().mapPoints(midpoint);
        assertEquals(100f, midpoint[0] + sticker.getLeft(), 0.5f);
        assertEquals(100f, midpoint[1] + sticker.getTop(), 0.5f);

        // Span 400 would be ten times the size; maxScale stops it at 8.
        send(MotionEvent.ACTION_MOVE, -100, 100, 300, 100);
        assertEquals(8f, sticker.getScaleX(), 0.01f);
        assertEquals(0f, sticker.getRotation(), 0.1f);
    }

    @Test
    public void twoFingerTwistRotatesTheViewAndKeepsAnAngleAwayFromTheSnaps() {
        // 40 degrees is reached in the steps 10, 20, 30 and 40, and 40 is far enough from any snap
        // angle to be kept.
        twistAndLift(40);

        assertEquals(40f, sticker.getRotation(), 0.5f);
        assertEquals(1f, sticker.getScaleX(), 0.01f);
    }

    @Test
    public void liftWithinFiveDegreesOfNinetySnapsToNinety() {
        // The moves go 10 to 80 and then 86; on lift, 86 lies within five degrees of 90 and snaps
        // to it exactly.
        twistAndLift(86);

        assertEquals(90f, sticker.getRotation(), 0.001f);
    }

    // Two fingers 80 px apart about (100, 100) turn by the given angle in steps of 10 degrees,
    // then lift one after the other.
    private void twistAndLift(float degrees) {
        send(MotionEvent.ACTION_DOWN, 60, 100);
        send(pointerAction(MotionEvent.ACTION_POINTER_DOWN), 60, 100, 140, 100);
        float[] p = null;
        // The bound degrees + 10 together with Math.min make the last step land exactly on
        // degrees: 86 gives 10 through 80 and then 86, while 40 stops at 40. degrees must be above
        // 0, or no move runs and p stays null.
        for (float angle = 10; angle < degrees + 10; angle += 10) {
            p = turned(Math.min(angle, degrees));
            send(MotionEvent.ACTION_MOVE, p[0], p[1], p[2], p[3]);
        }
        send(pointerAction(MotionEvent.ACTION_POINTER_UP), p[0], p[1], p[2], p[3]);
        send(MotionEvent.ACTION_UP, p[0], p[1]);
    }

    private static float[] turned(float degrees) {
        double r = Math.toRadians(degrees);
        // At 0 degrees the fingers sit at (60, 100) and (140, 100), matching the down events.
        // Screen y points down, so a growing angle turns the pair clockwise on screen.
        float dx = (float) (40 * Math.cos(r));
        float dy = (float) (40 * Math.sin(r));
        return new float[]{100 - dx, 100 - dy, 100 + dx, 100 + dy};
    }

    private static int pointerAction(int action) {
        // Puts pointer index 1 into the action, so POINTER_DOWN and POINTER_UP refer to the second
        // finger (id 1).
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    // Sends an event with one pointer per (x, y) pair, in the FrameLayout's coordinates.
    private void send(int action, float... xy) {
        // One pointer per pair; an odd trailing value is dropped.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 10;
        // downTime is always 0; metaState, buttonState, deviceId, edgeFlags, source and flags are
        // 0, and precision is 1. The view sits at the parent's top left, so the parent and view
        // coordinates match.
        MotionEvent event = MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        frame.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatch returns, so the listener must not keep it.
        event.recycle();
    }
}
