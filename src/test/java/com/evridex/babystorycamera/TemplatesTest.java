/*
 * Tests the template grid and the saved pictures grid, each built by Robolectric on its own
 * activity, and the intents their item clicks start. The save folder comes from
 * BabyPics_CreatePictureActivity.getSaveFolder and is emptied before every test, so the pictures
 * grid sees only files that writePng wrote. The template test inserts four frames into
 * StickerDatabase and checks each cell's drawable. The picture tests check ordering by
 * modification date, the empty-state text, the extras for the share screen's opening animation,
 * and reloading on resume.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evridex.babystorycamera.activity.BabyPics_MyPictureActivity;
import com.evridex.babystorycamera.activity.BabyPics_TemplateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The Templates and My pictures screens: their grids and the screens a tap opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesTest {

    private File folder;

    @Before
    public void emptySaveFolder() {
        // Creating the folder first gives listFiles a directory to read; only files at its top
        // level are deleted.
        folder = BabyPics_CreatePictureActivity.getSaveFolder();
        folder.mkdirs();
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    @Test
    public void templateGridShowsEachFrameInOrderAndTapOpensEditorOnThatFrame() {
        // The frame names used here must exist as drawables, since each thumbName is later
        // resolved to a resource.
        StickerDatabase db = StickerDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.insertFrame(new FrameItem("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
        db.insertFrame(new FrameItem("raw1_1485323662711", "raw1_1485323662132", "DEFAULT"));
        db.insertFrame(new FrameItem("raw1_1485324541454", "raw1_1485324540820", "DEFAULT"));
        db.insertFrame(new FrameItem("raw1_1485343625506", "raw1_1485343624646", "DEFAULT"));
        // The expected list comes from getFrames, so it covers whatever frames the database
        // returns, in its order.
        List<FrameItem> frames = db.getFrames();

        Activity activity = Robolectric.buildActivity(BabyPics_TemplateActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) activity.findViewById(R.id.grid_templates);

        assertEquals(frames.size(), grid.getAdapter().getCount());
        for (int i = 0; i < frames.size(); i++) {
            int thumbId = activity.getResources().getIdentifier(frames.get(i).thumbName, "drawable", activity.getPackageName());
            assertNotEquals(0, thumbId);
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            // getCreatedFromResId shows that the cell's drawable was loaded from the frame's
            // thumbnail resource.
            assertEquals("cell " + i, thumbId, shadowOf(cell.getDrawable()).getCreatedFromResId());
        }

        // Clicking position 2 must start the editor with index 2. The default of true makes the
        // assertion below prove that loadUserFrame was set to false explicitly.
        grid.performItemClick(grid.getChildAt(2), 2, grid.getAdapter().getItemId(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabyPics_CreatePictureActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("loadUserFrame", true));
        assertEquals(2, started.getIntExtra("index", -1));
    }

    @Test
    public void myPicturesShowsSavedPngsNewestFirstAndTapOpensShareFromTheCell() throws Exception {
        long now = System.currentTimeMillis();
        // The older file sorts first by name, so only a sort by date puts it second.
        File older = writePng("a.png", now - 60000);
        File newer = writePng("b.png", now);
        // A file that is not a PNG, which must not appear: the grid counts 2 cells, not 3.
        new FileOutputStream(new File(folder, "notes.txt")).close();

        Activity activity = Robolectric.buildActivity(BabyPics_MyPictureActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = (GridView) activity.findViewById(R.id.grid_pictures);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_pictures).getVisibility());

        View cell = grid.getChildAt(0);
        // Thumbnails are decoded sampled, not at the 800 px of the file.
        Bitmap thumb = ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap();
        // The file is 800x800, so anything narrower shows the thumbnail was sampled down.
        assertTrue(thumb.getWidth() < 800);
        grid.performItemClick(cell, 0, grid.getAdapter().getItemId(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BabyPics_ShareActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), started.getStringExtra("path"));
        // left and top are the cell's screen location and width and height its size, the extras
        // ShareTest passes to drive the opening animation.
        assertTrue(started.getBooleanExtra("openingAnim", false));
        int[] location = new int[2];
        cell.getLocationOnScreen(location);
        assertEquals(location[0], started.getIntExtra("left", -1));
        assertEquals(location[1], started.getIntExtra("top", -1));
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), started.getIntExtra("width", -1));
        assertEquals(cell.getHeight(), started.getIntExtra("height", -1));

        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        // The second cell holds the older file.
        assertEquals(older.getAbsolutePath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void myPicturesSaysSoWhenEmptyAndShowsANewPictureOnResume() throws Exception {
        ActivityController<BabyPics_MyPictureActivity> controller = Robolectric.buildActivity(BabyPics_MyPictureActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        GridView grid = (GridView) activity.findViewById(R.id.grid_pictures);
        View empty = activity.findViewById(R.id.tv_no_pictures);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, grid.getAdapter().getCount());

        writePng("c.png", System.currentTimeMillis());
        // Going through restart and resume makes the screen list the folder again; the new file
        // then swaps the empty text for the grid.
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    /**
     * Writes an 800x800 blue PNG and sets its modification time, which the pictures grid sorts on.
     */
    private File writePng(String name, long lastModified) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        file.setLastModified(lastModified);
        return file;
    }
}
