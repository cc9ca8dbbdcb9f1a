/*
 * Builds StickerGridAdapter cells for one category and waits for Picasso to fill each thumbnail,
 * then compares centre pixels with the expected source. English cells must match the catalog
 * drawables in order. For French, a PNG in the DCIM sticker folder wins over the drawable of the
 * same name, checked with one cell of each kind. cellBitmap bridges Picasso's background decoding
 * and the main looper by idling and sleeping in turn until a bitmap other than the placeholder
 * appears.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evridex.babystorycamera.fragments.StickerGridAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The sticker grid cells, loaded through Picasso as the grid fragments set them up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerGridTest {
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The parent is never attached; it only gives getView a ViewGroup to inflate cells
        // against.
        parent = new FrameLayout(activity);
    }

    @Test
    public void englishCellsShowTheCatalogDrawables() throws Exception {
        StickerGridAdapter adapter = new StickerGridAdapter(activity, "babyGrid", "English");
        assertEquals(StickerCatalog.babyGrid.length, adapter.getCount());

        for (int i = 0; i < adapter.getCount(); i++) {
            Bitmap shown = cellBitmap(adapter, i);
            // Every cell comes out 200 wide whatever the source size, and comparing only the
            // centre pixel tolerates that resize.
            assertEquals(200, shown.getWidth());
            assertEquals(centre(resourceBitmap(StickerCatalog.babyGrid[i])), centre(shown));
        }
    }

    @Test
    public void frenchCellShowsTheStickerFileAndElseTheDrawableOfThatName() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                ".Baby Pics Stickers/French");
        // Asserting true requires that the folder does not exist yet when the test starts.
        assertTrue(folder.mkdirs());
        Bitmap file = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        file.eraseColor(Color.MAGENTA);
        // Only the first localized name gets a file, so cell 1 has to fall back to the drawable of
        // the same name.
        try (FileOutputStream out = new FileOutputStream(new File(folder, StickerCatalog.localizedBabyGrid[0] + ".png"))) {
            file.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StickerGridAdapter adapter = new StickerGridAdapter(activity, "babyGrid", "French");

        assertEquals(Color.MAGENTA, centre(cellBitmap(adapter, 0)));
        int drawable = activity.getResources().getIdentifier(StickerCatalog.localizedBabyGrid[1], "drawable", activity.getPackageName());
        assertEquals(centre(resourceBitmap(drawable)), centre(cellBitmap(adapter, 1)));
    }

    // Picasso decodes on its own threads and hands back on the main looper after a short batch
    // delay: runs both until the cell shows something other than its no_image placeholder.
    private Bitmap cellBitmap(StickerGridAdapter adapter, int position) throws InterruptedException {
        // A null convertView makes the adapter inflate a fresh cell each call.
        View cell = adapter.getView(position, null, parent);
        ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail_image);
        Bitmap placeholder = resourceBitmap(R.drawable.no_image);
        // A wall-clock limit of ten seconds; each round advances simulated time by 250 ms, then
        // sleeps 20 ms of real time so Picasso's threads can run.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Drawable drawable = thumbnail.getDrawable();
            // sameAs compares pixels with the no_image placeholder, so a source that looked
            // exactly like the placeholder would never count as loaded.
            if (drawable instanceof BitmapDrawable && !((BitmapDrawable) drawable).getBitmap().sameAs(placeholder)) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("cell " + position + " never loaded");
    }

    private Bitmap resourceBitmap(int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
