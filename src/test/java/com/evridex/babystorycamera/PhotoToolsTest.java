/*
 * Robolectric tests for the photo editor and each of its tool screens, all starting from one
 * generated 400x300 photo. The @Before method opens the picture editor on that photo through the
 * static sourceBitmap. It then clicks the photo button and builds the photo editor from the intent
 * that click starts, keeping its controller. openTool clicks a tool button, pauses the editor and
 * builds the screen named in the started intent. close presses a button there, resumes the editor
 * and returns the bitmap it now shows. Frames are paused, and settle() moves the clock on by a
 * fixed step, so a repeating animation can't keep the looper busy. The checks read corner colours
 * to find where each quarter of the photo ended up.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evridex.babystorycamera.edit_image.*;
import com.evridex.babystorycamera.activity.BabyPics_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * The photo editor and its tool screens, from the picture editor's photo: a 400x300 photo with a
 * colour of its own in each quarter.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    /**
     * Four distinct colours, so every turn, flip or crop can be read off from which colour lands
     * in which corner.
     */
    static final int TL = Color.rgb(200, 50, 50), TR = Color.rgb(50, 50, 200),
            BL = Color.rgb(50, 200, 50), BR = Color.rgb(200, 200, 50);

    private Bitmap photo;
    private Activity picture;
    private ActivityController<BabyPics_PhotoEditor> editor;

    /** The picture editor on the user's photo, and its photo button's photo editor. */
    @Before
    public void openEditor() {
        // Filled with BR first. The loop then paints the other three quarters: x = i % 2 * 200 and
        // y = i / 2 * 150 give (0,0) for TL, (200,0) for TR and (0,150) for BL, leaving the bottom
        // right in BR.
        photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        int[] colors = {TL, TR, BL};
        photo.eraseColor(BR);
        Canvas canvas = new Canvas(photo);
        Paint paint = new Paint();
        for (int i = 0; i < 3; i++) {
            paint.setColor(colors[i]);
            canvas.drawRect(i % 2 * 200, i / 2 * 150, i % 2 * 200 + 200, i / 2 * 150 + 150, paint);
        }
        // The editor's blink hint repeats for ever: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        // Handed over through the static field, the way the home screen passes a picked photo. The
        // extras mirror what the home screen sends for a user photo.
        BabyPics_MainActivity.sourceBitmap = photo;
        Intent intent = new Intent().putExtra("loadUserFrame", true).putExtra("index", -1);
        picture = Robolectric.buildActivity(BabyPics_CreatePictureActivity.class, intent).setup().get();
        settle();
        picture.findViewById(R.id.btn_photo).performClick();
        // Builds the photo editor from the exact intent the picture editor started, so it gets
        // whatever that screen put in it. The controller is kept so the tests can pause and resume
        // it around each tool.
        editor = Robolectric.buildActivity(BabyPics_PhotoEditor.class, shadowOf(picture).getNextStartedActivity()).setup();
        settle();
    }

    /** Lets a few frames run, so that the screens are laid out. */
    private static void settle() {
        // With the choreographer paused, idleFor moves the main looper's clock on 100 ms and runs
        // only messages and frames due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Activity openTool(int buttonId) throws Exception {
        editor.get().findViewById(buttonId).performClick();
        Intent intent = shadowOf(editor.get()).getNextStartedActivity();
        // Pausing mirrors the editor going behind the tool screen. close() resumes it before
        // reading its image, so whatever the editor does on resume is included in the result.
        editor.pause();
        // asSubclass throws at once if the started class isn't an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity tool = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return tool;
    }

    /** Presses the tool's Done or Back, and brings the photo editor back to the front. */
    private Bitmap close(Activity tool, int buttonId) {
        tool.findViewById(buttonId).performClick();
        // Proves the button itself finishes the tool screen.
        assertTrue(tool.isFinishing());
        editor.resume();
        return image(editor.get());
    }

    private static Bitmap image(Activity activity) {
        return shown(activity.findViewById(R.id.image));
    }

    private static Bitmap shown(View imageView) {
        // Assumes the view holds a BitmapDrawable. An empty view gives null, which the
        // shared-image tests use to show that nothing was loaded.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) imageView).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    private static void touch(View view, int action, float x, float y) {
        // The down time and event time are both now, and the meta state is 0, which is enough for
        // views that only read the action and coordinates.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // The midpoint move splits the drag into two steps between down and up, as a finger would.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** Drags the crop box's bottom right corner to the photo's middle; gives its scale, left, top. */
    private static float[] cropToTopLeftQuarter(View cropView) {
        // Assumes the crop view fits the 400x300 photo centred at the largest scale that fits. For
        // a 1080x600 view: scale = min(2.7, 2) = 2, left = (1080 - 800) / 2 = 140 and top = 0. The
        // corner drag then runs from (940, 600) to (540, 300).
        float scale = Math.min(cropView.getWidth() / 400f, cropView.getHeight() / 300f);
        float left = (cropView.getWidth() - 400 * scale) / 2, top = (cropView.getHeight() - 300 * scale) / 2;
        drag(cropView, left + 400 * scale, top + 300 * scale, left + 200 * scale, top + 150 * scale);
        return new float[] {scale, left, top};
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        // Compares red, green and blue within the tolerance and ignores alpha. The failure message
        // shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    @Test
    public void eachToolOpensOnTheCurrentPhotoAndBackLeavesIt() throws Exception {
        // The two arrays pair each tool button with the screen it must open, in the same order.
        int[] buttons = {R.id.enhancer, R.id.crop, R.id.orientation, R.id.effects, R.id.overlays, R.id.frames, R.id.border};
        Class<?>[] screens = {BabyPics_CBSSActivity.class, BabyPics_CropActivity.class, BabyPics_OrientationActivity.class,
                BabyPics_EffectsActivity.class, BabyPics_OverlaysActivity.class, BabyPics_FramesActivity.class, BabyPics_BorderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            Activity tool = openTool(buttons[i]);
            assertEquals(screens[i], tool.getClass());
            // The effects screen shows its photo in image1. Every other tool uses image.
            Bitmap onScreen = shown(tool.findViewById(tool instanceof BabyPics_EffectsActivity ? R.id.image1 : R.id.image));
            // The border screen opens with a border round the photo: compare the photo's place.
            int dx = (onScreen.getWidth() - 400) / 2, dy = (onScreen.getHeight() - 300) / 2;
            assertEquals(TL, onScreen.getPixel(dx + 10, dy + 10));
            assertEquals(BR, onScreen.getPixel(dx + 390, dy + 290));

            // Each tool gets one change before Back, to show that Back discards it.
            if (tool instanceof BabyPics_CBSSActivity) ((SeekBar) tool.findViewById(R.id.brightness)).setProgress(100);
            if (tool instanceof BabyPics_CropActivity) cropToTopLeftQuarter(tool.findViewById(R.id.cropview));
            if (tool instanceof BabyPics_OrientationActivity) tool.findViewById(R.id.leftrotate).performClick();
            if (tool instanceof BabyPics_EffectsActivity) tool.findViewById(R.id.e1).performClick();
            if (tool instanceof BabyPics_OverlaysActivity) tool.findViewById(R.id.o1).performClick();
            if (tool instanceof BabyPics_FramesActivity) tool.findViewById(R.id.f1).performClick();
            if (tool instanceof BabyPics_BorderActivity) ((ViewGroup) tool.findViewById(R.id.colors)).getChildAt(1).performClick();
            // The class name labels the failure. assertSame requires the editor to show the very
            // photo object it had, not a copy.
            assertSame(screens[i].getSimpleName(), photo, close(tool, R.id.btn_bck));
        }
        // Stickers and text keep the empty handlers of the first commit.
        editor.get().findViewById(R.id.stickers).performClick();
        editor.get().findViewById(R.id.text).performClick();
        // Neither button starts a screen.
        assertNull(shadowOf(editor.get()).getNextStartedActivity());
    }

    @Test
    public void orientationTurnsAndMirrorsAndEditorDoneHandsTheResultBack() throws Exception {
        // Traces the turns and flips through the corner colours. Left gives 300x400 with TL at the
        // bottom left, and right undoes it. Both flips together leave BR on top-left, a half turn.
        // A final right turn moves the old bottom left (TR) to the top left.
        Activity orientation = openTool(R.id.orientation);
        orientation.findViewById(R.id.leftrotate).performClick();
        Bitmap turned = image(orientation);
        assertEquals(300, turned.getWidth());
        assertEquals(400, turned.getHeight());
        // Left turns counter-clockwise: the top left quarter goes to the bottom left.
        assertEquals(TL, turned.getPixel(10, 390));
        orientation.findViewById(R.id.rightrotate).performClick();
        assertTrue(image(orientation).sameAs(photo));
        orientation.findViewById(R.id.horizontalflip).performClick();
        assertEquals(TR, image(orientation).getPixel(10, 10));
        orientation.findViewById(R.id.verticalflip).performClick();
        assertEquals(BR, image(orientation).getPixel(10, 10));
        orientation.findViewById(R.id.rightrotate).performClick();
        Bitmap result = close(orientation, R.id.done);
        assertEquals(300, result.getWidth());
        assertEquals(400, result.getHeight());
        assertEquals(TR, result.getPixel(10, 10));

        // Done on the editor stores the result in CreatePictureActivity.currentBitmap, and the
        // picture view's first child shows that same object.
        editor.get().findViewById(R.id.done).performClick();
        assertTrue(editor.get().isFinishing());
        assertSame(result, BabyPics_CreatePictureActivity.currentBitmap);
        assertSame(result, shown(((ViewGroup) picture.findViewById(R.id.picture)).getChildAt(0)));
    }

    @Test
    public void frameAndOverlayChangeThePhotoAndCompareShowsTheOriginalWhilePressed() throws Exception {
        // The frame is drawn over the photo's edge: the pixel at (1,1) matches the frame drawable
        // within 2, while the centre of the top left quarter stays TL.
        Activity frames = openTool(R.id.frames);
        frames.findViewById(R.id.f1).performClick();
        Bitmap framed = close(frames, R.id.done);
        Bitmap frame = BitmapFactory.decodeResource(frames.getResources(), R.drawable.f1);
        assertColor(frame.getPixel(1, 1), framed.getPixel(1, 1), 2);
        assertEquals(TL, framed.getPixel(100, 75));

        Activity overlays = openTool(R.id.overlays);
        SeekBar opacity = (SeekBar) overlays.findViewById(R.id.seek);
        // The opacity bar stays hidden until an overlay is chosen.
        assertTrue(opacity.getVisibility() != View.VISIBLE);
        overlays.findViewById(R.id.o1).performClick();
        assertEquals(View.VISIBLE, opacity.getVisibility());
        opacity.setProgress(128);
        Bitmap result = close(overlays, R.id.done);
        // A progress of 128 out of a presumed 255 should blend about half and half. Each expected
        // channel is the mean of TL's channel and the overlay drawable's colour at (5,5), within
        // 3. For red: (200 + r) / 2.
        int overlay = BitmapFactory.decodeResource(overlays.getResources(), R.drawable.o1).getPixel(5, 5);
        int half = Color.rgb((Color.red(TL) + Color.red(overlay)) / 2, (Color.green(TL) + Color.green(overlay)) / 2,
                (Color.blue(TL) + Color.blue(overlay)) / 2);
        assertColor(half, result.getPixel(100, 75), 3);

        View compare = editor.get().findViewById(R.id.compare);
        // While compare is held down, the editor shows the original photo object. Releasing it
        // brings the edited result back.
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(photo, image(editor.get()));
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        assertSame(result, image(editor.get()));
    }

    @Test
    public void enhancerSlidersWorkOnTheOriginal() throws Exception {
        // Each slider is checked alone with the others at their middle setting. Every check reads
        // the TL pixel (200,50,50).
        Activity enhancer = openTool(R.id.enhancer);
        SeekBar saturation = (SeekBar) enhancer.findViewById(R.id.saturation);
        SeekBar brightness = (SeekBar) enhancer.findViewById(R.id.brightness);
        SeekBar contrast = (SeekBar) enhancer.findViewById(R.id.contrast);

        // Saturation 0 turns the pixel grey: all three channels equal its green, within 2.
        saturation.setProgress(0);
        int grey = image(enhancer).getPixel(10, 10);
        assertColor(Color.rgb(Color.green(grey), Color.green(grey), Color.green(grey)), grey, 2);
        saturation.setProgress(50);
        brightness.setProgress(100);
        // Brightness 100 adds 100 to each channel and clips: 300 becomes 255, and 50 becomes 150.
        assertColor(Color.rgb(255, 150, 150), image(enhancer).getPixel(10, 10), 2);
        brightness.setProgress(50);
        contrast.setProgress(100);
        // Contrast 100 stretches each channel by 1.5 about 128: (200 - 128) * 1.5 + 128 = 236, and
        // (50 - 128) * 1.5 + 128 = 11.
        assertColor(Color.rgb(236, 11, 11), image(enhancer).getPixel(10, 10), 2);
        contrast.setProgress(50);
        // With all three back at 50, the image equals the photo exactly, so each change is
        // computed from the original and not stacked on the last result.
        assertTrue(image(enhancer).sameAs(photo));

        // Sharpening lifts the red beside the red/blue edge and leaves flat colour alone.
        ((SeekBar) enhancer.findViewById(R.id.sharpness)).setProgress(100);
        Bitmap result = close(enhancer, R.id.done);
        // Column 199 is the last red column before the blue quarter at x = 200.
        assertEquals(255, Color.red(result.getPixel(199, 10)));
        assertEquals(TL, result.getPixel(100, 75));
    }

    @Test
    public void cropRectangleMovesAndResizesAndDoneCutsThatRegion() throws Exception {
        // The editor's forcalrel height is passed to the crop screen as the forcal extra, and its
        // rel view must be laid out at that height. A zero height would make both checks pass
        // trivially, hence the first assertion.
        int forcal = editor.get().findViewById(R.id.forcalrel).getHeight();
        assertTrue(forcal > 0);
        Activity crop = openTool(R.id.crop);
        assertEquals(forcal, crop.getIntent().getIntExtra("forcal", 0));
        assertEquals(forcal, crop.findViewById(R.id.rel).getHeight());

        // The bottom right corner to the middle, then the box dragged half the photo to the right.
        View cropView = crop.findViewById(R.id.cropview);
        float[] place = cropToTopLeftQuarter(cropView);
        float scale = place[0], left = place[1], top = place[2];
        // Grabs the box at its centre, photo point (100,75), and moves it 200 photo pixels right.
        // The top left quarter box becomes the top right one, so the cut is all TR.
        drag(cropView, left + 100 * scale, top + 75 * scale, left + 300 * scale, top + 75 * scale);
        Bitmap result = close(crop, R.id.done);

        // 200x150 within 2 px for rounding through the view scale.
        assertEquals(200, result.getWidth(), 2);
        assertEquals(150, result.getHeight(), 2);
        assertEquals(TR, result.getPixel(3, 3));
        assertEquals(TR, result.getPixel(result.getWidth() - 3, result.getHeight() - 3));
    }

    @Test
    public void borderTakesItsWidthAndColourAndKeepsThePhoto() throws Exception {
        // Colour child 1 is black here. The border width is the bar's progress in percent of a
        // quarter of the shorter side.
        Activity border = openTool(R.id.border);
        SeekBar width = (SeekBar) border.findViewById(R.id.seek);
        ((ViewGroup) border.findViewById(R.id.colors)).getChildAt(1).performClick();
        width.setProgress(100);
        // A quarter of the shorter side (75 px) on every edge.
        Bitmap bordered = image(border);
        // At 100, the quarter of 300 is 75 px per edge: 400 + 150 = 550 wide and 300 + 150 = 450
        // high. Black ends at 74 and the photo starts at 75.
        assertEquals(550, bordered.getWidth());
        assertEquals(450, bordered.getHeight());
        assertEquals(Color.BLACK, bordered.getPixel(74, 74));
        assertEquals(TL, bordered.getPixel(75, 75));
        width.setProgress(0);
        assertTrue(image(border).sameAs(photo));

        // At 40, the border is 40% of 75 = 30 px: 400 + 60 = 460 wide, with TL starting at
        // (30,30).
        width.setProgress(40);
        Bitmap result = close(border, R.id.done);
        assertEquals(460, result.getWidth());
        assertEquals(Color.BLACK, result.getPixel(0, 0));
        assertEquals(TL, result.getPixel(30, 30));
    }

    @Test
    public void effectsShowTheirBarAndDoneHandsBackTheStandInImage() throws Exception {
        Activity effects = openTool(R.id.effects);
        SeekBar intensity = (SeekBar) effects.findViewById(R.id.seek);
        // e4 hides the intensity bar and e1 shows it, so the bar's visibility follows the chosen
        // effect.
        effects.findViewById(R.id.e4).performClick();
        assertEquals(View.GONE, intensity.getVisibility());
        effects.findViewById(R.id.e1).performClick();
        assertEquals(View.VISIBLE, intensity.getVisibility());
        intensity.setProgress(80);
        Bitmap rendered = ((GPUImageView) effects.findViewById(R.id.gpuimage)).capture();
        // Done must hand back the same bitmap object the GPUImageView's capture returns.
        assertSame(rendered, close(effects, R.id.done));
    }

    @Test
    public void doneOnASharedImageOpensThePictureEditorOnTheEditedPhoto() throws Exception {
        // Shared images are read from external storage, so the photo is saved there as a PNG
        // first.
        File shared = new File(Environment.getExternalStorageDirectory(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(shared)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A share starts the app: no picture editor was opened in the process.
        BabyPics_CreatePictureActivity.activity = null;
        // A share intent carrying a file URI in EXTRA_STREAM starts the photo editor with no
        // picture editor behind it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        editor = Robolectric.buildActivity(BabyPics_PhotoEditor.class, send).setup();
        settle();
        Activity orientation = openTool(R.id.orientation);
        orientation.findViewById(R.id.leftrotate).performClick();
        Bitmap turned = close(orientation, R.id.done);
        assertTrue(turned.getHeight() > turned.getWidth());

        // With no picture editor open, Done on the photo editor must start one. The new picture
        // editor shows the turned bitmap object.
        editor.get().findViewById(R.id.done).performClick();
        assertTrue(editor.get().isFinishing());
        Intent started = shadowOf(editor.get()).getNextStartedActivity();
        assertEquals(BabyPics_CreatePictureActivity.class.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(BabyPics_CreatePictureActivity.class, started).setup().get();
        settle();
        assertSame(turned, shown(((ViewGroup) opened.findViewById(R.id.picture)).getChildAt(0)));
    }

    @Test
    public void sharedImageOpensAndAFileInTheAppsDataIsRefused() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "shared.png");
        // A second copy of the photo is placed inside the app's own data directory.
        File inside = new File(editor.get().getApplicationInfo().dataDir, "inside.png");
        for (File file : new File[] {shared, inside}) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        Activity fromShare = Robolectric.buildActivity(BabyPics_PhotoEditor.class, send).setup().get();
        Bitmap opened = image(fromShare);
        // Loading may scale the image but must keep its 4:3 shape: 4 * height equals 3 * width
        // within 4, for example 1200 = 1200 at 400x300.
        assertEquals(4 * opened.getHeight(), 3 * opened.getWidth(), 4);
        assertEquals(TL, opened.getPixel(2, 2));

        // putExtra replaces the stream in the same intent, so only the URI changes between the
        // three starts.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(inside));
        Activity refused = Robolectric.buildActivity(BabyPics_PhotoEditor.class, send).setup().get();
        // Compare shows the photo as loaded, and none was.
        touch(refused.findViewById(R.id.compare), MotionEvent.ACTION_DOWN, 5, 5);
        assertNull(image(refused));

        // A file that can't be copied loads nothing either, not the earlier share.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shared.getParentFile(), "missing.png")));
        Activity missing = Robolectric.buildActivity(BabyPics_PhotoEditor.class, send).setup().get();
        assertNull(image(missing));
        // Compare still shows nothing, so no earlier photo is held for the missing file either.
        touch(missing.findViewById(R.id.compare), MotionEvent.ACTION_DOWN, 5, 5);
        assertNull(image(missing));
    }
}
