/*
 * Robolectric tests that drive the home activity through its real clicks and activity results,
 * then read what it hands on: the next started intent and the static
 * BabyPics_MainActivity.sourceBitmap. PickedFileProvider plays the gallery. pick() clicks the
 * gallery card, checks the picker intent, points the provider at a file and delivers its content
 * URI as the result. setUp clears the StickerDatabase singleton, so every test reads the database
 * of its own fresh application. startSeeded() sets the stored-data flag first, so that only the
 * first-start test meets the seeding path with its progress dialog and background thread.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;

import com.evridex.babystorycamera.activity.BabyPics_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The home screen's jobs: seeding the templates, and handing gallery and camera photos to the
 * editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /**
     * Must match both the authority registered in pick() and the host of the URI sent back as the
     * picker's result, or the activity's lookup reaches no provider.
     */
    private static final String AUTHORITY = "com.evridex.babystorycamera.test.picked";

    /** Serves one file the way the gallery does: its bytes, and its path in the DATA column. */
    public static class PickedFileProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself. pick() sets it before
         * registering, and each pick overwrites the previous file.
         */
        static File file;

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the projection and selection and always returns one row with only the DATA
         * column. That row holds the absolute path, so code that turns the URI into a file path
         * reaches the real file on disk.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * The remaining operations do nothing. A null type means no MIME type is reported for the
         * URI.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Context context;

    @Before
    public void setUp() throws Exception {
        // A new application per test, so preferences and files written by one test don't reach the
        // next.
        context = RuntimeEnvironment.getApplication();
        // The helper is one per process; each test gets a fresh app, so it starts over.
        Field instance = StickerDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the home screen as on a later launch, with the templates already stored. */
    private BabyPics_MainActivity startSeeded() {
        // Activity.getPreferences names its file after the activity's class name relative to the
        // app package, which gives this name. commit() writes synchronously, so the flag is in
        // place before the activity's onCreate reads it.
        context.getSharedPreferences("activity.BabyPics_MainActivity", Context.MODE_PRIVATE)
                .edit().putBoolean("isDataStored", true).commit();
        // setup() runs create, start, resume and makes the window visible, so findViewById and
        // clicks work on the returned activity.
        return Robolectric.buildActivity(BabyPics_MainActivity.class).setup().get();
    }

    /** Left half red, right half blue. */
    private static Bitmap twoColours(int width, int height) {
        // ARGB_8888 keeps full 8-bit channels, so pixel reads after scaling and rotation can be
        // checked against the red and blue thresholds.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        // The split is at width / 2. For 1600 wide, red covers x 0 to 800 and blue 800 to 1600.
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        return bitmap;
    }

    /**
     * Compresses at quality 95, then, only when an orientation is given, adds the EXIF orientation
     * tag to the file already written. The order matters: compressing after tagging would replace
     * the file and drop the tag. mkdirs covers a parent directory that doesn't exist yet, such as
     * the external storage root.
     */
    private static File write(File file, Bitmap bitmap, Bitmap.CompressFormat format, String orientation) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(format, 95, out);
        out.close();
        // A null orientation leaves the file with no orientation tag. PNGs are always written this
        // way.
        if (orientation != null) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
            exif.saveAttributes();
        }
        return file;
    }

    /**
     * Loose thresholds absorb JPEG artefacts and resampling. The tests sample a few pixels in from
     * the edges, away from the red/blue seam, where the colour should stay near pure.
     */
    private static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    /** Taps the gallery card and answers the picker with the given file. */
    private void pick(BabyPics_MainActivity activity, File file) {
        activity.findViewById(R.id.btn_gallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Taking the picker intent consumes it, so the next getNextStartedActivity call sees only
        // what the result starts.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The static photo is empty once the card is clicked. A second pick in the same test
        // therefore proves the bitmap read afterwards came from this pick, not from the one
        // before.
        assertNull(BabyPics_MainActivity.sourceBitmap);
        PickedFileProvider.file = file;
        // Registers a fresh provider instance under the authority on every pick, after the file
        // has been set.
        Robolectric.setupContentProvider(PickedFileProvider.class, AUTHORITY);
        // Delivers the result to the activity's onActivityResult. idleMainLooper then runs
        // anything it posted to the main thread before the assertions look.
        shadow.receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + AUTHORITY + "/images/1")));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The defaults passed to getBooleanExtra and getIntExtra (false and 0) differ from the
     * expected values, so a missing extra fails the check.
     */
    private static void assertOpensEditorWithUserPhoto(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(BabyPics_CreatePictureActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("loadUserFrame", false));
        assertEquals(-1, started.getIntExtra("index", 0));
    }

    @Test
    public void firstStartSeedsTemplatesOnceAndTagsEachRowWithItsFrame() throws Exception {
        // With no stored-data flag, the activity starts seeding: it shows a progress dialog and
        // does the work off the main thread.
        BabyPics_MainActivity first = Robolectric.buildActivity(BabyPics_MainActivity.class).setup().get();
        // The progress dialog was shown; the seeding thread may already have finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);

        // Polls every 50 ms for up to 60 s until the seeding thread sets the flag. The deadline
        // turns a hung seed into a failure instead of a stuck run.
        long deadline = System.currentTimeMillis() + 60000;
        while (!first.getPreferences(Context.MODE_PRIVATE).getBoolean("isDataStored", false)) {
            assertTrue("seeding did not finish", System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
        // The flag can be written before the thread posts the dismissal. The pause and the idle
        // let that dismissal run before isShowing is checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());

        // Reads through the same singleton the seeding used, because setUp cleared it only before
        // the activity started.
        StickerDatabase db = StickerDatabase.getInstance(context);
        List<FrameItem> frames = db.getFrames();
        assertEquals(53, frames.size());
        int stickers = 0, texts = 0;
        // Every sticker and text row must carry the id of the frame it was fetched for, which ties
        // each layer to its frame. The totals pin the number of rows seeded.
        for (FrameItem frame : frames) {
            for (StickerInfo sticker : db.getStickers(frame.id)) {
                assertEquals(frame.id, sticker.frameId);
                stickers++;
            }
            for (TextInfo text : db.getTexts(frame.id)) {
                assertEquals(frame.id, text.frameId);
                texts++;
            }
        }
        assertEquals(230, stickers);
        assertEquals(113, texts);

        // The first and last frames in getFrames order fix the insertion order and the contents of
        // individual rows, not just the counts.
        FrameItem firstFrame = frames.get(0);
        assertEquals("raw1_1485317692788", firstFrame.imageName);
        assertEquals("raw1_1485317692128", firstFrame.thumbName);
        List<StickerInfo> layers = db.getStickers(firstFrame.id);
        assertEquals("sh_38", layers.get(0).name);
        assertEquals("SHAPE", layers.get(0).type);
        assertEquals(Color.GRAY, layers.get(0).color);
        assertEquals(145f, layers.get(0).x, 0f);
        assertEquals("k_37", layers.get(1).name);
        List<TextInfo> words = db.getTexts(firstFrame.id);
        assertEquals(2, words.size());
        assertEquals("Baby's Name", words.get(0).text);
        assertEquals("font10.ttf", words.get(0).fontName);
        assertEquals(1126f, words.get(0).width, 0f);
        assertEquals(2, words.get(1).order);
        FrameItem lastFrame = frames.get(52);
        assertEquals("raw1_12345", lastFrame.imageName);
        assertEquals(1, db.getStickers(lastFrame.id).size());
        assertEquals(0, db.getTexts(lastFrame.id).size());

        // A later start shows no progress dialog, so no seeding thread starts, and adds nothing.
        Robolectric.buildActivity(BabyPics_MainActivity.class).setup();
        // assertSame shows that no newer dialog was created: with the flag already set, the second
        // start skipped seeding.
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertEquals(53, db.getFrames().size());
    }

    @Test
    public void galleryPhotoReachesEditorUprightAndFittedToScreen() throws Exception {
        BabyPics_MainActivity activity = startSeeded();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The largest side the activity should scale a photo to: the larger of the screen width
        // and the height minus 110 dp. On a 320x470 px screen at density 1 this is max(320, 360) =
        // 360, so a 1600x800 photo should arrive at about 360x180.
        int maxSize = Math.max(metrics.widthPixels,
                metrics.heightPixels - Math.round(110 * metrics.density));
        File dir = context.getCacheDir();

        // A PNG has no EXIF: it keeps its orientation and is scaled down to the screen.
        pick(activity, write(new File(dir, "wide.png"), twoColours(1600, 800), Bitmap.CompressFormat.PNG, null));
        assertOpensEditorWithUserPhoto(activity);
        Bitmap photo = BabyPics_MainActivity.sourceBitmap;
        // One pixel of slack for rounding in the scale.
        assertTrue(Math.abs(photo.getWidth() - maxSize) <= 1);
        assertTrue(Math.abs(photo.getHeight() - maxSize / 2) <= 1);
        assertTrue(isRed(photo.getPixel(2, photo.getHeight() / 2)));
        assertTrue(isBlue(photo.getPixel(photo.getWidth() - 3, photo.getHeight() / 2)));

        // EXIF orientation 6 (turn 90 degrees clockwise): the left side ends up on top.
        pick(activity, write(new File(dir, "rotated.jpg"), twoColours(1600, 800), Bitmap.CompressFormat.JPEG, "6"));
        assertOpensEditorWithUserPhoto(activity);
        photo = BabyPics_MainActivity.sourceBitmap;
        assertTrue(Math.abs(photo.getHeight() - maxSize) <= 1);
        assertTrue(Math.abs(photo.getWidth() - maxSize / 2) <= 1);
        assertTrue(isRed(photo.getPixel(photo.getWidth() / 2, 2)));
        assertTrue(isBlue(photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 3)));
    }

    @Test
    public void pickedFileThatIsNotAnImageOrNoCameraPhotoShowsErrorAndOpensNothing() throws Exception {
        BabyPics_MainActivity activity = startSeeded();
        File text = new File(context.getCacheDir(), "notes.txt");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a picture".getBytes("UTF-8"));
        out.close();

        pick(activity, text);

        // No editor intent was started for the non-image file.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        CharSequence message = shadowOf(dialog).getMessage();
        assertEquals(context.getString(R.string.error_NotImage), message.toString());
        // getStyledString sets the whole text in the typeface.
        Spanned styled = (Spanned) message;
        TypefaceSpan[] spans = styled.getSpans(0, styled.length(), TypefaceSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, styled.getSpanStart(spans[0]));
        assertEquals(styled.length(), styled.getSpanEnd(spans[0]));

        // The camera answers OK, but the storage root can't be listed and holds no photo.
        ShadowEnvironment.setExternalStorageDirectory(new File(context.getCacheDir(), "gone").toPath());
        activity.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A new alert, not the earlier one still reported, shows that the camera failure raised
        // its own dialog.
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void cameraPhotoFromTempJpgReachesEditorUpright() throws Exception {
        BabyPics_MainActivity activity = startSeeded();
        activity.findViewById(R.id.btn_camera).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File temp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(temp.getAbsolutePath(), output.getPath());

        // The camera writes a large photo held sideways (EXIF orientation 6).
        write(temp, twoColours(2400, 1200), Bitmap.CompressFormat.JPEG, "6");
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();

        assertOpensEditorWithUserPhoto(activity);
        Bitmap photo = BabyPics_MainActivity.sourceBitmap;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The photo is bounded only by the larger screen side here. The 2400x1200 image turned by
        // EXIF 6 becomes 1200x2400, so the width must be half the height, within 1 px.
        assertTrue(photo.getHeight() <= Math.max(metrics.widthPixels, metrics.heightPixels));
        assertEquals(photo.getHeight() / 2f, photo.getWidth(), 1f);
        assertTrue(isRed(photo.getPixel(photo.getWidth() / 2, 2)));
        assertTrue(isBlue(photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 3)));
    }

    @Test
    public void moreAppsAsksForMarketLinkAndFallsBackToWebPage() {
        BabyPics_MainActivity activity = startSeeded();
        activity.findViewById(R.id.btn_moreapps).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://search?q=pub:Example+Studio", market.getDataString());

        // No app handles market: links, only a browser the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/developer?id=Example+Studio"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.btn_moreapps).performClick();
        // The fallback must start the web intent with exactly the URL that the resolve info was
        // registered for.
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
