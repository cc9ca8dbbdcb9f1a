/*
 * Drives the text-editing activity through its views and checks both what it shows and the extras
 * it hands back. Each test first calls start, which fills the shared activity field from an intent
 * carrying an extras bundle, or none at all. The other helpers then find views by id, click them,
 * tap list items or send raw touch events, and flush the main looper after each action so posted
 * work has run before the next check. pressOk ends a test by clicking OK and reading the result
 * intent, whose keys match the ones extras sends in.
 */
package com.evridex.babystorycamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The text screen: it starts from the extras, each option changes the text, and OK returns the
 * choices under the same keys.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextScreenTest {
	/**
	 * Two different colours, so a check can tell which key a shown colour came from.
	 */
	private static final int START_COLOR = Color.parseColor("#123456");
	private static final int START_SHADOW = Color.parseColor("#654321");

	/**
	 * Set anew by every call to start; no helper works before that.
	 */
	private BabyPics_TextActivity activity;

	/**
	 * Gives a starting value for every key the screen returns, and only the background drawable
	 * and colour differ between tests. The tests pass "0" as the drawable name when there is none,
	 * which is the same value the result carries once a colour or None has replaced a drawable.
	 */
	private Bundle extras(String bgDrawable, int bgColor) {
		Bundle b = new Bundle();
		b.putString("text", "Hi");
		b.putString("fontName", "font3.ttf");
		b.putInt("tColor", START_COLOR);
		// tAlpha is a percentage: when the first test moves seekBar1 to 60, it expects a view
		// alpha of 0.6 and tAlpha 60 back.
		b.putInt("tAlpha", 100);
		b.putInt("shadowColor", START_SHADOW);
		// The shadow progress is the radius itself: 5 here shows as a 5-pixel radius, and 12 later
		// shows as 12.
		b.putInt("shadowProg", 5);
		b.putString("bgDrawable", bgDrawable);
		b.putInt("bgColor", bgColor);
		b.putInt("bgAlpha", 255);
		return b;
	}

	/**
	 * A null bundle starts the screen with no extras. setup() takes the activity from creation to
	 * visible, and idle then flushes what that posted.
	 */
	private void start(Bundle extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BabyPics_TextActivity.class);
		if (extras != null) {
			intent.putExtras(extras);
		}
		activity = Robolectric.buildActivity(BabyPics_TextActivity.class, intent).setup().get();
		idle();
	}

	/**
	 * Runs every task queued on the main looper, so list layouts, dialogs and posted updates have
	 * happened before a check.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private BabyPics_AutoFitEditText editor() {
		return (BabyPics_AutoFitEditText) activity.findViewById(R.id.auto_fit_edit_text);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * getChildAt counts only the views now on screen, so position matches the adapter position
	 * only while the list is unscrolled; position also doubles as the item id.
	 */
	private void tapItem(int listId, int position) {
		AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}

	/**
	 * Only valid once the text is non-blank, since OK with blank text shows a warning and leaves
	 * the screen open.
	 */
	private Bundle pressOk() {
		click(R.id.btn_ok);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		return shadowOf(activity).getResultIntent().getExtras();
	}

	/**
	 * Takes the newest alert dialog Robolectric has seen, so a click that opens no dialog either
	 * fails the isShowing check or throws on null.
	 */
	private AlertDialog pickerDialog(int pickerId) {
		click(pickerId);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private void pressDialogOk(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * Null means the preview holds no drawable, which the tests read as a plain colour or no
	 * background. The cast assumes any drawable shown is a BitmapDrawable.
	 */
	private Bitmap shownBitmap() {
		BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.lay_back_txt)).getDrawable();
		return shown == null ? null : shown.getBitmap();
	}

	@Test
	public void editsAndReturnsEveryChoice() {
		start(extras("0", 0));
		assertEquals("Hi", editor().getText().toString());
		assertEquals(START_COLOR, editor().getCurrentTextColor());
		assertEquals(5f, editor().getShadowRadius(), 0f);
		assertEquals(START_SHADOW, editor().getShadowColor());
		// The hint stays hidden because the extras already carry text.
		assertEquals(View.GONE, activity.findViewById(R.id.hint_txt).getVisibility());

		// The leading and trailing spaces and the line break come back below as the single line
		// "Hello baby".
		editor().setText("  Hello\nbaby ");

		// The second font page, third sample.
		click(R.id.lay_txtfont);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.imageviewPager);
		pager.setCurrentItem(1, false);
		idle();
		// A ViewPager keeps neighbouring pages as children in no set order, so the page on screen
		// is the child whose left edge equals the pager's scroll offset. Item 2 of that page comes
		// back as "font11.ttf".
		GridView page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = (GridView) pager.getChildAt(i);
			}
		}
		assertNotNull(page);
		page.performItemClick(page.getChildAt(2), 2, 2);

		click(R.id.lay_txtcolor);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.color_rel).getVisibility());
		// Item 4 of the text colour row is #c54657.
		tapItem(R.id.color_listview1, 4);
		assertEquals(Color.parseColor("#c54657"), editor().getCurrentTextColor());

		// The picker opens on the current colour; a touch halfway down the hue bar makes it cyan.
		AlertDialog dialog = pickerDialog(R.id.color_picker1);
		View hue = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
		// With a zero height, the hue below would be 360 minus Infinity times 0, which is NaN, so
		// layout must have run first.
		assertTrue(hue.getMeasuredHeight() > 0);
		long now = SystemClock.uptimeMillis();
		hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() / 2f, 0));
		float[] hsv = new float[3];
		Color.colorToHSV(Color.parseColor("#c54657"), hsv);
		// Matches the picker's mapping from touch y to hue and keeps the saturation and value of
		// #c54657. With a bar 200 pixels high, y = 100 gives 360 - 1.8 × 100 = 180, which is cyan.
		hsv[0] = 360f - 360f / hue.getMeasuredHeight() * (hue.getMeasuredHeight() / 2f);
		int picked = Color.HSVToColor(hsv);
		pressDialogOk(dialog);
		assertEquals(picked, editor().getCurrentTextColor());

		((SeekBar) activity.findViewById(R.id.seekBar1)).setProgress(60);
		assertEquals(0.6f, editor().getAlpha(), 0.001f);

		click(R.id.lay_txtshadow);
		// Item 8 of the shadow row is #67bb43, and seekBar2 sets the radius directly.
		tapItem(R.id.color_listview2, 8);
		((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(12);
		assertEquals(12f, editor().getShadowRadius(), 0f);
		assertEquals(Color.parseColor("#67bb43"), editor().getShadowColor());

		click(R.id.lay_txtbg);
		// Item 3 of the background list is the drawable returned as "btxt3", and picking it shows
		// the preview with a bitmap.
		tapItem(R.id.listview, 3);
		ImageView preview = (ImageView) activity.findViewById(R.id.lay_back_txt);
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertNotNull(shownBitmap());
		((SeekBar) activity.findViewById(R.id.seekBar3)).setProgress(128);
		assertEquals(128f / 255, preview.getAlpha(), 0.001f);

		Bundle result = pressOk();
		assertEquals("Hello baby", result.getString("text"));
		assertEquals("font11.ttf", result.getString("fontName"));
		assertEquals(picked, result.getInt("tColor"));
		assertEquals(60, result.getInt("tAlpha"));
		assertEquals(Color.parseColor("#67bb43"), result.getInt("shadowColor"));
		assertEquals(12, result.getInt("shadowProg"));
		assertEquals("btxt3", result.getString("bgDrawable"));
		// With a drawable chosen, the returned background colour is 0.
		assertEquals(0, result.getInt("bgColor"));
		assertEquals(128, result.getInt("bgAlpha"));
	}

	@Test
	public void newTextKeepsItsBackgroundOpaqueAndReturnsTheShadowColourItShows() {
		// The editor's Text button opens the screen with no extras.
		start(null);
		// Read before any change: this is the default the screen shows when no extras set one.
		int shownShadow = editor().getShadowColor();
		editor().setText("Hi");
		click(R.id.lay_txtbg);
		tapItem(R.id.listview, 3);

		Bundle result = pressOk();
		assertEquals("btxt3", result.getString("bgDrawable"));
		// Without extras, the background alpha still returns 255, fully opaque, even though no
		// bgAlpha came in.
		assertEquals(255, result.getInt("bgAlpha"));
		assertEquals(shownShadow, result.getInt("shadowColor"));
	}

	@Test
	public void swipeOverTheFontSamplesTurnsThePageAndPicksNothing() {
		start(null);
		editor().setText("Hi");
		click(R.id.lay_txtfont);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.imageviewPager);
		// Right after the font panel opens, the pager's first child is the first page, and that
		// page's first child is the first sample.
		View sample = ((GridView) pager.getChildAt(0)).getChildAt(0);
		int[] at = new int[2];
		sample.getLocationInWindow(at);
		// Starts two pixels inside the sample's right edge, so the finger begins on a sample yet
		// has most of the pager's width to travel left.
		float x = at[0] + sample.getWidth() - 2, y = at[1] + sample.getHeight() / 2f;

		// Sent through the window's root view so the pager can take the drag away from the grid
		// underneath it.
		View window = activity.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Five moves of an eighth of the width each, 20 ms apart, carry the finger five eighths of
		// the pager to the left before it lifts.
		for (int i = 1; i <= 5; i++) {
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * pager.getWidth() / 8f, y, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - pager.getWidth() * 5 / 8f, y, 0));
		idle();

		assertEquals(1, pager.getCurrentItem());
		// The drag chose no sample, and with no extras the returned font name is empty.
		assertEquals("", pressOk().getString("fontName"));
	}

	@Test
	public void backgroundColourFromListReplacesDrawable() {
		start(extras("0", 0));
		click(R.id.lay_txtbg);
		tapItem(R.id.listview, 3);
		// Item 0 of the background colour row is #4182b6. Choosing it drops the drawable, so no
		// bitmap is shown and "0" comes back as the drawable.
		tapItem(R.id.color_listview3, 0);
		assertNull(shownBitmap());

		Bundle result = pressOk();
		assertEquals("0", result.getString("bgDrawable"));
		assertEquals(Color.parseColor("#4182b6"), result.getInt("bgColor"));
	}

	@Test
	public void backgroundColourFromPickerReplacesRestoredDrawable() {
		start(extras("btxt2", 0));
		ImageView preview = (ImageView) activity.findViewById(R.id.lay_back_txt);
		assertEquals(View.VISIBLE, preview.getVisibility());
		assertNotNull(shownBitmap());

		// No colour yet: the picker opens on opaque black and OK keeps it.
		pressDialogOk(pickerDialog(R.id.color_picker3));
		assertNull(shownBitmap());

		Bundle result = pressOk();
		assertEquals("0", result.getString("bgDrawable"));
		// Color.BLACK is opaque black, not 0, so the returned colour proves the pick was applied
		// rather than the starting 0 kept.
		assertEquals(Color.BLACK, result.getInt("bgColor"));
	}

	@Test
	public void noneClearsDrawableAndColour() {
		// Both a drawable and a colour are set, so None must clear each one.
		start(extras("btxt2", Color.parseColor("#4182b6")));
		click(R.id.txt_bg_none);
		assertEquals(View.GONE, activity.findViewById(R.id.lay_back_txt).getVisibility());

		Bundle result = pressOk();
		assertEquals("0", result.getString("bgDrawable"));
		assertEquals(0, result.getInt("bgColor"));
	}

	@Test
	public void blankTextIsRefusedAndBackReturnsNothing() {
		start(extras("0", 0));
		// Text made only of spaces and a line break counts as blank.
		editor().setText(" \n  ");
		click(R.id.btn_ok);
		assertEquals(activity.getString(R.string.warn_text), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		editor().setText("Bye");
		// Back discards the edit: the result is cancelled and carries no intent.
		click(R.id.btn_back);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertNull(shadowOf(activity).getResultIntent());
	}

	@Test
	public void tapOnScrolledColourRowPicksTheSwatchUnderTheFinger() {
		start(extras("0", 0));
		click(R.id.lay_txtcolor);
		HorizontalListView row = (HorizontalListView) activity.findViewById(R.id.color_listview1);
		int swatch = row.getChildAt(0).getWidth();
		assertTrue(swatch > 0);

		// Drag left by two and a half swatches, then tap half a swatch in from the left edge.
		long t = SystemClock.uptimeMillis();
		float y = row.getHeight() / 2f;
		// Starting three swatches in leaves room to drag two and a half swatches left without
		// leaving the row.
		float from = swatch * 3;
		row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, from - swatch, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, from - swatch * 2.5f, y, 0));
		// The finger rests 800 ms before lifting, so no fling carries the row past where the drag
		// left it.
		row.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, from - swatch * 2.5f, y, 0));
		// This is integer arithmetic: a 90-pixel swatch gives 225.
		assertEquals(swatch * 5 / 2, row.getScrollX());

		// A new gesture two seconds later, with its own down time, so the row reads it as a tap
		// rather than as part of the drag.
		long t2 = t + 2000;
		row.dispatchTouchEvent(MotionEvent.obtain(t2, t2, MotionEvent.ACTION_DOWN, swatch / 2f, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(t2, t2 + 50, MotionEvent.ACTION_UP, swatch / 2f, y, 0));
		idle();
		// Content x is 3 swatches in, so the fourth colour.
		assertEquals(Color.parseColor("#b741a7"), editor().getCurrentTextColor());
	}

	@Test
	public void longTextShrinksToFitTheBox() {
		start(extras("0", 0));
		BabyPics_AutoFitEditText editor = editor();
		float largest = editor.getTextSize();
		// The editor starts at 48sp, its largest size; the 0.5 tolerance allows for rounding to
		// whole pixels.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48,
				activity.getResources().getDisplayMetrics()), largest, 0.5f);

		StringBuilder text = new StringBuilder();
		// Five copies of the 26-character phrase make 130 characters, more than fit at 48sp.
		for (int i = 0; i < 5; i++) {
			text.append("Happy birthday little one ");
		}
		editor.setText(text);
		idle();
		assertTrue(editor.getTextSize() < largest);
		// The laid-out text must fit in the height left inside the top and bottom compound
		// padding.
		int room = editor.getHeight() - editor.getCompoundPaddingTop() - editor.getCompoundPaddingBottom();
		assertTrue(editor.getLayout().getHeight() <= room);

		// Short text grows back to the full 48sp, so shrinking is not one-way.
		editor.setText("Hi");
		idle();
		assertEquals(largest, editor.getTextSize(), 0.5f);
	}
}
