/*
 * Lets the user drag, scale and rotate a view by touch. onTouch passes every event first to a
 * ScaleRotateDetector, whose inner TransformListener packs a two-finger gesture into a
 * TransformState that applyTransform writes onto the view, and then to the optional
 * GestureDetector. After that it drags the view with one tracked finger and snaps its rotation on
 * release. For a BorderedView with its border hidden, shouldPassThrough tests the pixel under the
 * finger in a bitmap captured on ACTION_DOWN, and onTouch returns false for transparent pixels.
 * The setters return this for chaining, and TouchCallback and TouchInterceptor let the owner
 * observe or veto touches.
 */
package com.evridex.babystorycamera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class StickerTouchListener implements View.OnTouchListener {
    /**
     * Marks that no finger is tracked; findPointerIndex then finds nothing, so move events are not
     * consumed.
     */
    private static final int NO_POINTER = -1;
    /**
     * Grab point in the view's local coordinates, set on ACTION_DOWN and when the tracked finger
     * changes, but not on moves.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Bitmap of the view taken on ACTION_DOWN and sampled by later events of the same gesture; it
     * is recycled on ACTION_UP while passing through.
     */
    Bitmap hitBitmap = null;
    /**
     * True when the ACTION_DOWN hit a transparent pixel; later moves and the up of that gesture
     * then pass through without a new pixel test.
     */
    boolean passingThrough = false;
    GestureDetector gestureDetector = null;
    /**
     * The OnGesture flags only zero their part of a two-finger gesture in onScale.
     * translateOnGesture false also makes onTouch consume every event right after the detectors,
     * which stops dragging, pass-through tests and callbacks.
     */
    public boolean rotateOnGesture = true;
    /**
     * These two flags gate applyTransform itself and both start false, so two-finger gestures
     * change nothing until the setters enable them; scaleApplied also gates the pivot move and
     * focus translation.
     */
    public boolean rotationApplied = false;
    public boolean scaleOnGesture = true;
    public boolean translateOnGesture = true;
    public boolean scaleApplied = false;
    private TouchCallback touchCallback = null;
    private int activePointerId = NO_POINTER;
    private ScaleRotateDetector scaleDetector = new ScaleRotateDetector(new TransformListener());
    /**
     * Limits on the absolute scale, not on each step: at scale 7 a factor of 1.5 gives 10.5, which
     * is stored as 8.
     */
    public float maxScale = 8.0f;
    public float minScale = 0.5f;
    private TouchInterceptor touchInterceptor = null;

    public StickerTouchListener setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
        return this;
    }

    public StickerTouchListener setTouchCallback(TouchCallback touchCallback) {
        this.touchCallback = touchCallback;
        return this;
    }

    public StickerTouchListener setTouchInterceptor(TouchInterceptor touchInterceptor) {
        this.touchInterceptor = touchInterceptor;
        return this;
    }

    public StickerTouchListener setRotationApplied(boolean rotationApplied) {
        this.rotationApplied = rotationApplied;
        return this;
    }

    public StickerTouchListener setScaleApplied(boolean scaleApplied) {
        this.scaleApplied = scaleApplied;
        return this;
    }

    public StickerTouchListener setMinScale(float minScale) {
        this.minScale = minScale;
        return this;
    }

    /**
     * Wraps by 360 at most once, e.g. 175 + 10 = 185 becomes -175, and -190 becomes 170.
     */
    private static float normalizeAngle(float degrees) {
        if (degrees > 180.0f) {
            degrees -= 360.0f;
        } else if (degrees < -180.0f) {
            degrees += 360.0f;
        }
        return degrees;
    }

    /**
     * Moving the pivot to the gesture focus first makes scaling happen around the fingers without
     * the view jumping. The factor multiplies the current X scale, is clamped, and goes to both
     * axes, so the aspect ratio stays fixed.
     */
    private void applyTransform(View view, TransformState transformState) {
        if (this.scaleApplied) {
            setPivotKeepPosition(view, transformState.pivotX, transformState.pivotY);
            translateView(view, transformState.deltaX, transformState.deltaY);
            float scale = transformState.scaleFactor * view.getScaleX();
            scale = Math.max(transformState.minScaleLimit, Math.min(transformState.maxScaleLimit, scale));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (this.rotationApplied) {
            float rotation = normalizeAngle(view.getRotation() + transformState.deltaRotation);
            Log.i("testing", "Rotation : " + rotation);
            view.setRotation(rotation);
        }
    }

    /**
     * Deltas arrive in the view's own coordinates, so mapVectors through the view's matrix turns
     * them into parent offsets with scale and rotation but no translation; at scale 2 a local
     * delta of 10 moves the view 20 pixels.
     */
    private static void translateView(View view, float deltaX, float deltaY) {
        float[] delta = new float[]{deltaX, deltaY};
        view.getMatrix().mapVectors(delta);
        view.setTranslationX(view.getTranslationX() + delta[0]);
        view.setTranslationY(view.getTranslationY() + delta[1]);
    }

    // Moves the pivot while keeping the view at the same place on screen.
    private static void setPivotKeepPosition(View view, float pivotX, float pivotY) {
        // The matrix maps local (0,0) into the parent; changing the pivot of a scaled or rotated
        // view moves that point, and subtracting its shift from the translation puts the view back
        // where it was.
        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
            float[] originBefore = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(originBefore);
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
            float[] originAfter = new float[]{0.0f, 0.0f};
            view.getMatrix().mapPoints(originAfter);
            view.setTranslationX(view.getTranslationX() - (originAfter[0] - originBefore[0]));
            view.setTranslationY(view.getTranslationY() - (originAfter[1] - originBefore[1]));
        }
    }

    // Returns true when the touch lands on a transparent pixel of the view, so the touch should pass through.
    public boolean shouldPassThrough(View view, MotionEvent motionEvent) {
        boolean passThrough;
        try {
            // A visible border makes the whole view take the touch, transparent pixels included. A
            // view that is not a BorderedView fails this cast, and the catch returns false.
            if (((BorderedView) view).getBorderVisibility()) {
                passThrough = false;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE && this.passingThrough) {
                passThrough = true;
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.passingThrough) {
                this.passingThrough = false;
                if (this.hitBitmap != null) {
                    this.hitBitmap.recycle();
                }
                passThrough = true;
            } else {
                // Screen position minus the view's on-screen location, then rotated by the
                // negative of the view's rotation around (0,0), gives the point in the unrotated
                // view.
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int localX = (int) (motionEvent.getRawX() - location[0]);
                int localY = (int) (motionEvent.getRawY() - location[1]);
                float rotation = view.getRotation();
                Matrix matrix = new Matrix();
                matrix.postRotate(-rotation);
                float[] point = new float[]{localX, localY};
                matrix.mapPoints(point);
                localX = (int) point[0];
                localY = (int) point[1];
                // Only a down resets the mode and captures a new bitmap; other events reuse the
                // last one, and with none yet the access throws and the catch returns false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.passingThrough = false;
                    view.setDrawingCacheEnabled(true);
                    this.hitBitmap = Bitmap.createBitmap(view.getDrawingCache());

                    // width / (width * scaleX) is 1/scaleX, so at scale 2 a point 100 pixels in
                    // maps to pixel 50 of the bitmap; applyTransform always sets scaleY equal to
                    // scaleX.
                    localX = (int) (localX * (this.hitBitmap.getWidth() / (this.hitBitmap.getWidth() * view.getScaleX())));
                    localY = (int) (localY * (this.hitBitmap.getHeight() / (this.hitBitmap.getHeight() * view.getScaleX())));
                    view.setDrawingCacheEnabled(false);
                }

                if (!(localX < 0 || localY < 0 || localX > this.hitBitmap.getWidth() || localY > this.hitBitmap.getHeight())) {
                    passThrough = false;
                    // A fully transparent pixel lets the touch pass through.
                    if (this.hitBitmap.getPixel(localX, localY) == Color.TRANSPARENT) {
                        passThrough = true;
                    }
                    // Only the down decides the mode for the rest of the gesture; other events
                    // just report their own pixel.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        this.passingThrough = passThrough;
                    }
                } else {
                    passThrough = false;
                }
            }
        } catch (Exception e) {
            passThrough = false;
        }
        return passThrough;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Both detectors see every event, including ones rejected below, so two-finger gestures
        // still run when translateOnGesture is off.
        this.scaleDetector.onTouchEvent(view, motionEvent);
        if (this.gestureDetector != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        if (!this.translateOnGesture) {
            return true;
        }
        // Keeps the pointer-index bits that ACTION_POINTER_UP needs; the switch itself uses the
        // masked action.
        int action = motionEvent.getAction();
        int pointerIndex;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on a transparent pixel, or one the interceptor vetoes, returns false so
                // the event is not consumed here and the view is not raised or selected.
                if ((view instanceof BorderedView) && shouldPassThrough(view, motionEvent)) {
                    return false;
                }
                if (this.touchInterceptor != null && this.touchInterceptor.onInterceptTouch(view, motionEvent)) {
                    Log.i("MOVE_TESTs", "Return false");
                    return false;
                }
                // Raises the view above its siblings, tells the owner, and shows the border, which
                // switches later pass-through tests off for this view.
                view.bringToFront();
                if (this.touchCallback != null) {
                    this.touchCallback.onTouchCallback(view);
                }
                if (view instanceof TextStickerView) {
                    ((TextStickerView) view).setBorderVisibility(true);
                }
                if (view instanceof BorderedView) {
                    ((BorderedView) view).setBorderVisibility(true);
                }
                // The first finger becomes the dragging finger, and its local position becomes the
                // grab point.
                this.lastTouchX = motionEvent.getX();
                this.lastTouchY = motionEvent.getY();
                this.activePointerId = motionEvent.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MOVE_TEST", "ACTION_UP  X : " + motionEvent.getX() + "  Y : " + motionEvent.getY());
                if ((view instanceof BorderedView) && shouldPassThrough(view, motionEvent)) {
                    return false;
                }
                this.activePointerId = NO_POINTER;
                if (this.touchCallback != null) {
                    this.touchCallback.onTouchUpCallback(view);
                }
                // Snap the rotation to 0, 90 or 180 degrees when it is within 5 degrees of them.
                float rotation = view.getRotation();
                // The checks run in order on the value already snapped, e.g. -87 becomes -90, 4
                // becomes 0 and -177 becomes -180, while 30 stays 30.
                if (Math.abs(90.0f - Math.abs(rotation)) <= 5.0f) {
                    if (rotation > 0.0f) {
                        rotation = 90.0f;
                    } else {
                        rotation = -90.0f;
                    }
                }
                if (Math.abs(0.0f - Math.abs(rotation)) <= 5.0f) {
                    if (rotation > 0.0f) {
                        rotation = 0.0f;
                    } else {
                        rotation = -0.0f;
                    }
                }
                if (Math.abs(180.0f - Math.abs(rotation)) <= 5.0f) {
                    if (rotation > 0.0f) {
                        rotation = 180.0f;
                    } else {
                        rotation = -180.0f;
                    }
                }
                view.setRotation(rotation);
                Log.i("testing", "Final Rotation : " + rotation);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MOVE_TEST", "ACTION_MOVE  X : " + motionEvent.getX() + "  Y : " + motionEvent.getY());
                if ((view instanceof BorderedView) && shouldPassThrough(view, motionEvent)) {
                    return false;
                }
                // Errors from the interceptor are printed and ignored, so dragging continues.
                if (this.touchInterceptor != null) {
                    try {
                        this.touchInterceptor.onMoveTouch(view, motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The index is -1 after an up or cancel has cleared the tracked finger; the move
                // is then not consumed.
                pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                if (pointerIndex != -1) {
                    float x = motionEvent.getX(pointerIndex);
                    float y = motionEvent.getY(pointerIndex);
                    // While the two-finger detector runs, the move is left to it and returns
                    // false. Otherwise the view shifts by how far the finger has left the grab
                    // point, because event positions are local to the moving view.
                    if (!this.scaleDetector.isInProgress()) {
                        translateView(view, x - this.lastTouchX, y - this.lastTouchY);
                        break;
                    }
                    return false;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                // Unlike an up, a cancel only drops the tracked finger, with no callback and no
                // rotation snap.
                this.activePointerId = NO_POINTER;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if ((view instanceof BorderedView) && shouldPassThrough(view, motionEvent)) {
                    return false;
                }
                // For example, action 0x0106 gives pointer index 1.
                pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // If the lifted finger was the dragging one, dragging moves to pointer 1, or to
                // pointer 0 if 0 was lifted, and its position becomes the new grab point so the
                // view does not jump; lifting any other finger returns false.
                if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.lastTouchX = motionEvent.getX(newPointerIndex);
                    this.lastTouchY = motionEvent.getY(newPointerIndex);
                    this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                    break;
                }
                return false;
            default:
                break;
        }
        return true;
    }

    /**
     * Captures the focus and span vector once in onScaleBegin; every onScale compares the
     * detector's current values with those start values, and the pivot stays at the start focus.
     */
    private class TransformListener extends ScaleRotateDetector.ScaleRotateListener {
        private float focusX;
        private float focusY;
        private BabyPics_Vector2D lastVector = new BabyPics_Vector2D();

        @Override
        public boolean onScaleBegin(View view, ScaleRotateDetector scaleRotateDetector) {
            this.focusX = scaleRotateDetector.getFocusX();
            this.focusY = scaleRotateDetector.getFocusY();
            this.lastVector.set(scaleRotateDetector.getCurrentSpanVector());
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleRotateDetector scaleRotateDetector) {
            TransformState transformState = new TransformState();
            // Each disabled part falls back to a neutral value (factor 1, rotation 0, offset 0),
            // so applyTransform leaves that property unchanged.
            transformState.scaleFactor = StickerTouchListener.this.scaleOnGesture ? scaleRotateDetector.getScaleFactor() : 1.0f;
            transformState.deltaRotation = StickerTouchListener.this.rotateOnGesture ? BabyPics_Vector2D.angleBetween(this.lastVector, scaleRotateDetector.getCurrentSpanVector()) : 0.0f;
            transformState.deltaX = StickerTouchListener.this.translateOnGesture ? scaleRotateDetector.getFocusX() - this.focusX : 0.0f;
            transformState.deltaY = StickerTouchListener.this.translateOnGesture ? scaleRotateDetector.getFocusY() - this.focusY : 0.0f;
            transformState.pivotX = this.focusX;
            transformState.pivotY = this.focusY;
            transformState.minScaleLimit = StickerTouchListener.this.minScale;
            transformState.maxScaleLimit = StickerTouchListener.this.maxScale;
            StickerTouchListener.this.applyTransform(view, transformState);
            return false;
        }
    }

    /**
     * Values for one onScale event, built fresh each time and read only by applyTransform.
     */
    private class TransformState {
        public float deltaRotation;
        public float scaleFactor;
        public float deltaX;
        public float deltaY;
        public float maxScaleLimit;
        public float minScaleLimit;
        public float pivotX;
        public float pivotY;
    }

    /**
     * onTouchCallback runs on an accepted down after the view is raised, and onTouchUpCallback
     * runs on an up before the rotation snap.
     */
    public interface TouchCallback {
        void onTouchCallback(View view);

        void onTouchUpCallback(View view);
    }

    /**
     * Returning true from onInterceptTouch on a down rejects it before the view is raised;
     * onMoveTouch runs on each move before dragging.
     */
    public interface TouchInterceptor {
        boolean onInterceptTouch(View view, MotionEvent motionEvent);

        void onMoveTouch(View view, MotionEvent motionEvent);
    }
}
