/*
 * Robolectric tests with native graphics drive BabyPics_CreatePictureActivity through launch
 * extras, touches, clicks and activity results, then check the rendered or saved picture by
 * sampling pixels. Photos pass in and out through the static fields
 * BabyPics_MainActivity.sourceBitmap and BabyPics_CreatePictureActivity.currentBitmap, so each
 * test sets sourceBitmap before start. Templates are seeded into StickerDatabase and opened by
 * their position in getFrames. The helper at, whitePixels and the inline conversions turn
 * 1080-based template coordinates into pixels of the 320 px picture, and assertColor compares
 * colour channels with a tolerance.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evridex.babystorycamera.activity.BabyPics_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The picture editor on the default 320 px wide screen: its picture is 320 px square, so a
 * template pixel is 320/1080 of a screen pixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private static final int RED = Color.rgb(200, 30, 30);
    private static final int GREEN = Color.rgb(30, 200, 30);
    /**
     * These are the expected colours at sampled points of the sticker, frame and shape drawables;
     * assertColor lets each channel differ by up to 11 and ignores alpha, so small blending
     * changes still pass.
     */
    private static final int K_33 = Color.rgb(31, 91, 223);
    private static final int B_38 = Color.rgb(223, 31, 154);
    private static final int FRAME = Color.rgb(45, 31, 223);
    private static final int HEART = Color.rgb(223, 31, 202);
    private static final int ORANGE = Color.rgb(250, 128, 0);

    /**
     * Two stickers, a drag, a text and a turned photo, then Save: the PNG handed to the share
     * screen must hold them all in the right places and no selection border.
     */
    @Test
    public void stickersMovedTextAndTurnedPhotoAreSavedAndShared() throws Exception {
        // Left half red, right half green; the picture shows its middle square.
        Bitmap photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(GREEN);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 40; y++) photo.setPixel(x, y, RED);
        BabyPics_MainActivity.sourceBitmap = photo;
        BabyPics_CreatePictureActivity editor = start(true, -1);
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        int size = picture.getWidth();
        assertEquals(320, size);

        // Adds the stickers at grid 2 position 0 and grid 15 position 1; by the checks below, they
        // are k_33 and b_38.
        editor.onGridItemSelected(0, 2);
        editor.onGridItemSelected(1, 15);
        idle();
        // Child 2 is b_38, the later of the two; both start in the middle, and the drag from there
        // must move this one, not k_33.
        View moved = picture.getChildAt(2);
        // From the centre, two moves of 40 px each, 80 px in all, so translationX should be 320 /
        // 4 = 80 within 1 px.
        drag(editor, picture, size / 2f, size / 2f, size / 4f);
        assertEquals(size / 4f, moved.getTranslationX(), 1);

        editor.findViewById(R.id.btn_text).performClick();
        ShadowActivity.IntentForResult textScreen = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BabyPics_TextActivity.class.getName(), textScreen.intent.getComponent().getClassName());
        shadowOf(editor).receiveResult(textScreen.intent, Activity.RESULT_OK, textResult("HH", Color.YELLOW));
        idle();

        // The photo editor's Done: the photo turned a quarter clockwise, red now on top.
        Matrix turn = new Matrix();
        turn.postRotate(90);
        // Rotating the 80 x 40 photo gives a 40 x 80 bitmap whose middle square spans rows 20-60,
        // red above row 40 and green below.
        BabyPics_CreatePictureActivity.currentBitmap = Bitmap.createBitmap(photo, 0, 0, 80, 40, turn, true);
        // onItemSelected(1) makes the editor take currentBitmap as its photo, as the template test
        // also relies on.
        editor.onItemSelected(1);

        editor.findViewById(R.id.btn_save).performClick();
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(BabyPics_ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertEquals(BabyPics_CreatePictureActivity.getSaveFolder(), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(size, png.getWidth());
        assertEquals(size, png.getHeight());

        // The top-right and bottom-left corners lie clear of both stickers and the text, so they
        // show the photo: red top half, green bottom half.
        assertColor(RED, png.getPixel(size - 4, 4));
        assertColor(GREEN, png.getPixel(4, size - 4));
        // k_33 stayed in the middle (330-750 of 1080); b_38 went a quarter down and right.
        assertColor(K_33, png.getPixel(size / 2, size * 37 / 100));
        assertColor(B_38, png.getPixel(size * 3 / 4, size * 3 / 4));
        // The editor's border colour must appear nowhere, so the selection border drawn on screen
        // is kept out of the saved image.
        int border = editor.getResources().getColor(R.color.editor_border);
        int yellow = 0;
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                int pixel = png.getPixel(x, y);
                // A loose test for Color.YELLOW (255, 255, 0) that still matches pixels blended
                // with the photo.
                if (Color.red(pixel) > 220 && Color.green(pixel) > 220 && Color.blue(pixel) < 60) {
                    // The text's box is 475-605 of 1080 down.
                    assertTrue(y > size * 43 / 100 && y < size * 57 / 100);
                    yellow++;
                }
                assertTrue("no border is saved", pixel != border);
            }
        }
        assertTrue(yellow > 20);
    }

    /**
     * Choosing French must save the choice, rebuild the sticker grid and make a sticker load from
     * a PNG in the French sticker folder when one exists.
     */
    @Test
    public void frenchIsStoredRebuildsTheGridsAndTakesTheStickerFile() throws Exception {
        BabyPics_MainActivity.sourceBitmap = solid(ORANGE);
        BabyPics_CreatePictureActivity editor = start(true, -1);
        // Starting the editor stores English, so the preference is not left empty.
        assertEquals("English", prefs().getString("setLanguage", ""));
        editor.findViewById(R.id.btn_stickers).performClick();
        idle();
        View grid = editor.findViewById(R.id.grid);

        editor.findViewById(R.id.lang_french).performClick();
        idle();
        assertEquals("French", prefs().getString("setLanguage", ""));
        assertNotSame(grid, editor.findViewById(R.id.grid));

        // Only k_33 gets a file here, so k_34 shows the fallback to its drawable.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), ".Baby Pics Stickers/French");
        folder.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(folder, "k_33.png"));
        solid(Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        editor.onGridItemSelected(0, 2);
        // Grid 2 positions 0 and 1 give k_33 and k_34, which become children 1 and 2.
        editor.onGridItemSelected(1, 2);

        // The centre of k_33's bitmap is black, the colour of the file just written.
        assertColor(Color.BLACK, stickerPixel(picture.getChildAt(1)));
        // No file for k_34: its drawable.
        assertColor(Color.rgb(147, 223, 31), stickerPixel(picture.getChildAt(2)));
    }

    /**
     * Template one with neither tint nor extra alpha: the photo fills the shape, and the frame,
     * sticker and both texts are drawn at their template places.
     */
    @Test
    public void templateOneShowsThePhotoInItsShapeItsStickerAndTextsAndTakesANewPhoto() {
        int index = insertTemplateOne(0, 0);
        BabyPics_MainActivity.sourceBitmap = solid(ORANGE);
        BabyPics_CreatePictureActivity editor = start(false, index);
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        // A square of its width, with no measure mode left in its size.
        assertEquals(picture.getMeasuredWidth(), picture.getMeasuredHeightAndState());

        Bitmap shot = draw(picture);
        // Samples are in 1080-based template pixels: x 20 on the frame, 540, 260 on the photo
        // inside sh_38 (145-933), and 540, 540 at the centre.
        assertColor(FRAME, at(shot, 20, 540));
        assertColor(ORANGE, at(shot, 540, 260));
        assertColor(HEART, at(shot, 540, 540));
        // White text rows: Baby's Name spans -4 to 144 and Your Text Here spans 962 to 1054, both
        // drawn in white.
        assertTrue(whitePixels(shot, 0, 144) > 20);
        assertTrue(whitePixels(shot, 962, 1054) > 20);

        BabyPics_CreatePictureActivity.currentBitmap = solid(GREEN);
        editor.onItemSelected(1);
        assertColor(GREEN, at(draw(picture), 540, 260));
    }

    @Test
    public void stickerRowTintedByItsColourAtItsAlphaPercent() {
        // Same template with the sticker row red at alpha 50; the centre should then read half of
        // red (255, 0, 0) over ORANGE (250, 128, 0), which is about (252, 64, 0).
        int index = insertTemplateOne(Color.RED, 50);
        BabyPics_MainActivity.sourceBitmap = solid(ORANGE);
        BabyPics_CreatePictureActivity editor = start(false, index);

        // Half red over the photo in the shape.
        assertColor(Color.rgb(252, 64, 0), at(draw((ViewGroup) editor.findViewById(R.id.picture)), 540, 540));
    }

    @Test
    public void tapOnATextOpensTheTextScreenOnItsValuesAndTheResultReplacesThem() {
        int index = insertTemplateOne(0, 0);
        BabyPics_MainActivity.sourceBitmap = solid(ORANGE);
        BabyPics_CreatePictureActivity editor = start(false, index);
        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        // The last child is the last text in order, Your Text Here.
        TextStickerView text = (TextStickerView) picture.getChildAt(picture.getChildCount() - 1);
        // Template point 542, 1008 scaled to the 320 px picture is about 160.6, 298.7, inside that
        // text's box.
        float x = 542 * 320 / 1080f;
        float y = 1008 * 320 / 1080f;

        drag(editor, picture, x, y, 0);
        ShadowActivity.IntentForResult textScreen = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(BabyPics_TextActivity.class.getName(), textScreen.intent.getComponent().getClassName());
        assertEquals("Your Text Here", textScreen.intent.getStringExtra("text"));
        assertEquals("font7.otf", textScreen.intent.getStringExtra("fontName"));
        assertEquals(Color.WHITE, textScreen.intent.getIntExtra("tColor", 0));
        assertEquals(100, textScreen.intent.getIntExtra("tAlpha", 0));
        assertEquals(Color.BLACK, textScreen.intent.getIntExtra("shadowColor", 0));
        assertEquals(5, textScreen.intent.getIntExtra("shadowProg", 0));
        assertEquals("0", textScreen.intent.getStringExtra("bgDrawable"));
        assertEquals(Color.TRANSPARENT, textScreen.intent.getIntExtra("bgColor", 1));
        assertEquals(255, textScreen.intent.getIntExtra("bgAlpha", 0));

        shadowOf(editor).receiveResult(textScreen.intent, Activity.RESULT_OK, textResult("Lily", Color.YELLOW));
        assertEquals("Lily", text.getText().toString());
        assertEquals(Color.YELLOW, text.getCurrentTextColor());
        // Still frame, shape, sticker and two texts: the result edits the text in place instead of
        // adding one.
        assertEquals(5, picture.getChildCount());
    }

    @Test
    public void templateStacksItsShapesThenItsStickersAndTextsByTheirSharedOrder() {
        // The seed's twelfth template.
        StickerDatabase db = StickerDatabase.getInstance(RuntimeEnvironment.getApplication());
        int id = (int) db.insertFrame(new FrameItem("raw1_1485346506685", "raw1_1485346505849", "DEFAULT"));
        // Judging by the expected layers below, the int after the type is the order: shapes 0 and
        // 1, stickers 0, 2, 4, 5 and 6, and texts 1 and 3.
        db.insertSticker(new StickerInfo(id, 480, 401, 531, 531, 17.8f, 0, "sh_49", "SHAPE", 0, Color.GRAY, 100));
        db.insertSticker(new StickerInfo(id, 47, 168, 531, 531, -13.8f, 0, "sh_49", "SHAPE", 1, Color.GRAY, 100));
        db.insertSticker(new StickerInfo(id, 476, 397, 536, 536, 17.5f, 0, "k_32", "STICKER", 0, 0, 100));
        db.insertSticker(new StickerInfo(id, 137, 609, 124, 124, 22.9f, 0, "g_4", "STICKER", 2, 0, 100));
        db.insertSticker(new StickerInfo(id, 43, 163, 536, 536, -14.2f, 0, "k_32", "STICKER", 4, 0, 100));
        db.insertSticker(new StickerInfo(id, 42, 629, 113, 113, -16.6f, -180, "g_4", "STICKER", 5, 0, 100));
        db.insertSticker(new StickerInfo(id, 646, 116, 390, 390, 17.3f, 0, "p_38", "STICKER", 6, 0, 100));
        db.insertText(new TextInfo(id, "BABY'S NAME", "font12.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 27, 717, 510, 132, 0, "TEXT", 1));
        db.insertText(new TextInfo(id, "YOUR TEXT HERE", "font10.ttf", Color.WHITE, 100, Color.BLACK, 0, "0", Color.TRANSPARENT, 255, 31, 819, 406, 94, 0, "TEXT", 3));
        BabyPics_MainActivity.sourceBitmap = solid(ORANGE);
        BabyPics_CreatePictureActivity editor = start(false, db.getFrames().size() - 1);

        ViewGroup picture = (ViewGroup) editor.findViewById(R.id.picture);
        // Layer 0, the frame, is not checked. After the two shapes, stickers and texts interleave
        // by order: k_32 at 0, BABY'S NAME at 1, g_4 at 2, YOUR TEXT HERE at 3, then k_32, g_4 and
        // p_38 at 4, 5 and 6.
        String[] layers = {"frame", "sh_49", "sh_49", "k_32", "BABY'S NAME", "g_4", "YOUR TEXT HERE", "k_32", "g_4", "p_38"};
        assertEquals(layers.length, picture.getChildCount());
        for (int i = 1; i < layers.length; i++) {
            View layer = picture.getChildAt(i);
            // Texts are named by their text, BorderedView stickers by the resource their drawable
            // came from, and the remaining layers (the shapes here) by their tag.
            String name = layer instanceof TextStickerView ? ((TextStickerView) layer).getText().toString()
                    : layer instanceof BorderedView ? editor.getResources().getResourceEntryName(
                    shadowOf(((BorderedView) layer).getDrawable()).getCreatedFromResId()) : (String) layer.getTag();
            assertEquals("layer " + i, layers[i], name);
        }
    }

    /**
     * With no photo, the editor falls back to the os30 drawable and passes that same bitmap on
     * when the photo button is pressed.
     */
    @Test
    public void templateOpenedWithNoPhotoShowsTheDefaultPhotoAndHandsItToThePhotoEditor() {
        int index = insertTemplateOne(0, 0);
        BabyPics_MainActivity.sourceBitmap = null;
        BabyPics_CreatePictureActivity editor = start(false, index);

        Bitmap photo = BitmapFactory.decodeResource(editor.getResources(), R.drawable.os30);
        assertColor(photo.getPixel(0, 0), at(draw((ViewGroup) editor.findViewById(R.id.picture)), 540, 260));
        editor.findViewById(R.id.btn_photo).performClick();
        Intent photoEditor = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, photoEditor.getAction());
        assertTrue(BabyPics_CreatePictureActivity.currentBitmap.sameAs(photo));
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idle then runs
     * whatever the editor posted to the main looper before the test looks at views.
     */
    private BabyPics_CreatePictureActivity start(boolean userFrame, int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyPics_CreatePictureActivity.class)
                .putExtra("loadUserFrame", userFrame).putExtra("index", index);
        BabyPics_CreatePictureActivity editor = Robolectric.buildActivity(BabyPics_CreatePictureActivity.class, intent).setup().get();
        idle();
        return editor;
    }

    // The seed's first template, its sticker with the given colour and alpha (0 = as seeded).
    private static int insertTemplateOne(int color, int alpha) {
        StickerDatabase db = StickerDatabase.getInstance(RuntimeEnvironment.getApplication());
        int id = (int) db.insertFrame(new FrameItem("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
        db.insertSticker(new StickerInfo(id, 145, 146, 788, 788, 0, 0, "sh_38", "SHAPE", 0, Color.GRAY, 100));
        db.insertSticker(new StickerInfo(id, 120, 121, 838, 838, 0, 0, "k_37", "STICKER", 0, color, alpha == 0 ? 100 : alpha));
        db.insertText(new TextInfo(id, "Baby's Name", "font10.ttf", Color.WHITE, 100, Color.BLACK, 6, "0", Color.TRANSPARENT, 255, 0, -4, 1126, 148, 0, "TEXT", 1));
        db.insertText(new TextInfo(id, "Your Text Here", "font7.otf", Color.WHITE, 100, Color.BLACK, 5, "0", Color.TRANSPARENT, 255, 144, 962, 796, 92, 0, "TEXT", 2));
        List<FrameItem> frames = db.getFrames();
        // The new frame is taken to be the last in getFrames, and that position is what start
        // passes as index.
        return frames.size() - 1;
    }

    // Down at x, y of the picture, two moves by (by, by) in all, up: through the window as a finger.
    private static void drag(Activity activity, View picture, float x, float y, float by) {
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        // Shifted into window coordinates because the events go to the decor view, which routes
        // them down by position.
        x += at[0];
        y += at[1];
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // With by 0, only down and up are sent, which makes a tap at one point.
        if (by != 0) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x + by / 2, y + by / 2, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x + by, y + by, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x + by, y + by, 0));
    }

    /**
     * Extras of a text screen result: an empty font name, no shadow, and the same background keys
     * the editor sends.
     */
    private static Intent textResult(String text, int color) {
        return new Intent().putExtra("text", text).putExtra("fontName", "").putExtra("tColor", color)
                .putExtra("tAlpha", 100).putExtra("shadowColor", Color.BLACK).putExtra("shadowProg", 0)
                .putExtra("bgDrawable", "0").putExtra("bgColor", 0).putExtra("bgAlpha", 255);
    }

    private static int stickerPixel(View sticker) {
        Bitmap bitmap = ((BitmapDrawable) ((BorderedView) sticker).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap draw(View picture) {
        Bitmap shot = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(shot));
        return shot;
    }

    // The pixel at template pixels x, y.
    private static int at(Bitmap shot, int x, int y) {
        // Example on a 320 px shot: 540, 260 becomes 160, 77 by integer division.
        return shot.getPixel(x * shot.getWidth() / 1080, y * shot.getHeight() / 1080);
    }

    private static int whitePixels(Bitmap shot, int top, int bottom) {
        int count = 0;
        // Rows are scaled the same way, with top clamped to 0 so no negative row is read; 962 to
        // 1054 become rows 285 up to 311.
        for (int y = Math.max(0, top * shot.getHeight() / 1080); y < bottom * shot.getHeight() / 1080; y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                if (shot.getPixel(x, y) == Color.WHITE) count++;
            }
        }
        return count;
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs every task queued on the main looper; it is called after clicks and results so that
        // posted work is done before checking.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertColor(int expected, int actual) {
        String message = Integer.toHexString(expected) + " != " + Integer.toHexString(actual);
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
